/*
 * Maps PlaceSort objects to rows of the PLACE_SORT table for greenDAO's AbstractDao, with a Long
 * key in the first column, "_id". bindValues writes each field at its column position plus one.
 * readKey and the readEntity methods read cursor columns starting at the given offset. The XDevice
 * field is stored as text: xDeviceConverter turns it into a string on write and back into an
 * object on read, and it is never called for null. After an insert, updateKeyAfterInsert stores
 * the new row id in the entity. Properties, createTable, bindValues and readEntity share one
 * column order and must change together.
 */
package com.daldemex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ge.daldemex.bean.greenDao.PlaceSort;
import io.xlink.wifi.sdk.XDevice;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PLACE_SORT".
*/
public class PlaceSortDao extends AbstractDao<PlaceSort, Long> {

    /**
     * Table name for queries; it matches the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "PLACE_SORT";

    /**
     * Properties of entity PlaceSort.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is the first column here, position 0. It binds at parameter 1, and readKey reads
         * cursor column offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each Property's first argument is its column position. Bind parameters are position + 1,
         * and cursor reads are offset + position.
         */
        public final static Property PlaceId = new Property(1, String.class, "placeId", false, "PLACE_ID");
        public final static Property PlaceName = new Property(2, String.class, "placeName", false, "PLACE_NAME");
        public final static Property MeshAddress = new Property(3, String.class, "meshAddress", false, "MESH_ADDRESS");
        public final static Property MeshKey = new Property(4, String.class, "meshKey", false, "MESH_KEY");
        public final static Property MeshKeyString = new Property(5, String.class, "meshKeyString", false, "MESH_KEY_STRING");
        public final static Property FactoryName = new Property(6, String.class, "factoryName", false, "FACTORY_NAME");
        public final static Property FactoryMeshKey = new Property(7, String.class, "factoryMeshKey", false, "FACTORY_MESH_KEY");
        public final static Property MasterName = new Property(8, String.class, "masterName", false, "MASTER_NAME");
        public final static Property MasterAccount = new Property(9, String.class, "masterAccount", false, "MASTER_ACCOUNT");
        /**
         * A nullable Long stored in an INTEGER column. A null value leaves the column NULL.
         */
        public final static Property MasterUid = new Property(10, Long.class, "masterUid", false, "MASTER_UID");
        public final static Property DbAccount = new Property(11, String.class, "dbAccount", false, "DB_ACCOUNT");
        public final static Property CreateDate = new Property(12, String.class, "createDate", false, "CREATE_DATE");
        public final static Property LastUseDate = new Property(13, String.class, "lastUseDate", false, "LAST_USE_DATE");
        public final static Property InviteCode = new Property(14, String.class, "inviteCode", false, "INVITE_CODE");
        public final static Property PlaceVersion = new Property(15, String.class, "placeVersion", false, "PLACE_VERSION");
        /**
         * A boxed Integer, so unlike an int field it can be null, and a NULL column reads back as
         * null.
         */
        public final static Property DeviceIdRecord = new Property(16, Integer.class, "deviceIdRecord", false, "DEVICE_ID_RECORD");
        /**
         * The Java property name is "Type" with a capital T, and the getter and setter are getType
         * and setType. The column is TYPE.
         */
        public final static Property Type = new Property(17, String.class, "Type", false, "TYPE");
        public final static Property PlaceType = new Property(18, Integer.class, "placeType", false, "PLACE_TYPE");
        public final static Property Role = new Property(19, Integer.class, "role", false, "ROLE");
        /**
         * Declared as a String column. The entity holds an XDevice object, and xDeviceConverter
         * translates between the two on every bind and read.
         */
        public final static Property XDevice = new Property(20, String.class, "xDevice", false, "X_DEVICE");
        public final static Property DatabaseSub = new Property(21, String.class, "databaseSub", false, "DATABASE_SUB");
        /**
         * The column is named UNIQUE, an SQL keyword. The double quotes in createTable are what
         * make that name usable.
         */
        public final static Property Unique = new Property(22, String.class, "unique", false, "UNIQUE");
    }

    /**
     * One converter per DAO instance, shared by both bindValues overloads and both readEntity
     * methods.
     */
    private final PlaceSort.XDeviceConverter xDeviceConverter = new PlaceSort.XDeviceConverter();

    public PlaceSortDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor, but it also passes a DaoSession to the base class.
     */
    public PlaceSortDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, and an existing
        // table is left alone. With false, SQLite raises an error if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns appear in Property order. "_id" is an INTEGER PRIMARY KEY AUTOINCREMENT, so it
        // aliases the rowid and gets an unused, increasing value when none is bound. Every other
        // column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PLACE_SORT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PLACE_ID\" TEXT," + // 1: placeId
                "\"PLACE_NAME\" TEXT," + // 2: placeName
                "\"MESH_ADDRESS\" TEXT," + // 3: meshAddress
                "\"MESH_KEY\" TEXT," + // 4: meshKey
                "\"MESH_KEY_STRING\" TEXT," + // 5: meshKeyString
                "\"FACTORY_NAME\" TEXT," + // 6: factoryName
                "\"FACTORY_MESH_KEY\" TEXT," + // 7: factoryMeshKey
                "\"MASTER_NAME\" TEXT," + // 8: masterName
                "\"MASTER_ACCOUNT\" TEXT," + // 9: masterAccount
                "\"MASTER_UID\" INTEGER," + // 10: masterUid
                "\"DB_ACCOUNT\" TEXT," + // 11: dbAccount
                "\"CREATE_DATE\" TEXT," + // 12: createDate
                "\"LAST_USE_DATE\" TEXT," + // 13: lastUseDate
                "\"INVITE_CODE\" TEXT," + // 14: inviteCode
                "\"PLACE_VERSION\" TEXT," + // 15: placeVersion
                "\"DEVICE_ID_RECORD\" INTEGER," + // 16: deviceIdRecord
                "\"TYPE\" TEXT," + // 17: Type
                "\"PLACE_TYPE\" INTEGER," + // 18: placeType
                "\"ROLE\" INTEGER," + // 19: role
                "\"X_DEVICE\" TEXT," + // 20: xDevice
                "\"DATABASE_SUB\" TEXT," + // 21: databaseSub
                "\"UNIQUE\" TEXT);"); // 22: unique
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so a missing table causes no error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLACE_SORT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PlaceSort entity) {
        // Clears earlier bindings first, so any field skipped below because it is null goes in as
        // SQL NULL rather than a value left from a previous entity.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL. On insert, SQLite then picks the rowid, which
        // updateKeyAfterInsert writes back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String placeId = entity.getPlaceId();
        if (placeId != null) {
            stmt.bindString(2, placeId);
        }
 
        String placeName = entity.getPlaceName();
        if (placeName != null) {
            stmt.bindString(3, placeName);
        }
 
        String meshAddress = entity.getMeshAddress();
        if (meshAddress != null) {
            stmt.bindString(4, meshAddress);
        }
 
        String meshKey = entity.getMeshKey();
        if (meshKey != null) {
            stmt.bindString(5, meshKey);
        }
 
        String meshKeyString = entity.getMeshKeyString();
        if (meshKeyString != null) {
            stmt.bindString(6, meshKeyString);
        }
 
        String factoryName = entity.getFactoryName();
        if (factoryName != null) {
            stmt.bindString(7, factoryName);
        }
 
        String factoryMeshKey = entity.getFactoryMeshKey();
        if (factoryMeshKey != null) {
            stmt.bindString(8, factoryMeshKey);
        }
 
        String masterName = entity.getMasterName();
        if (masterName != null) {
            stmt.bindString(9, masterName);
        }
 
        String masterAccount = entity.getMasterAccount();
        if (masterAccount != null) {
            stmt.bindString(10, masterAccount);
        }
 
        // The Long is unboxed for bindLong only when it is non-null. Otherwise parameter 11 stays
        // NULL.
        Long masterUid = entity.getMasterUid();
        if (masterUid != null) {
            stmt.bindLong(11, masterUid);
        }
 
        String dbAccount = entity.getDbAccount();
        if (dbAccount != null) {
            stmt.bindString(12, dbAccount);
        }
 
        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(13, createDate);
        }
 
        String lastUseDate = entity.getLastUseDate();
        if (lastUseDate != null) {
            stmt.bindString(14, lastUseDate);
        }
 
        String inviteCode = entity.getInviteCode();
        if (inviteCode != null) {
            stmt.bindString(15, inviteCode);
        }
 
        String placeVersion = entity.getPlaceVersion();
        if (placeVersion != null) {
            stmt.bindString(16, placeVersion);
        }
 
        // The Integer is unboxed and widened to long for bindLong. For example, 7 is stored as the
        // INTEGER 7 at parameter 17.
        Integer deviceIdRecord = entity.getDeviceIdRecord();
        if (deviceIdRecord != null) {
            stmt.bindLong(17, deviceIdRecord);
        }
 
        String Type = entity.getType();
        if (Type != null) {
            stmt.bindString(18, Type);
        }
 
        Integer placeType = entity.getPlaceType();
        if (placeType != null) {
            stmt.bindLong(19, placeType);
        }
 
        Integer role = entity.getRole();
        if (role != null) {
            stmt.bindLong(20, role);
        }
 
        // The converter is called only for a non-null XDevice. Its string result is bound at
        // parameter 21, the X_DEVICE column.
        XDevice xDevice = entity.getXDevice();
        if (xDevice != null) {
            stmt.bindString(21, xDeviceConverter.convertToDatabaseValue(xDevice));
        }
 
        String databaseSub = entity.getDatabaseSub();
        if (databaseSub != null) {
            stmt.bindString(22, databaseSub);
        }
 
        String unique = entity.getUnique();
        if (unique != null) {
            // Parameter 23 is the last one, matching the 23 columns in createTable.
            stmt.bindString(23, unique);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PlaceSort entity) {
        // The same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement.
        // Parameter numbers and the converter call must stay identical in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String placeId = entity.getPlaceId();
        if (placeId != null) {
            stmt.bindString(2, placeId);
        }
 
        String placeName = entity.getPlaceName();
        if (placeName != null) {
            stmt.bindString(3, placeName);
        }
 
        String meshAddress = entity.getMeshAddress();
        if (meshAddress != null) {
            stmt.bindString(4, meshAddress);
        }
 
        String meshKey = entity.getMeshKey();
        if (meshKey != null) {
            stmt.bindString(5, meshKey);
        }
 
        String meshKeyString = entity.getMeshKeyString();
        if (meshKeyString != null) {
            stmt.bindString(6, meshKeyString);
        }
 
        String factoryName = entity.getFactoryName();
        if (factoryName != null) {
            stmt.bindString(7, factoryName);
        }
 
        String factoryMeshKey = entity.getFactoryMeshKey();
        if (factoryMeshKey != null) {
            stmt.bindString(8, factoryMeshKey);
        }
 
        String masterName = entity.getMasterName();
        if (masterName != null) {
            stmt.bindString(9, masterName);
        }
 
        String masterAccount = entity.getMasterAccount();
        if (masterAccount != null) {
            stmt.bindString(10, masterAccount);
        }
 
        Long masterUid = entity.getMasterUid();
        if (masterUid != null) {
            stmt.bindLong(11, masterUid);
        }
 
        String dbAccount = entity.getDbAccount();
        if (dbAccount != null) {
            stmt.bindString(12, dbAccount);
        }
 
        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(13, createDate);
        }
 
        String lastUseDate = entity.getLastUseDate();
        if (lastUseDate != null) {
            stmt.bindString(14, lastUseDate);
        }
 
        String inviteCode = entity.getInviteCode();
        if (inviteCode != null) {
            stmt.bindString(15, inviteCode);
        }
 
        String placeVersion = entity.getPlaceVersion();
        if (placeVersion != null) {
            stmt.bindString(16, placeVersion);
        }
 
        Integer deviceIdRecord = entity.getDeviceIdRecord();
        if (deviceIdRecord != null) {
            stmt.bindLong(17, deviceIdRecord);
        }
 
        String Type = entity.getType();
        if (Type != null) {
            stmt.bindString(18, Type);
        }
 
        Integer placeType = entity.getPlaceType();
        if (placeType != null) {
            stmt.bindLong(19, placeType);
        }
 
        Integer role = entity.getRole();
        if (role != null) {
            stmt.bindLong(20, role);
        }
 
        XDevice xDevice = entity.getXDevice();
        if (xDevice != null) {
            // Same conversion as in the other overload: the object becomes a string before
            // binding, and a null object leaves the column NULL.
            stmt.bindString(21, xDeviceConverter.convertToDatabaseValue(xDevice));
        }
 
        String databaseSub = entity.getDatabaseSub();
        if (databaseSub != null) {
            stmt.bindString(22, databaseSub);
        }
 
        String unique = entity.getUnique();
        if (unique != null) {
            stmt.bindString(23, unique);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column, so it is read at offset + 0. A NULL there yields a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PlaceSort readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order from cursor column offset. A NULL column becomes null
        // for every field, and X_DEVICE text is passed through xDeviceConverter only when present.
        PlaceSort entity = new PlaceSort( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // placeId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // placeName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // meshAddress
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // meshKey
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // meshKeyString
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // factoryName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // factoryMeshKey
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // masterName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // masterAccount
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // masterUid
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // dbAccount
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // createDate
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // lastUseDate
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // inviteCode
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // placeVersion
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // deviceIdRecord
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // Type
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // placeType
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // role
            cursor.isNull(offset + 20) ? null : xDeviceConverter.convertToEntityProperty(cursor.getString(offset + 20)), // xDevice
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // databaseSub
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // unique
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PlaceSort entity, int offset) {
        // Overwrites every field of an existing entity, the id included, from the same columns
        // that the constructor-based readEntity uses.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPlaceId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPlaceName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMeshAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMeshKey(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMeshKeyString(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFactoryName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFactoryMeshKey(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMasterName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMasterAccount(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMasterUid(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setDbAccount(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCreateDate(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLastUseDate(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setInviteCode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPlaceVersion(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDeviceIdRecord(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setType(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPlaceType(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setRole(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        // Checks for NULL before converting, so the converter never receives a null string.
        entity.setXDevice(cursor.isNull(offset + 20) ? null : xDeviceConverter.convertToEntityProperty(cursor.getString(offset + 20)));
        entity.setDatabaseSub(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setUnique(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PlaceSort entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity, so later updates and deletes by key
        // find this row. The same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PlaceSort entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PlaceSort entity) {
        // The entity itself is not null-checked. The result is false only when its id is null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows update calls on these entities through this DAO.
        return true;
    }
    
}
