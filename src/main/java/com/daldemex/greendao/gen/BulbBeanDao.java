/*
 * Maps BulbBean entities to rows of the BULB_BEAN SQLite table for the greenDAO persistence layer.
 * Each property's ordinal fixes its column position. createTable declares the columns in that
 * order, bindValues binds property i to statement parameter i + 1, and the read methods take
 * property i from cursor column offset + i. The two bindValues overloads bind identically, one for
 * each statement type. The id is the row key: it may be null before insert, updateKeyAfterInsert
 * fills it from the new row id, and getKey and hasKey report it.
 */
package com.daldemex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ge.daldemex.bean.BulbBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BULB_BEAN".
*/
public class BulbBeanDao extends AbstractDao<BulbBean, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "BULB_BEAN";

    /**
     * Properties of entity BulbBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal, Java type, field name, primary-key flag and column name of each property. The
         * ordinal is the position the bind and read methods rely on, so moving a property here
         * without changing createTable and those methods would misalign columns.
         */
        public final static Property DeviceID = new Property(0, int.class, "deviceID", false, "DEVICE_ID");
        public final static Property DisplayName = new Property(1, String.class, "displayName", false, "DISPLAY_NAME");
        public final static Property Mac = new Property(2, String.class, "mac", false, "MAC");
        public final static Property ShowOnHome = new Property(3, int.class, "showOnHome", false, "SHOW_ON_HOME");
        public final static Property FollowTheSun = new Property(4, boolean.class, "followTheSun", false, "FOLLOW_THE_SUN");
        public final static Property DeviceType = new Property(5, int.class, "deviceType", false, "DEVICE_TYPE");
        public final static Property FirmwareVersion = new Property(6, String.class, "firmwareVersion", false, "FIRMWARE_VERSION");
        public final static Property DatabaseSub = new Property(7, String.class, "databaseSub", false, "DATABASE_SUB");
        public final static Property Unique = new Property(8, String.class, "unique", false, "UNIQUE");
        /**
         * The only property flagged as primary key. It maps to the "_id" column and is typed Long
         * so an entity not yet inserted can carry null.
         */
        public final static Property Id = new Property(9, Long.class, "id", true, "_id");
    }


    public BulbBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Constructor used by DaoSession, which passes its own cloned config.
     */
    public BulbBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "BULB_BEAN"
        // (...), so calling it when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns backed by Java primitives are NOT NULL, while the String columns and the id
        // column accept NULL, which matches the null checks in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"BULB_BEAN\" (" +
                "\"DEVICE_ID\" INTEGER NOT NULL ," + // 0: deviceID
                "\"DISPLAY_NAME\" TEXT," + // 1: displayName
                "\"MAC\" TEXT," + // 2: mac
                "\"SHOW_ON_HOME\" INTEGER NOT NULL ," + // 3: showOnHome
                "\"FOLLOW_THE_SUN\" INTEGER NOT NULL ," + // 4: followTheSun
                "\"DEVICE_TYPE\" INTEGER NOT NULL ," + // 5: deviceType
                "\"FIRMWARE_VERSION\" TEXT," + // 6: firmwareVersion
                "\"DATABASE_SUB\" TEXT," + // 7: databaseSub
                "\"UNIQUE\" TEXT," + // 8: unique
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE );"); // 9: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BULB_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BulbBean entity) {
        // Null fields skip their bind below, so without clearing first a value bound for an
        // earlier entity would stay on the statement. After clearing, any skipped parameter is
        // NULL.
        stmt.clearBindings();
        // Parameter 1 holds property 0. Primitive ints are always bound.
        stmt.bindLong(1, entity.getDeviceID());
 
        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(2, displayName);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(3, mac);
        }
        stmt.bindLong(4, entity.getShowOnHome());
        // The boolean is stored as 1 or 0 in an INTEGER column, and readEntity treats any nonzero
        // value as true.
        stmt.bindLong(5, entity.getFollowTheSun() ? 1L: 0L);
        stmt.bindLong(6, entity.getDeviceType());
 
        String firmwareVersion = entity.getFirmwareVersion();
        if (firmwareVersion != null) {
            stmt.bindString(7, firmwareVersion);
        }
 
        String databaseSub = entity.getDatabaseSub();
        if (databaseSub != null) {
            stmt.bindString(8, databaseSub);
        }
 
        String unique = entity.getUnique();
        if (unique != null) {
            stmt.bindString(9, unique);
        }
 
        // A null id leaves parameter 10 as NULL, so on insert SQLite picks a new value for the
        // INTEGER PRIMARY KEY column.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(10, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BulbBean entity) {
        // Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement. A
        // change to either overload must be mirrored in the other.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDeviceID());
 
        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(2, displayName);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(3, mac);
        }
        stmt.bindLong(4, entity.getShowOnHome());
        stmt.bindLong(5, entity.getFollowTheSun() ? 1L: 0L);
        stmt.bindLong(6, entity.getDeviceType());
 
        String firmwareVersion = entity.getFirmwareVersion();
        if (firmwareVersion != null) {
            stmt.bindString(7, firmwareVersion);
        }
 
        String databaseSub = entity.getDatabaseSub();
        if (databaseSub != null) {
            stmt.bindString(8, databaseSub);
        }
 
        String unique = entity.getUnique();
        if (unique != null) {
            stmt.bindString(9, unique);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(10, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the last column, at offset + 9. The isNull check makes a NULL cell come back
        // as null rather than as a number.
        return cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9);
    }    

    @Override
    public BulbBean readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row. For example, with
        // offset 3 the deviceID is read from column 3 and the id from column 12.
        BulbBean entity = new BulbBean(
            cursor.getInt(offset + 0), // deviceID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // displayName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mac
            cursor.getInt(offset + 3), // showOnHome
            cursor.getShort(offset + 4) != 0, // followTheSun
            cursor.getInt(offset + 5), // deviceType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // firmwareVersion
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // databaseSub
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // unique
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BulbBean entity, int offset) {
        // Refreshes an existing object in place, using the same column mapping as the constructing
        // readEntity. Every field is overwritten, the id included.
        entity.setDeviceID(cursor.getInt(offset + 0));
        entity.setDisplayName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMac(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShowOnHome(cursor.getInt(offset + 3));
        entity.setFollowTheSun(cursor.getShort(offset + 4) != 0);
        entity.setDeviceType(cursor.getInt(offset + 5));
        entity.setFirmwareVersion(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDatabaseSub(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUnique(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BulbBean entity, long rowId) {
        // Copies the row id SQLite returned for the insert into the entity, so hasKey becomes
        // true, and returns that same value as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BulbBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BulbBean entity) {
        // True once an id is set, for example after insert or after reading from a row.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class treat these entities as mutable, so it may set the
        // key after insert through updateKeyAfterInsert.
        return true;
    }
    
}
