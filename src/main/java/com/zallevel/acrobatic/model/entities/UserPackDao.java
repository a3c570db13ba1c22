/*
 * Maps UserPack objects to the five columns of the USER_PACK table for greenDAO's AbstractDao.
 * bindValues writes an entity into a statement and the readEntity methods rebuild one from a
 * cursor. The transient pack field has no column and is never written or read here, so a loaded
 * UserPack has a null pack. Properties, createTable, bindValues and readEntity must keep one
 * column order.
 */
package com.zallevel.acrobatic.model.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_PACK".
 */
public class UserPackDao extends AbstractDao<UserPack, Long> {

    public static final String TABLENAME = "USER_PACK";

    /**
     * Properties of entity UserPack, for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        /**
         * Declared as boolean but stored as INTEGER, since SQLite has no boolean type.
         */
        public final static Property Used = new Property(2, boolean.class, "used", false, "USED");
        public final static Property OrderId = new Property(3, String.class, "orderId", false, "ORDER_ID");
        public final static Property PurchaseTime = new Property(4, long.class, "purchaseTime", false, "PURCHASE_TIME");
    }

    public UserPackDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_PACK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"KEY\" TEXT," + // 1: key
                "\"USED\" INTEGER NOT NULL ," + // 2: used
                "\"ORDER_ID\" TEXT," + // 3: orderId
                "\"PURCHASE_TIME\" INTEGER NOT NULL );"); // 4: purchaseTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_PACK\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserPack entity) {
        // Clears earlier bindings so that a null key or orderId goes in as SQL NULL rather than
        // the last entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
        // true is written as 1 and false as 0, which matches the != 0 test in readEntity.
        stmt.bindLong(3, entity.getUsed() ? 1L : 0L);
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(4, orderId);
        }
        stmt.bindLong(5, entity.getPurchaseTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserPack entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserPack readEntity(Cursor cursor, int offset) {
        UserPack entity = new UserPack();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserPack entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Any non-zero value counts as used, so a row holding 2 also reads as true. USED is NOT
        // NULL, so no null check is needed.
        entity.setUsed(cursor.getShort(offset + 2) != 0);
        entity.setOrderId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPurchaseTime(cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserPack entity, long rowId) {
        // Writes the new row id back so that the same UserPack can later be updated or deleted by
        // key; an entity inserted as row 3 ends up with id 3.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserPack entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(UserPack entity) {
        // An unsaved UserPack has a null id, so this returns false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
