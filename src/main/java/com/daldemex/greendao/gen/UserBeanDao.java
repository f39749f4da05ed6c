/*
 * Maps UserBean objects to rows of USER_BEAN for greenDAO. Unlike the other tables, the key is the
 * entity's own String uid in a TEXT PRIMARY KEY column, so SQLite never chooses it. All seven
 * fields are strings, each bound only when non-null and read back as null from a NULL column.
 * Column order, Properties ordinals, bind positions (ordinal plus one) and cursor offsets must
 * stay in step.
 */
package com.daldemex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ge.daldemex.bean.UserBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_BEAN".
*/
public class UserBeanDao extends AbstractDao<UserBean, String> {

    public static final String TABLENAME = "USER_BEAN";

    /**
     * Properties of entity UserBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Uid is ordinal 0 and the only property flagged as the primary key; readKey reads it from
         * offset + 0.
         */
        public final static Property Uid = new Property(0, String.class, "uid", true, "UID");
        public final static Property Account = new Property(1, String.class, "account", false, "ACCOUNT");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Password = new Property(3, String.class, "password", false, "PASSWORD");
        public final static Property AuthKey = new Property(4, String.class, "authKey", false, "AUTH_KEY");
        public final static Property AccessToken = new Property(5, String.class, "accessToken", false, "ACCESS_TOKEN");
        public final static Property RefreshToken = new Property(6, String.class, "refreshToken", false, "REFRESH_TOKEN");
    }

    public UserBeanDao(DaoConfig config) {
        super(config);
    }
    
    public UserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists false makes CREATE TABLE fail on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UID is the only NOT NULL column. An entity must therefore carry a uid to be inserted,
        // and the other six columns may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_BEAN\" (" +
                "\"UID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uid
                "\"ACCOUNT\" TEXT," + // 1: account
                "\"NAME\" TEXT," + // 2: name
                "\"PASSWORD\" TEXT," + // 3: password
                "\"AUTH_KEY\" TEXT," + // 4: authKey
                "\"ACCESS_TOKEN\" TEXT," + // 5: accessToken
                "\"REFRESH_TOKEN\" TEXT);"); // 6: refreshToken
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists false makes the DROP fail on a missing table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserBean entity) {
        // Clears values left from an earlier row, so each string skipped below goes in as NULL.
        stmt.clearBindings();
 
        String uid = entity.getUid();
        if (uid != null) {
            // A null uid is not bound. The insert then fails on the NOT NULL constraint, so
            // callers must set the uid before saving.
            stmt.bindString(1, uid);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            // Each of these six columns is nullable; a null field leaves its parameter NULL after
            // clearBindings.
            stmt.bindString(2, account);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(4, password);
        }
 
        String authKey = entity.getAuthKey();
        if (authKey != null) {
            stmt.bindString(5, authKey);
        }
 
        String accessToken = entity.getAccessToken();
        if (accessToken != null) {
            stmt.bindString(6, accessToken);
        }
 
        String refreshToken = entity.getRefreshToken();
        if (refreshToken != null) {
            stmt.bindString(7, refreshToken);
        }
    }

    /**
     * Same seven bindings as the DatabaseStatement overload, for an Android SQLiteStatement.
     * Positions must match in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserBean entity) {
        stmt.clearBindings();
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(1, uid);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(4, password);
        }
 
        String authKey = entity.getAuthKey();
        if (authKey != null) {
            stmt.bindString(5, authKey);
        }
 
        String accessToken = entity.getAccessToken();
        if (accessToken != null) {
            stmt.bindString(6, accessToken);
        }
 
        String refreshToken = entity.getRefreshToken();
        if (refreshToken != null) {
            stmt.bindString(7, refreshToken);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key without a null check, relying on UID being NOT NULL in the table.
        return cursor.getString(offset + 0);
    }    

    @Override
    public UserBean readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull first, so a NULL becomes a null field rather
        // than passing through getString. The argument order must match UserBean's constructor.
        UserBean entity = new UserBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // account
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // password
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // authKey
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // accessToken
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // refreshToken
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserBean entity, int offset) {
        // Overwrites every field of the passed entity, so a reused object carries only this row's
        // values.
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPassword(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAuthKey(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAccessToken(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRefreshToken(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final String updateKeyAfterInsert(UserBean entity, long rowId) {
        // The key is supplied by the entity, so the SQLite rowId is ignored. The uid already on
        // the entity is returned, and the entity is not changed.
        return entity.getUid();
    }
    
    @Override
    public String getKey(UserBean entity) {
        if(entity != null) {
            // Returns null for a null entity.
            return entity.getUid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserBean entity) {
        // False for a user without a uid, which createTable's NOT NULL UID column would not accept
        // on insert.
        return entity.getUid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
