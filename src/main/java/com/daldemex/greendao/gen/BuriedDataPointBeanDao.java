/*
 * Maps BuriedDataPointBean objects to rows of the BURIED_DATA_POINT_BEAN table for greenDAO's
 * AbstractDao, with a Long key held in the "_id" column. Writes go through bindValues, which fills
 * statement parameters in column order. Reads go through readKey and the two readEntity methods,
 * which take cursor columns at the given offset. After an insert, updateKeyAfterInsert stores the
 * new row id in the entity. One column layout is shared by Properties, createTable, bindValues and
 * readEntity: the key is the second column, not the first. All four must change together, or
 * values land in the wrong columns.
 */
package com.daldemex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ge.daldemex.bean.BuriedDataPointBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BURIED_DATA_POINT_BEAN".
*/
public class BuriedDataPointBeanDao extends AbstractDao<BuriedDataPointBean, Long> {

    /**
     * Table name as used in queries; it matches the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "BURIED_DATA_POINT_BEAN";

    /**
     * Properties of entity BuriedDataPointBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column's position. bindValues binds each column at
         * position + 1, and readEntity reads it at offset + position.
         */
        public final static Property DatabaseSub = new Property(0, String.class, "databaseSub", false, "DATABASE_SUB");
        /**
         * The key column sits at position 1, not 0. Its statement parameter is therefore 2, and
         * readKey reads cursor column offset + 1.
         */
        public final static Property Id = new Property(1, Long.class, "id", true, "_id");
        public final static Property CreateTime = new Property(2, String.class, "createTime", false, "CREATE_TIME");
        public final static Property ErrorCode = new Property(3, String.class, "errorCode", false, "ERROR_CODE");
        public final static Property ErrorFlow = new Property(4, String.class, "errorFlow", false, "ERROR_FLOW");
        public final static Property ErrorAction = new Property(5, String.class, "errorAction", false, "ERROR_ACTION");
        public final static Property ErrorInfo = new Property(6, String.class, "errorInfo", false, "ERROR_INFO");
        public final static Property Extend = new Property(7, String.class, "extend", false, "EXTEND");
        public final static Property Platform = new Property(8, String.class, "platform", false, "PLATFORM");
        public final static Property Phone_type = new Property(9, String.class, "phone_type", false, "PHONE_TYPE");
        /**
         * A primitive int with a NOT NULL column, so it is always bound and read without a null
         * check.
         */
        public final static Property User_online = new Property(10, int.class, "user_online", false, "USER_ONLINE");
        public final static Property User_id = new Property(11, String.class, "user_id", false, "USER_ID");
        public final static Property User_info = new Property(12, String.class, "user_info", false, "USER_INFO");
        /**
         * Like User_online, this is a primitive int in a NOT NULL column, so it always carries a
         * value.
         */
        public final static Property Is_upload = new Property(13, int.class, "is_upload", false, "IS_UPLOAD");
        public final static Property Device_type = new Property(14, String.class, "device_type", false, "DEVICE_TYPE");
        public final static Property Device_version = new Property(15, String.class, "device_version", false, "DEVICE_VERSION");
        public final static Property Device_mac = new Property(16, String.class, "device_mac", false, "DEVICE_MAC");
        public final static Property App_version = new Property(17, String.class, "app_version", false, "APP_VERSION");
    }

    public BuriedDataPointBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor, but it also passes a DaoSession to the base class.
     */
    public BuriedDataPointBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, and a table that
        // already exists is left as it is. With false, SQLite raises an error if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property positions. "_id" is an INTEGER PRIMARY KEY
        // AUTOINCREMENT, so it aliases SQLite's rowid, and SQLite picks an unused, increasing id
        // when none is given. USER_ONLINE and IS_UPLOAD are NOT NULL to match their int fields.
        db.execSQL("CREATE TABLE " + constraint + "\"BURIED_DATA_POINT_BEAN\" (" +
                "\"DATABASE_SUB\" TEXT," + // 0: databaseSub
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 1: id
                "\"CREATE_TIME\" TEXT," + // 2: createTime
                "\"ERROR_CODE\" TEXT," + // 3: errorCode
                "\"ERROR_FLOW\" TEXT," + // 4: errorFlow
                "\"ERROR_ACTION\" TEXT," + // 5: errorAction
                "\"ERROR_INFO\" TEXT," + // 6: errorInfo
                "\"EXTEND\" TEXT," + // 7: extend
                "\"PLATFORM\" TEXT," + // 8: platform
                "\"PHONE_TYPE\" TEXT," + // 9: phone_type
                "\"USER_ONLINE\" INTEGER NOT NULL ," + // 10: user_online
                "\"USER_ID\" TEXT," + // 11: user_id
                "\"USER_INFO\" TEXT," + // 12: user_info
                "\"IS_UPLOAD\" INTEGER NOT NULL ," + // 13: is_upload
                "\"DEVICE_TYPE\" TEXT," + // 14: device_type
                "\"DEVICE_VERSION\" TEXT," + // 15: device_version
                "\"DEVICE_MAC\" TEXT," + // 16: device_mac
                "\"APP_VERSION\" TEXT);"); // 17: app_version
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a missing table does nothing instead of raising an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BURIED_DATA_POINT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BuriedDataPointBean entity) {
        // Clears earlier bindings so a reused statement keeps no values from a previous entity.
        // Any parameter skipped below because its field is null then binds as SQL NULL.
        stmt.clearBindings();
 
        String databaseSub = entity.getDatabaseSub();
        if (databaseSub != null) {
            stmt.bindString(1, databaseSub);
        }
 
        // A null id leaves parameter 2 as NULL. On insert, SQLite then assigns a new rowid, which
        // updateKeyAfterInsert copies back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(3, createTime);
        }
 
        String errorCode = entity.getErrorCode();
        if (errorCode != null) {
            stmt.bindString(4, errorCode);
        }
 
        String errorFlow = entity.getErrorFlow();
        if (errorFlow != null) {
            stmt.bindString(5, errorFlow);
        }
 
        String errorAction = entity.getErrorAction();
        if (errorAction != null) {
            stmt.bindString(6, errorAction);
        }
 
        String errorInfo = entity.getErrorInfo();
        if (errorInfo != null) {
            stmt.bindString(7, errorInfo);
        }
 
        String extend = entity.getExtend();
        if (extend != null) {
            stmt.bindString(8, extend);
        }
 
        String platform = entity.getPlatform();
        if (platform != null) {
            stmt.bindString(9, platform);
        }
 
        String phone_type = entity.getPhone_type();
        if (phone_type != null) {
            stmt.bindString(10, phone_type);
        }
        // No null check is needed for an int. It is widened to long for bindLong at parameter 11.
        stmt.bindLong(11, entity.getUser_online());
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(12, user_id);
        }
 
        String user_info = entity.getUser_info();
        if (user_info != null) {
            stmt.bindString(13, user_info);
        }
        // is_upload is a primitive too, so it is always bound, here at parameter 14.
        stmt.bindLong(14, entity.getIs_upload());
 
        String device_type = entity.getDevice_type();
        if (device_type != null) {
            stmt.bindString(15, device_type);
        }
 
        String device_version = entity.getDevice_version();
        if (device_version != null) {
            stmt.bindString(16, device_version);
        }
 
        String device_mac = entity.getDevice_mac();
        if (device_mac != null) {
            stmt.bindString(17, device_mac);
        }
 
        String app_version = entity.getApp_version();
        if (app_version != null) {
            // Parameter 18 is the last one, matching the 18 columns in createTable.
            stmt.bindString(18, app_version);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BuriedDataPointBean entity) {
        // The same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement.
        // Both overloads must keep identical parameter numbers.
        stmt.clearBindings();
 
        String databaseSub = entity.getDatabaseSub();
        if (databaseSub != null) {
            stmt.bindString(1, databaseSub);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(3, createTime);
        }
 
        String errorCode = entity.getErrorCode();
        if (errorCode != null) {
            stmt.bindString(4, errorCode);
        }
 
        String errorFlow = entity.getErrorFlow();
        if (errorFlow != null) {
            stmt.bindString(5, errorFlow);
        }
 
        String errorAction = entity.getErrorAction();
        if (errorAction != null) {
            stmt.bindString(6, errorAction);
        }
 
        String errorInfo = entity.getErrorInfo();
        if (errorInfo != null) {
            stmt.bindString(7, errorInfo);
        }
 
        String extend = entity.getExtend();
        if (extend != null) {
            stmt.bindString(8, extend);
        }
 
        String platform = entity.getPlatform();
        if (platform != null) {
            stmt.bindString(9, platform);
        }
 
        String phone_type = entity.getPhone_type();
        if (phone_type != null) {
            stmt.bindString(10, phone_type);
        }
        stmt.bindLong(11, entity.getUser_online());
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(12, user_id);
        }
 
        String user_info = entity.getUser_info();
        if (user_info != null) {
            stmt.bindString(13, user_info);
        }
        stmt.bindLong(14, entity.getIs_upload());
 
        String device_type = entity.getDevice_type();
        if (device_type != null) {
            stmt.bindString(15, device_type);
        }
 
        String device_version = entity.getDevice_version();
        if (device_version != null) {
            stmt.bindString(16, device_version);
        }
 
        String device_mac = entity.getDevice_mac();
        if (device_mac != null) {
            stmt.bindString(17, device_mac);
        }
 
        String app_version = entity.getApp_version();
        if (app_version != null) {
            stmt.bindString(18, app_version);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the second column, so it is read at offset + 1. For example, with offset 0
        // the id comes from cursor column 1, and a NULL there yields a null key.
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }    

    @Override
    public BuriedDataPointBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order, starting at cursor column offset. A SQL NULL becomes
        // a Java null, except user_online and is_upload, which are read with getInt with no null
        // check because their columns are NOT NULL.
        BuriedDataPointBean entity = new BuriedDataPointBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // databaseSub
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // createTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // errorCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // errorFlow
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // errorAction
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // errorInfo
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // extend
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // platform
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // phone_type
            cursor.getInt(offset + 10), // user_online
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // user_id
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // user_info
            cursor.getInt(offset + 13), // is_upload
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // device_type
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // device_version
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // device_mac
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // app_version
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BuriedDataPointBean entity, int offset) {
        // Overwrites every field of an existing entity from the same cursor columns readEntity
        // uses to build one, including the id.
        entity.setDatabaseSub(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCreateTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setErrorCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setErrorFlow(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setErrorAction(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setErrorInfo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setExtend(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPlatform(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPhone_type(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUser_online(cursor.getInt(offset + 10));
        entity.setUser_id(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUser_info(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIs_upload(cursor.getInt(offset + 13));
        entity.setDevice_type(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDevice_version(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDevice_mac(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setApp_version(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BuriedDataPointBean entity, long rowId) {
        // Writes the rowid SQLite assigned into the entity, so later updates and deletes by key
        // find this row. The same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BuriedDataPointBean entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BuriedDataPointBean entity) {
        // Unlike getKey, there is no null check on the entity. The result is false only when the
        // id is null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows update calls on these entities through this DAO.
        return true;
    }
    
}
