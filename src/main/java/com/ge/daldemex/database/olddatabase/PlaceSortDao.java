/*
 * Maps PlaceSort objects to and from the PLACE_SORT table for greenDAO. Properties gives each
 * field its ordinal and column, and createTable and dropTable issue the DDL. bindValues writes an
 * entity into an insert or update statement, and the readEntity overloads rebuild or refill an
 * entity from a cursor row. All of these depend on one column order, 0 to 18: the statement index
 * is the ordinal plus one, and the cursor column is the offset plus the ordinal. The XDevice field
 * is stored as text through xDeviceConverter on both write and read, and after an insert the
 * database row id becomes the entity's id.
 */
package com.ge.daldemex.database.olddatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.database.olddatabase.convertor.XdeviceConvertor;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import io.xlink.wifi.sdk.XDevice;

/**
 * 对数据库数据操作方法定义的类(部分都是固定写法)
 *
 */
public class PlaceSortDao extends AbstractDao<PlaceSort, Long> {

    /**
     * One converter per DAO, used by bindValues and by both readEntity overloads for the X_DEVICE
     * column.
     */
    private final XdeviceConvertor xDeviceConverter = new XdeviceConvertor();

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "PLACE_SORT";


    /**标识每个字段是什么类型，对应哪个表中的那一栏
     * Properties of entity PlaceSort.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name. Only
         * Id is marked as key, and the ordinals must match the column order in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PlaceId = new Property(1, String.class, "placeId", false, "PLACE_ID");
        public final static Property PlaceName = new Property(2, String.class, "placeName", false, "PLACE_NAME");
        /**
         * The property name is groupID while the column is MESH_ADDRESS. Queries built from this
         * Property use the MESH_ADDRESS column.
         */
        public final static Property MeshAddress = new Property(3, String.class, "groupID", false, "MESH_ADDRESS");
        public final static Property MeshKey = new Property(4, String.class, "meshKey", false, "MESH_KEY");
        public final static Property FactoryName = new Property(5, String.class, "factoryName", false, "FACTORY_NAME");
        public final static Property FactoryMeshKey = new Property(6, String.class, "factoryMeshKey", false, "FACTORY_MESH_KEY");
        public final static Property MasterName = new Property(7, String.class, "masterName", false, "MASTER_NAME");
        public final static Property MasterAccount = new Property(8, String.class, "masterAccount", false, "MASTER_ACCOUNT");
        public final static Property MasterUid = new Property(9, Long.class, "masterUid", false, "MASTER_UID");
        public final static Property CreateDate = new Property(10, String.class, "createDate", false, "CREATE_DATE");
        public final static Property LastUseDate = new Property(11, String.class, "lastUseDate", false, "LAST_USE_DATE");
        public final static Property DbAccount = new Property(12, String.class, "dbAccount", false, "DB_ACCOUNT");
        public final static Property InviteCode = new Property(13, String.class, "inviteCode", false, "INVITE_CODE");
        public final static Property PlaceVersion = new Property(14, String.class, "placeVersion", false, "PLACE_VERSION");
        public final static Property DeviceIdRecord = new Property(15, Integer.class, "deviceIdRecord", false, "DEVICE_ID_RECORD");
        public final static Property Type = new Property(16, String.class, "Type", false, "TYPE");
        public final static Property PlaceType = new Property(17, Integer.class, "placeType", false, "PLACE_TYPE");
        /**
         * Declared as String because the column holds the converter's text form, not the XDevice
         * object.
         */
        public final static Property XDevice = new Property(18, String.class, "xDevice", false, "X_DEVICE");
    }


    /**
     * The single-argument form builds a DAO that is not tied to a session.
     */
    public PlaceSortDao(DaoConfig config) {
        super(config);
    }

    public PlaceSortDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建表
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Adding IF NOT EXISTS makes the call do nothing when PLACE_SORT already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // An _id column declared INTEGER PRIMARY KEY is SQLite's alias for the row id, so an
        // insert with no id gets a new one assigned.
        db.execSQL("CREATE TABLE " + constraint + "\"PLACE_SORT\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PLACE_ID\" TEXT," + // 1: placeId
                "\"PLACE_NAME\" TEXT," + // 2: placeName
                "\"MESH_ADDRESS\" TEXT," + // 3: groupID
                "\"MESH_KEY\" TEXT," + // 4: meshKey
                "\"FACTORY_NAME\" TEXT," + // 5: factoryName
                "\"FACTORY_MESH_KEY\" TEXT," + // 6: factoryMeshKey
                "\"MASTER_NAME\" TEXT," + // 7: masterName
                "\"MASTER_ACCOUNT\" TEXT," + // 8: masterAccount
                "\"MASTER_UID\" INTEGER," + // 9: masterUid
                "\"CREATE_DATE\" TEXT," + // 10: createDate
                "\"LAST_USE_DATE\" TEXT," + // 11: lastUseDate
                "\"DB_ACCOUNT\" TEXT," + // 12: dbAccount
                "\"INVITE_CODE\" TEXT," + // 13: inviteCode
                "\"PLACE_VERSION\" TEXT," + // 14: placeVersion
                "\"DEVICE_ID_RECORD\" INTEGER," + // 15: deviceIdRecord
                "\"TYPE\" TEXT," + // 16: Type
                "\"PLACE_TYPE\" INTEGER," + // 17: placeType
                "\"X_DEVICE\" TEXT);"); // 18: xDevice
    }

    /**
     * 删除表
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLACE_SORT\"";
        db.execSQL(sql);
    }

    /**
     * 把对象的属性对应放入数据库对应的表中(位置与上面的对应好)
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, PlaceSort entity) {
        // Clears values left from the previous entity. A field skipped below because it is null is
        // then written as SQL NULL, not the old value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Statement indices start at 1, one above the property ordinal: id with ordinal 0 goes
            // to index 1, and xDevice with ordinal 18 goes to index 19.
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

        String factoryName = entity.getFactoryName();
        if (factoryName != null) {
            stmt.bindString(6, factoryName);
        }

        String factoryMeshKey = entity.getFactoryMeshKey();
        if (factoryMeshKey != null) {
            stmt.bindString(7, factoryMeshKey);
        }

        String masterName = entity.getMasterName();
        if (masterName != null) {
            stmt.bindString(8, masterName);
        }

        String masterAccount = entity.getMasterAccount();
        if (masterAccount != null) {
            stmt.bindString(9, masterAccount);
        }

        Long masterUid = entity.getMasterUid();
        if (masterUid != null) {
            stmt.bindLong(10, masterUid);
        }

        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(11, createDate);
        }

        String lastUseDate = entity.getLastUseDate();
        if (lastUseDate != null) {
            stmt.bindString(12, lastUseDate);
        }

        String dbAccount = entity.getDbAccount();
        if (dbAccount != null) {
            stmt.bindString(13, dbAccount);
        }

        String inviteCode = entity.getInviteCode();
        if (inviteCode != null) {
            stmt.bindString(14, inviteCode);
        }

        String placeVersion = entity.getPlaceVersion();
        if (placeVersion != null) {
            stmt.bindString(15, placeVersion);
        }

        Integer deviceIdRecord = entity.getDeviceIdRecord();
        if (deviceIdRecord != null) {
            // The Integer is widened to long for binding, and readEntity reads it back with
            // getInt.
            stmt.bindLong(16, deviceIdRecord);
        }

        String Type = entity.getType();
        if (Type != null) {
            stmt.bindString(17, Type);
        }

        Integer placeType = entity.getPlaceType();
        if (placeType != null) {
            stmt.bindLong(18, placeType);
        }

        XDevice xDevice = entity.getXDevice();
        if (xDevice != null) {
            // Only a non-null device is converted. A null device leaves X_DEVICE as NULL.
            stmt.bindString(19, xDeviceConverter.convertToDatabaseValue(xDevice));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns. offset is where those columns start in
        // the cursor, for example 0 for a plain query on this table.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * 关联表中每个表字段 与实体类中字段对应(位置与上面对应好)
     */
    @Override
    public PlaceSort readEntity(Cursor cursor, int offset) {
        // Builds a new entity from columns offset to offset plus 18, in Properties order. The
        // literal null, the 0 and the two trailing nulls fill constructor parameters that have no
        // PLACE_SORT column. After meshKey, argument positions therefore no longer match column
        // numbers: factoryName is the seventh argument but reads column offset plus 5.
        PlaceSort entity = new PlaceSort( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // placeId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // placeName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // groupID
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // meshKey
                null,
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // factoryName
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // factoryMeshKey
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // masterName
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // masterAccount
                cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // masterUid
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // createDate
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // lastUseDate
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // dbAccount
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // inviteCode
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // placeVersion
                cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // deviceIdRecord
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // Type
                cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // placeType
                0,
                cursor.isNull(offset + 18) ? null : xDeviceConverter.convertToEntityProperty(cursor.getString(offset + 18)), // xDevice
                null, null);

        return entity;
    }

    /**
     * 关联表中每个表字段 与实体类中字段对应(位置与上面对应好)
     */
    @Override
    public void readEntity(Cursor cursor, PlaceSort entity, int offset) {
        // Refills an existing object in place. Fields passed as null or 0 by the other overload
        // are not set here and keep whatever the object already holds.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPlaceId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPlaceName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMeshAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMeshKey(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFactoryName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFactoryMeshKey(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMasterName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMasterAccount(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMasterUid(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setCreateDate(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLastUseDate(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDbAccount(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setInviteCode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPlaceVersion(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDeviceIdRecord(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setType(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPlaceType(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        // A NULL column gives a null device without calling the converter.
        entity.setXDevice(cursor.isNull(offset + 18) ? null : xDeviceConverter.convertToEntityProperty(cursor.getString(offset + 18)));
    }


    /**
     * 设置主键id
     */
    @Override
    protected Long updateKeyAfterInsert(PlaceSort entity, long rowId) {
        // For this table the row id is the _id value, so writing it back lets later updates and
        // deletes find the row by key.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * 获取实体类的主键(通过实体传入的)
     */
    @Override
    public Long getKey(PlaceSort entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * 实体是否可更新 true为可以
     */
    @Override
    protected boolean isEntityUpdateable() {
        // True tells the greenDAO base class that PlaceSort objects may be changed after creation,
        // as updateKeyAfterInsert does with setId.
        return true;
    }
}
