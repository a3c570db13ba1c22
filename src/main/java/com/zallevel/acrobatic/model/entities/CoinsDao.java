/*
 * Maps Coins objects to and from rows of the COINS table for greenDAO's AbstractDao, which calls
 * these hooks when it inserts, updates and loads. bindValues fills statement slots 1 to 4 in
 * column order, the readEntity methods copy a cursor row back starting at an offset, and
 * updateKeyAfterInsert stores the new row id in the entity. Properties, createTable, bindValues
 * and readEntity must list the columns in the same order, because each uses plain positions.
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
 * DAO for table "COINS".
 */
public class CoinsDao extends AbstractDao<Coins, Long> {

    public static final String TABLENAME = "COINS";

    /**
     * Properties of entity Coins, for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with true marks the primary key; each ordinal is the column index added to the
         * offset in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Quantity = new Property(1, int.class, "quantity", false, "QUANTITY");
        public final static Property OrderId = new Property(2, String.class, "orderId", false, "ORDER_ID");
        public final static Property PurchaseTime = new Property(3, long.class, "purchaseTime", false, "PURCHASE_TIME");
    }

    public CoinsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"COINS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"QUANTITY\" INTEGER NOT NULL ," + // 1: quantity
                "\"ORDER_ID\" TEXT," + // 2: orderId
                "\"PURCHASE_TIME\" INTEGER NOT NULL );"); // 3: purchaseTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COINS\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Coins entity) {
        // The statement is reused, so old values are cleared first; a null id or orderId is then
        // left unbound and goes in as SQL NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getQuantity());
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(3, orderId);
        }
        stmt.bindLong(4, entity.getPurchaseTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Coins entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Coins readEntity(Cursor cursor, int offset) {
        Coins entity = new Coins();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Coins entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // quantity and purchaseTime are read without a null check because their columns are NOT
        // NULL.
        entity.setQuantity(cursor.getInt(offset + 1));
        entity.setOrderId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPurchaseTime(cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(Coins entity, long rowId) {
        // Copies the SQLite row id into the entity so later updates or deletes find the same row;
        // an insert that gets row 7 leaves id 7 and returns 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Coins entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Coins entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
