package com.zallevel.acrobatic.model.entities;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs and opens their sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates the underlying database tables of all DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        CoinsDao.createTable(db, ifNotExists);
        PackDao.createTable(db, ifNotExists);
        UserPackDao.createTable(db, ifNotExists);
    }

    /** Drops the underlying database tables of all DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        CoinsDao.dropTable(db, ifExists);
        PackDao.dropTable(db, ifExists);
        UserPackDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        super(new StandardDatabase(db), SCHEMA_VERSION);
        registerDaoClass(CoinsDao.class);
        registerDaoClass(PackDao.class);
        registerDaoClass(UserPackDao.class);
    }

    public DaoSession newSession() {
        return newSession(IdentityScopeType.Session);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * For development only: an upgrade drops all tables and creates them again.
     */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
