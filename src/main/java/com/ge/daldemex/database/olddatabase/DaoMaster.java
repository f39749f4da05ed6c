/*
 * Defines the greenDAO schema for nine entity tables at schema version 25, and opens sessions on
 * it. The static create and drop helpers pass each table's DDL to its DAO, and the open helpers
 * call them from SQLiteOpenHelper's create and upgrade hooks. The constructor registers the same
 * nine DAO classes so their configs land in daoConfigMap, which every DaoSession copies. A DAO
 * must appear in both the table lists and the registrations for a session to find it.
 */
package com.ge.daldemex.database.olddatabase;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * 数据库的管理类，操作数据库表的总管理类(部分都是固定写法)
 *
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to SQLiteOpenHelper: raising it makes Android call onUpgrade on a database stored at
     * a lower version, for example from 24 to 25.
     */
    public static final int SCHEMA_VERSION = 25;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // Runs each DAO's CREATE TABLE. With ifNotExists false, an existing table makes the
        // statement throw.
        LightSortDao.createTable(db, ifNotExists);
        FtsSortDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
        SceneSortDao.createTable(db, ifNotExists);
        GeneralSortDao.createTable(db, ifNotExists);
        PlaceSortDao.createTable(db, ifNotExists);
        GroupSortDao.createTable(db, ifNotExists);
        ScheduleSortDao.createTable(db, ifNotExists);
        ScheduleItemSortDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, a missing table is skipped instead of raising an SQLite error.
        LightSortDao.dropTable(db, ifExists);
        FtsSortDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
        SceneSortDao.dropTable(db, ifExists);
        GeneralSortDao.dropTable(db, ifExists);
        PlaceSortDao.dropTable(db, ifExists);
        GroupSortDao.dropTable(db, ifExists);
        ScheduleSortDao.dropTable(db, ifExists);
        ScheduleItemSortDao.dropTable(db, ifExists);
    }

    /**
     * 当数据库的不存在时候就直接创建数据库
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // False is enough here because onCreate runs only for a database that has no stored
            // version yet.
            createAllTables(db, false);
        }
    }

    /**
     * 当数据更新的时候就执行全部删除以及在创建数据库中的所有表
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every stored row in all nine tables is lost on a version change, because the tables
            // are dropped before onCreate rebuilds them empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(LightSortDao.class);
        registerDaoClass(FtsSortDao.class);
        registerDaoClass(UserDao.class);
        registerDaoClass(SceneSortDao.class);
        registerDaoClass(GeneralSortDao.class);
        registerDaoClass(PlaceSortDao.class);
        registerDaoClass(GroupSortDao.class);
        registerDaoClass(ScheduleSortDao.class);
        registerDaoClass(ScheduleItemSortDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope makes each DAO cache loaded entities by key, so two loads of the same row
        // in one session return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
