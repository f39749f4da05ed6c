/*
 * Persists LightSort objects in the LIGHT_SORT table, the widest of these tables at twenty-two
 * columns, by implementing the mapping hooks the greenDAO base class calls when inserting,
 * updating and loading. bindValues copies each non-null field into a compiled statement,
 * readEntity copies each non-null column back, and readKey, getKey and updateKeyAfterInsert handle
 * the id alone. Six fields are Boolean and are kept as INTEGER 1 or 0, while the rest are plain
 * integers or text. Properties ordinals, the createTable column list, bind positions and cursor
 * offsets share one order, and a shift in any one of them puts values into the wrong fields.
 */
package com.ge.daldemex.database.olddatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ge.daldemex.database.olddatabase.sort.LightSort;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "LIGHT_SORT" of the old database.
*/
public class LightSortDao extends AbstractDao<LightSort, Long> {

    /**
     * Must agree with the table name written out in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "LIGHT_SORT";

    /**
     * Twenty-two properties with ordinals 0 to 21; only Id, ordinal 0, is flagged as the primary
     * key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Mac = new Property(2, String.class, "mac", false, "MAC");
        public final static Property MacAddressString = new Property(3, String.class, "macAddressString", false, "MAC_ADDRESS_STRING");
        public final static Property FirmwareRevision = new Property(4, String.class, "firmwareRevision", false, "FIRMWARE_REVISION");
        public final static Property DeviceID = new Property(5, Integer.class, "deviceID", false, "DEVICE_ID");
        public final static Property Brightness = new Property(6, Integer.class, "brightness", false, "BRIGHTNESS");
        public final static Property Color = new Property(7, Integer.class, "color", false, "COLOR");
        public final static Property Temperature = new Property(8, Integer.class, "temperature", false, "TEMPERATURE");
        public final static Property Selected = new Property(9, Boolean.class, "selected", false, "SELECTED");
        public final static Property FollowSun = new Property(10, Boolean.class, "followSun", false, "FOLLOW_SUN");
        public final static Property FollowSunEnabled = new Property(11, Boolean.class, "followSunEnabled", false, "FOLLOW_SUN_ENABLED");
        public final static Property Icon = new Property(12, Integer.class, "icon", false, "ICON");
        public final static Property SceneONorOFF = new Property(13, Boolean.class, "sceneONorOFF", false, "SCENE_ONOR_OFF");
        public final static Property SceneBrightness = new Property(14, Integer.class, "sceneBrightness", false, "SCENE_BRIGHTNESS");
        public final static Property SceneTemperature = new Property(15, Integer.class, "sceneTemperature", false, "SCENE_TEMPERATURE");
        public final static Property SceneBr30 = new Property(16, Integer.class, "sceneBr30", false, "SCENE_BR30");
        public final static Property SceneFade = new Property(17, Integer.class, "sceneFade", false, "SCENE_FADE");
        public final static Property IsShowOnHomeScreen = new Property(18, Boolean.class, "isShowOnHomeScreen", false, "IS_SHOW_ON_HOME_SCREEN");
        /**
         * IsShowOnHome is an Integer while IsShowOnHomeScreen above is a Boolean, so they are
         * stored and read by different rules even though both are INTEGER columns.
         */
        public final static Property IsShowOnHome = new Property(19, Integer.class, "isShowOnHome", false, "IS_SHOW_ON_HOME");
        public final static Property BulbType = new Property(20, Integer.class, "bulbType", false, "BULB_TYPE");
        public final static Property Type = new Property(21, String.class, "Type", false, "TYPE");
    }

    public LightSortDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning session on to the base class along with the config.
     */
    public LightSortDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // An empty constraint yields a plain CREATE TABLE, which fails if LIGHT_SORT already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LIGHT_SORT\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"NAME\" TEXT," +
                "\"MAC\" TEXT," +
                "\"MAC_ADDRESS_STRING\" TEXT," +
                "\"FIRMWARE_REVISION\" TEXT," +
                "\"DEVICE_ID\" INTEGER," +
                "\"BRIGHTNESS\" INTEGER," +
                "\"COLOR\" INTEGER," +
                "\"TEMPERATURE\" INTEGER," +
                "\"SELECTED\" INTEGER," +
                "\"FOLLOW_SUN\" INTEGER," +
                "\"FOLLOW_SUN_ENABLED\" INTEGER," +
                "\"ICON\" INTEGER," +
                "\"SCENE_ONOR_OFF\" INTEGER," +
                "\"SCENE_BRIGHTNESS\" INTEGER," +
                "\"SCENE_TEMPERATURE\" INTEGER," +
                "\"SCENE_BR30\" INTEGER," +
                "\"SCENE_FADE\" INTEGER," +
                "\"IS_SHOW_ON_HOME_SCREEN\" INTEGER," +
                "\"IS_SHOW_ON_HOME\" INTEGER," +
                "\"BULB_TYPE\" INTEGER," +
                "\"TYPE\" TEXT);");
    }

    /**
     * Without ifExists, dropping a table that is absent makes SQLite raise an error.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIGHT_SORT\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LightSort entity) {
        // Needed because the statement may carry values from a previous entity; with bindings
        // cleared, every field skipped below for being null is written as NULL.
        stmt.clearBindings();

        Long idValue = entity.getId();
        if (idValue != null) {
            // Bind positions run from 1, one above the property ordinal; leaving the id unbound on
            // insert lets SQLite pick the row id.
            stmt.bindLong(1, idValue);
        }

        String nameValue = entity.getName();
        if (nameValue != null) {
            stmt.bindString(2, nameValue);
        }

        String macValue = entity.getMac();
        if (macValue != null) {
            // MAC and MAC_ADDRESS_STRING are bound separately, and nothing here keeps one
            // consistent with the other.
            stmt.bindString(3, macValue);
        }

        String macAddressStringValue = entity.getMacAddressString();
        if (macAddressStringValue != null) {
            stmt.bindString(4, macAddressStringValue);
        }

        String firmwareRevisionValue = entity.getFirmwareRevision();
        if (firmwareRevisionValue != null) {
            stmt.bindString(5, firmwareRevisionValue);
        }

        Integer deviceIDValue = entity.getDeviceID();
        if (deviceIDValue != null) {
            stmt.bindLong(6, deviceIDValue);
        }

        Integer brightnessValue = entity.getBrightness();
        if (brightnessValue != null) {
            stmt.bindLong(7, brightnessValue);
        }

        Integer colorValue = entity.getColor();
        if (colorValue != null) {
            stmt.bindLong(8, colorValue);
        }

        Integer temperatureValue = entity.getTemperature();
        if (temperatureValue != null) {
            stmt.bindLong(9, temperatureValue);
        }

        Boolean selectedValue = entity.getSelected();
        if (selectedValue != null) {
            // Boolean fields become 1 or 0; null remains unbound, so the column stays NULL and
            // reads back as null, not false.
            stmt.bindLong(10, selectedValue ? 1L: 0L);
        }

        Boolean followSunValue = entity.getFollowSun();
        if (followSunValue != null) {
            stmt.bindLong(11, followSunValue ? 1L: 0L);
        }

        Boolean followSunEnabledValue = entity.getFollowSunEnabled();
        if (followSunEnabledValue != null) {
            stmt.bindLong(12, followSunEnabledValue ? 1L: 0L);
        }

        Integer iconValue = entity.getIcon();
        if (iconValue != null) {
            stmt.bindLong(13, iconValue);
        }

        Boolean sceneONorOFFValue = entity.getSceneONorOFF();
        if (sceneONorOFFValue != null) {
            stmt.bindLong(14, sceneONorOFFValue ? 1L: 0L);
        }

        Integer sceneBrightnessValue = entity.getSceneBrightness();
        if (sceneBrightnessValue != null) {
            stmt.bindLong(15, sceneBrightnessValue);
        }

        Integer sceneTemperatureValue = entity.getSceneTemperature();
        if (sceneTemperatureValue != null) {
            stmt.bindLong(16, sceneTemperatureValue);
        }

        Integer sceneBr30Value = entity.getSceneBr30();
        if (sceneBr30Value != null) {
            stmt.bindLong(17, sceneBr30Value);
        }

        Integer sceneFadeValue = entity.getSceneFade();
        if (sceneFadeValue != null) {
            stmt.bindLong(18, sceneFadeValue);
        }

        Boolean isShowOnHomeScreenValue = entity.getIsShowOnHomeScreen();
        if (isShowOnHomeScreenValue != null) {
            stmt.bindLong(19, isShowOnHomeScreenValue ? 1L: 0L);
        }

        Integer isShowOnHomeValue = entity.getIsShowOnHome();
        if (isShowOnHomeValue != null) {
            // Bound as the raw integer, so any value, such as 2, is kept as it is, unlike the
            // Boolean columns.
            stmt.bindLong(20, isShowOnHomeValue);
        }

        Integer bulbTypeValue = entity.getBulbType();
        if (bulbTypeValue != null) {
            stmt.bindLong(21, bulbTypeValue);
        }

        String TypeValue = entity.getType();
        if (TypeValue != null) {
            // The last column, TYPE, has ordinal 21 and therefore bind position 22; a new column
            // appended after it would take position 23 here and ordinal 22 in Properties and
            // readEntity.
            stmt.bindString(22, TypeValue);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the id at the first column of this entity's block; a NULL gives null rather
        // than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LightSort readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and lets the three-argument overload fill it, so both read paths
        // share one column mapping.
        LightSort entity = new LightSort();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LightSort entity, int offset) {
        // The cursor block starts at offset, and ordinal n lives at offset + n; with offset 3, for
        // instance, BULB_TYPE (ordinal 20) is read from column 23.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMac(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMacAddressString(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFirmwareRevision(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDeviceID(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setBrightness(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setColor(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setTemperature(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        // getShort(...) != 0 turns any nonzero stored value into true, so a stored 2 in SELECTED
        // loads as true and is written back as 1.
        entity.setSelected(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setFollowSun(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setFollowSunEnabled(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setIcon(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setSceneONorOFF(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setSceneBrightness(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setSceneTemperature(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setSceneBr30(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setSceneFade(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setIsShowOnHomeScreen(cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0);
        // Read with getInt, so IS_SHOW_ON_HOME keeps a stored 2 as 2, while IS_SHOW_ON_HOME_SCREEN
        // above would turn 2 into true.
        entity.setIsShowOnHome(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setBulbType(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setType(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
    }

    @Override
    protected Long updateKeyAfterInsert(LightSort entity, long rowId) {
        // The INTEGER PRIMARY KEY column is the SQLite row id, so the inserted row's id is stored
        // back on the entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LightSort entity) {
        // Gives null for a null entity, and also for an entity not yet inserted whose id is unset.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Tells the base DAO these entities may be changed in place, such as by having the id set
        // after insert.
        return true;
    }

}
