/*
 * Maps Pack objects to the eight columns of the PACK table for greenDAO's AbstractDao. AbstractDao
 * calls bindValues to write an entity into an insert or update statement and the readEntity
 * methods to rebuild one from a query cursor. Slot numbers in bindValues are the column index plus
 * one, and readEntity reads at the offset plus the column index. Properties, createTable,
 * bindValues and readEntity must therefore keep one column order. After an insert,
 * updateKeyAfterInsert puts the SQLite row id into the entity.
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
 * DAO for table "PACK".
 */
public class PackDao extends AbstractDao<Pack, Long> {

    public static final String TABLENAME = "PACK";

    /**
     * Properties of entity Pack, for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * true marks _id as the primary key; the last argument is the SQL column name that
         * QueryBuilder conditions use.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Game = new Property(2, String.class, "game", false, "GAME");
        public final static Property Description = new Property(3, String.class, "description", false, "DESCRIPTION");
        public final static Property ConsultTime = new Property(4, int.class, "consultTime", false, "CONSULT_TIME");
        public final static Property Price = new Property(5, int.class, "price", false, "PRICE");
        /**
         * KEY is a plain TEXT column with no UNIQUE constraint, so the table itself allows two
         * packs with the same key.
         */
        public final static Property Key = new Property(6, String.class, "key", false, "KEY");
        public final static Property Content = new Property(7, String.class, "content", false, "CONTENT");
    }

    public PackDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Empty when ifNotExists is false, which gives a plain CREATE TABLE that fails if PACK
        // already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PACK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"GAME\" TEXT," + // 2: game
                "\"DESCRIPTION\" TEXT," + // 3: description
                "\"CONSULT_TIME\" INTEGER NOT NULL ," + // 4: consultTime
                "\"PRICE\" INTEGER NOT NULL ," + // 5: price
                "\"KEY\" TEXT," + // 6: key
                "\"CONTENT\" TEXT);"); // 7: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PACK\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Pack entity) {
        // Resets every slot first, so a field that is null here is left unbound and stored as NULL
        // instead of keeping the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String game = entity.getGame();
        if (game != null) {
            stmt.bindString(3, game);
        }
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
        // consultTime and price are ints and are always bound; a Pack with these fields unset
        // stores 0 for both.
        stmt.bindLong(5, entity.getConsultTime());
        stmt.bindLong(6, entity.getPrice());
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(7, key);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Pack entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Pack readEntity(Cursor cursor, int offset) {
        // Builds a fresh Pack and fills it through the three-argument readEntity, so the column
        // mapping lives in one place.
        Pack entity = new Pack();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Pack entity, int offset) {
        // offset shifts every index: with offset 0, NAME is column 1 and CONTENT is column 7.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGame(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setConsultTime(cursor.getInt(offset + 4));
        entity.setPrice(cursor.getInt(offset + 5));
        entity.setKey(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(Pack entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Pack entity) {
        // A null entity yields a null key instead of an exception; hasKey, by contrast, needs a
        // non-null entity.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Pack entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
