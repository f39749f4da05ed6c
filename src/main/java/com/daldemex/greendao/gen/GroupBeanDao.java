/*
 * Maps GroupBean entities to rows of the GROUP_BEAN SQLite table for greenDAO. The entity's
 * List<Integer> of device ids is stored as one TEXT column through an IntegerListConverter: it is
 * converted to text when binding and back to a list when reading. Each property's ordinal fixes
 * its position, so property i is bound to parameter i + 1 and read from cursor column offset + i.
 * The id is the row key: it is null until insert, then updateKeyAfterInsert sets it from the new
 * row id.
 */
package com.daldemex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ge.daldemex.bean.GroupBean;
import com.ge.daldemex.database.newdatabase.converter.IntegerListConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GROUP_BEAN".
*/
public class GroupBeanDao extends AbstractDao<GroupBean, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "GROUP_BEAN";

    /**
     * Properties of entity GroupBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal, Java type, field name, primary-key flag and column name of each property.
         * Changing an ordinal here without changing createTable and the bind and read methods
         * would misalign columns.
         */
        public final static Property DisplayName = new Property(0, String.class, "displayName", false, "DISPLAY_NAME");
        public final static Property ShowOnHome = new Property(1, boolean.class, "showOnHome", false, "SHOW_ON_HOME");
        public final static Property GroupID = new Property(2, int.class, "groupID", false, "GROUP_ID");
        /**
         * Declared as String because the column holds the converted text, even though the entity
         * field is a List<Integer>.
         */
        public final static Property DeviceIDArray = new Property(3, String.class, "deviceIDArray", false, "DEVICE_IDARRAY");
        public final static Property DatabaseSub = new Property(4, String.class, "databaseSub", false, "DATABASE_SUB");
        public final static Property Unique = new Property(5, String.class, "unique", false, "UNIQUE");
        public final static Property Id = new Property(6, Long.class, "id", true, "_id");
    }

    /**
     * One converter per DAO instance, used both when binding the list column and when reading it
     * back.
     */
    private final IntegerListConverter deviceIDArrayConverter = new IntegerListConverter();

    public GroupBeanDao(DaoConfig config) {
        super(config);
    }
    
    public GroupBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "GROUP_BEAN"
        // (...), so calling it when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive-backed columns (showOnHome, groupID) are NOT NULL. The text columns and the id
        // accept NULL, matching the null checks in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_BEAN\" (" +
                "\"DISPLAY_NAME\" TEXT," + // 0: displayName
                "\"SHOW_ON_HOME\" INTEGER NOT NULL ," + // 1: showOnHome
                "\"GROUP_ID\" INTEGER NOT NULL ," + // 2: groupID
                "\"DEVICE_IDARRAY\" TEXT," + // 3: deviceIDArray
                "\"DATABASE_SUB\" TEXT," + // 4: databaseSub
                "\"UNIQUE\" TEXT," + // 5: unique
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE );"); // 6: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping an absent table does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupBean entity) {
        // Null fields skip their bind below, so clearing first keeps values bound for an earlier
        // entity from lingering. A skipped parameter is then NULL.
        stmt.clearBindings();
 
        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(1, displayName);
        }
        // The boolean is stored as 1 or 0, and readEntity treats any nonzero value as true.
        stmt.bindLong(2, entity.getShowOnHome() ? 1L: 0L);
        stmt.bindLong(3, entity.getGroupID());
 
        List<Integer> deviceIDArray = entity.getDeviceIDArray();
        // A null list never reaches the converter. Its parameter stays NULL, and readEntity maps a
        // NULL column back to null. An empty list is not null, so it goes through the converter.
        if (deviceIDArray != null) {
            stmt.bindString(4, deviceIDArrayConverter.convertToDatabaseValue(deviceIDArray));
        }
 
        String databaseSub = entity.getDatabaseSub();
        if (databaseSub != null) {
            stmt.bindString(5, databaseSub);
        }
 
        String unique = entity.getUnique();
        if (unique != null) {
            stmt.bindString(6, unique);
        }
 
        Long id = entity.getId();
        // A null id leaves parameter 7 as NULL, so on insert SQLite picks a new value for the
        // INTEGER PRIMARY KEY column.
        if (id != null) {
            stmt.bindLong(7, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupBean entity) {
        // Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement. A
        // change to either overload must be mirrored in the other.
        stmt.clearBindings();
 
        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(1, displayName);
        }
        stmt.bindLong(2, entity.getShowOnHome() ? 1L: 0L);
        stmt.bindLong(3, entity.getGroupID());
 
        List<Integer> deviceIDArray = entity.getDeviceIDArray();
        if (deviceIDArray != null) {
            stmt.bindString(4, deviceIDArrayConverter.convertToDatabaseValue(deviceIDArray));
        }
 
        String databaseSub = entity.getDatabaseSub();
        if (databaseSub != null) {
            stmt.bindString(5, databaseSub);
        }
 
        String unique = entity.getUnique();
        if (unique != null) {
            stmt.bindString(6, unique);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(7, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the last column, at offset + 6, and comes back as null when the cell is NULL.
        return cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6);
    }    

    @Override
    public GroupBean readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row. For example, with
        // offset 2 the displayName is read from column 2 and the id from column 8.
        GroupBean entity = new GroupBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // displayName
            cursor.getShort(offset + 1) != 0, // showOnHome
            cursor.getInt(offset + 2), // groupID
            cursor.isNull(offset + 3) ? null : deviceIDArrayConverter.convertToEntityProperty(cursor.getString(offset + 3)), // deviceIDArray
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // databaseSub
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // unique
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GroupBean entity, int offset) {
        // Refreshes an existing object in place with the same mapping as the constructing
        // readEntity, converting the device list the same way. Every field is overwritten.
        entity.setDisplayName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setShowOnHome(cursor.getShort(offset + 1) != 0);
        entity.setGroupID(cursor.getInt(offset + 2));
        entity.setDeviceIDArray(cursor.isNull(offset + 3) ? null : deviceIDArrayConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setDatabaseSub(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUnique(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GroupBean entity, long rowId) {
        // Stores the row id SQLite returned for the insert in the entity, so hasKey becomes true,
        // and returns that same value as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GroupBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GroupBean entity) {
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
