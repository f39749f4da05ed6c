/*
 * Maps the old database's USER table to User objects for greenDAO. createTable and dropTable
 * manage the table, and bindValues writes an entity's nine fields into an insert or update
 * statement. readKey and the two readEntity methods rebuild a key or an entity from a cursor row.
 * Column order is shared by Properties, the CREATE TABLE text, the bind indexes and the cursor
 * offsets, so a column added or moved must change all four together.
 */
package com.ge.daldemex.database.olddatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ge.daldemex.database.olddatabase.sort.User;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "USER" of the old database.
*/
public class UserDao extends AbstractDao<User, Long> {

    public static final String TABLENAME = "USER";

    /**
     * Each Property's first argument is its column ordinal, so Id is column 0 and Type is column
     * 8; the last argument is the SQL column name, and only Id is marked as the primary key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Account = new Property(1, String.class, "Account", false, "ACCOUNT");
        public final static Property Name = new Property(2, String.class, "Name", false, "NAME");
        public final static Property Password = new Property(3, String.class, "Password", false, "PASSWORD");
        public final static Property Uid = new Property(4, String.class, "Uid", false, "UID");
        public final static Property AuthKey = new Property(5, String.class, "AuthKey", false, "AUTH_KEY");
        public final static Property RefreshToken = new Property(6, String.class, "RefreshToken", false, "REFRESH_TOKEN");
        public final static Property AccessToken = new Property(7, String.class, "AccessToken", false, "ACCESS_TOKEN");
        public final static Property Type = new Property(8, String.class, "Type", false, "TYPE");
    }

    public UserDao(DaoConfig config) {
        super(config);
    }
    
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on a
     * database that already has USER does nothing instead of raising an SQLite error.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"ACCOUNT\" TEXT," +
                "\"NAME\" TEXT," +
                "\"PASSWORD\" TEXT," +
                "\"UID\" TEXT," +
                "\"AUTH_KEY\" TEXT," +
                "\"REFRESH_TOKEN\" TEXT," +
                "\"ACCESS_TOKEN\" TEXT," +
                "\"TYPE\" TEXT);");
    }

    /**
     * Without ifExists, dropping a table that is not there makes execSQL throw.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, User entity) {
        // The statement is reused across entities, so old bindings are cleared first; a field left
        // unbound below is then written as SQL NULL instead of the previous entity's value.
        stmt.clearBindings();

        // Bind indexes are 1-based and one above the cursor offsets used in readEntity: id binds
        // at 1 and is read at offset + 0. A null id stays unbound, so SQLite picks the row id of
        // the INTEGER PRIMARY KEY.
        Long idValue = entity.getId();
        if (idValue != null) {
            stmt.bindLong(1, idValue);
        }

        String AccountValue = entity.getAccount();
        if (AccountValue != null) {
            stmt.bindString(2, AccountValue);
        }

        String NameValue = entity.getName();
        if (NameValue != null) {
            stmt.bindString(3, NameValue);
        }

        String PasswordValue = entity.getPassword();
        if (PasswordValue != null) {
            stmt.bindString(4, PasswordValue);
        }

        String UidValue = entity.getUid();
        if (UidValue != null) {
            stmt.bindString(5, UidValue);
        }

        String AuthKeyValue = entity.getAuthKey();
        if (AuthKeyValue != null) {
            stmt.bindString(6, AuthKeyValue);
        }

        String RefreshTokenValue = entity.getRefreshToken();
        if (RefreshTokenValue != null) {
            stmt.bindString(7, RefreshTokenValue);
        }

        String AccessTokenValue = entity.getAccessToken();
        if (AccessTokenValue != null) {
            stmt.bindString(8, AccessTokenValue);
        }

        String TypeValue = entity.getType();
        if (TypeValue != null) {
            stmt.bindString(9, TypeValue);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column 0 is _id; a NULL there gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public User readEntity(Cursor cursor, int offset) {
        User entity = new User();
        // Delegates to the filling overload so both read paths take the columns in the same way.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // offset lets the row be read from a cursor whose USER columns start past column 0; every
        // field turns a NULL column into null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPassword(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAuthKey(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRefreshToken(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAccessToken(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected Long updateKeyAfterInsert(User entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity, so a User inserted with a null
        // id carries its key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(User entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update statements on stored User rows.
        return true;
    }

}
