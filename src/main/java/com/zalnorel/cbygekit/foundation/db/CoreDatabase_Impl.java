/*
 * Defines, checks and opens the SQLite schema behind the abstract CoreDatabase, and hands out one
 * lazily built DAO per data area. createOpenHelper wraps a RoomOpenHelper delegate. On a fresh
 * file the delegate creates eleven tables, their indices and one view. For destructive migration
 * it drops them, and on every open it compares each table and the view with an expected shape and
 * turns on foreign keys. createInvalidationTracker names the watched tables and the two tables
 * behind the view, so observers of the view hear about writes to its sources. clearAllTables
 * empties every table in one transaction with foreign key checks deferred or switched off, and the
 * DAO getters share this instance's monitor for double-checked creation.
 */
package com.zalnorel.cbygekit.foundation.db;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zalnorel.cbygekit.foundation.wifi.WifiDeviceDao;
import com.zalnorel.cbygekit.foundation.wifi.WifiDeviceDao_Impl;
import com.zalnorel.cbygekit.services.devices.model.DeviceDao;
import com.zalnorel.cbygekit.services.devices.model.DeviceDao_Impl;
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceDao;
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceDao_Impl;
import com.zalnorel.cbygekit.services.devices.model.UnknownDeviceDao;
import com.zalnorel.cbygekit.services.devices.model.UnknownDeviceDao_Impl;
import com.zalnorel.cbygekit.services.firmware.db.DeviceFirmwareDao;
import com.zalnorel.cbygekit.services.firmware.db.DeviceFirmwareDao_Impl;
import com.zalnorel.cbygekit.services.firmware.db.FirmwareUpdateDao;
import com.zalnorel.cbygekit.services.firmware.db.FirmwareUpdateDao_Impl;
import com.zalnorel.cbygekit.services.groups.GroupDao;
import com.zalnorel.cbygekit.services.groups.GroupDao_Impl;
import com.zalnorel.cbygekit.services.groups.SubgroupDao;
import com.zalnorel.cbygekit.services.groups.SubgroupDao_Impl;
import com.zalnorel.cbygekit.services.locationShare.LocationShareDao;
import com.zalnorel.cbygekit.services.locationShare.LocationShareDao_Impl;
import com.zalnorel.cbygekit.services.locations.LocationDao;
import com.zalnorel.cbygekit.services.locations.LocationDao_Impl;
import com.zalnorel.cbygekit.services.locations.WriteDao;
import com.zalnorel.cbygekit.services.locations.WriteDao_Impl;
import com.zalnorel.cbygekit.services.scenes.SceneDao;
import com.zalnorel.cbygekit.services.scenes.SceneDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class: the DAO fields below stay null until their getter first runs and then
 * keep that one instance for the life of this object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CoreDatabase_Impl extends CoreDatabase {
  // This field and the eleven after it are volatile, so the unlocked first read in each getter
  // sees a fully built DAO once another thread has published it inside the synchronized block.
  private volatile LocationDao _locationDao;

  private volatile GroupDao _groupDao;

  private volatile SubgroupDao _subgroupDao;

  private volatile DeviceDao _deviceDao;

  private volatile UnknownDeviceDao _unknownDeviceDao;

  private volatile WriteDao _writeDao;

  private volatile SceneDao _sceneDao;

  private volatile WifiDeviceDao _wifiDeviceDao;

  private volatile LocationShareDao _locationShareDao;

  private volatile DeviceFirmwareDao _deviceFirmwareDao;

  private volatile FirmwareUpdateDao _firmwareUpdateDao;

  private volatile StandaloneDeviceDao _standaloneDeviceDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 19 is the schema version the delegate carries. The open helper compares it with the
    // file's stored version to choose between creating, migrating or simply opening, and it calls
    // the delegate methods below accordingly.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(19) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Group and Scene point their locationId at this table's id with cascading actions, so
        // deleting a Location row or changing its id also removes or renumbers their matching rows
        // while foreign keys are on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Location` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `mac` TEXT NOT NULL, `meshPassword` INTEGER, `accessLevel` TEXT NOT NULL, `productId` TEXT NOT NULL, `admin` TEXT, `system` TEXT, `switchIsAutoUpdate` INTEGER NOT NULL, `firmwareVersion` INTEGER NOT NULL, `online` INTEGER NOT NULL, `serialNumber` TEXT, PRIMARY KEY(`id`))");
        // The composite key lets the same groupId exist once per location. Because the foreign key
        // is DEFERRABLE INITIALLY DEFERRED, a transaction may insert a Group before its Location,
        // and the check waits until commit.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Group` (`groupId` INTEGER NOT NULL, `locationId` INTEGER NOT NULL, `name` TEXT NOT NULL, `sensorSchedules` TEXT NOT NULL, `showOnHome` INTEGER NOT NULL, `simpleMode` INTEGER NOT NULL, PRIMARY KEY(`groupId`, `locationId`), FOREIGN KEY(`locationId`) REFERENCES `Location`(`id`) ON UPDATE CASCADE ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // This index serves lookups and cascades by locationId; its exact name is repeated in
        // onValidateSchema, so renaming it here alone would fail validation.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Group_locationId` ON `Group` (`locationId`)");
        // Subgroup carries locationId and _groupId but declares no foreign key, so deleting a
        // Location or Group leaves its Subgroup rows in place unless other code removes them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Subgroup` (`subgroupId` INTEGER NOT NULL, `_groupId` INTEGER NOT NULL, `locationId` INTEGER NOT NULL, `name` TEXT NOT NULL, `sensorSchedules` TEXT NOT NULL, `showOnHome` INTEGER NOT NULL, `simpleMode` INTEGER NOT NULL, PRIMARY KEY(`subgroupId`, `_groupId`, `locationId`))");
        // The index covers (_groupId, locationId) in that order, the same column pair that keys a
        // Group row.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Subgroup__groupId_locationId` ON `Subgroup` (`_groupId`, `locationId`)");
        // Device is keyed by the text id, not by cloudId, so two rows may share a cloudId as far
        // as the schema goes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Device` (`cloudId` INTEGER NOT NULL, `id` TEXT NOT NULL, `wifiMac` TEXT, `wifiSsid` TEXT, `type` INTEGER NOT NULL, `meshAddress` INTEGER NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, `firmwareVersion` TEXT, `switchId` INTEGER, `motionSensorSettings` TEXT, `temperatureUnit` TEXT, `properties` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // UnknownDevice is keyed by cloudId; its locationId has no foreign key, so these rows are
        // not cascaded when a Location goes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UnknownDevice` (`cloudId` INTEGER NOT NULL, `deviceType` INTEGER NOT NULL, `mac` TEXT, `displayName` TEXT, `locationId` INTEGER NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`cloudId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WifiDevice` (`id` INTEGER NOT NULL, `mac` TEXT NOT NULL, `productId` TEXT NOT NULL, `mcuVersion` INTEGER NOT NULL, `firmwareVersion` INTEGER NOT NULL, `accessKey` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        // The column name index is quoted with backticks because INDEX is an SQL keyword. The
        // three-part key lets one sceneId appear with several index values per location.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Scene` (`sceneId` INTEGER NOT NULL, `index` INTEGER NOT NULL, `locationId` INTEGER NOT NULL, `name` TEXT NOT NULL, `sceneType` INTEGER NOT NULL, `iconName` TEXT, `isReal` INTEGER NOT NULL, `showOnHome` INTEGER NOT NULL, `sceneActions` TEXT NOT NULL, `schedule` TEXT, PRIMARY KEY(`sceneId`, `index`, `locationId`), FOREIGN KEY(`locationId`) REFERENCES `Location`(`id`) ON UPDATE CASCADE ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Scene_locationId` ON `Scene` (`locationId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StandaloneDevice` (`id` TEXT NOT NULL, `externalUuid` TEXT NOT NULL, `firmwareVersion` TEXT NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, `switchId` INTEGER NOT NULL, `deviceType` INTEGER NOT NULL, `wifiSsid` TEXT, `wifiMac` TEXT, PRIMARY KEY(`id`))");
        // The unique index rejects a second row with the same non-null wifiMac. SQLite treats
        // NULLs as distinct in unique indices, so any number of rows may have a null wifiMac.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `wifiMacIndex` ON `StandaloneDevice` (`wifiMac`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocationShare` (`id` TEXT NOT NULL, `code` TEXT NOT NULL, `state` TEXT NOT NULL, `location` TEXT NOT NULL, `toUser` TEXT NOT NULL, `fromUser` TEXT NOT NULL, `genDate` INTEGER NOT NULL, `expireDate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // DeviceFirmware is the only table with column defaults. An insert that omits
        // currentVersion or wifiUpdateVersion stores NULL, and an omitted timestamp stores 0; the
        // same defaults appear in onValidateSchema and must change together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceFirmware` (`deviceMac` TEXT NOT NULL, `deviceType` INTEGER NOT NULL, `updateType` INTEGER NOT NULL, `currentVersion` TEXT DEFAULT NULL, `currentVersionTimestamp` INTEGER NOT NULL DEFAULT 0, `wifiUpdateVersion` TEXT DEFAULT NULL, `wifiUpdateTimestamp` INTEGER NOT NULL DEFAULT 0, `checkFailureTimestamp` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`deviceMac`))");
        // The deviceType index supports the join on deviceType in the view below.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DeviceFirmware_deviceType` ON `DeviceFirmware` (`deviceType`)");
        // Keying on deviceType allows at most one row per device type, so the view's LEFT JOIN
        // matches at most one FirmwareUpdate row for each DeviceFirmware row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FirmwareUpdate` (`deviceType` INTEGER NOT NULL, `updateVersion` TEXT NOT NULL, `updateTimestamp` INTEGER NOT NULL, `firmwareUrl` TEXT NOT NULL, `firmwareSize` INTEGER NOT NULL, `firmwareMd5` TEXT NOT NULL, PRIMARY KEY(`deviceType`))");
        // A row with updateType 1 shows only when its type has a FirmwareUpdate row (the alias
        // bleUpdateVersion resolves to u.updateVersion) and currentVersion is set. Types 2 and 3
        // need only wifiUpdateVersion and show even with no FirmwareUpdate row, with NULL ble
        // columns; other updateType values never show. This SQL text must match the ViewInfo
        // string in onValidateSchema character for character.
        _db.execSQL("CREATE VIEW `DeviceFirmwareUpdateView` AS SELECT d.deviceMac, d.deviceType, updateType, currentVersion, currentVersionTimestamp, \n" +
                                                                                                                                "        wifiUpdateVersion, wifiUpdateTimestamp,\n" +
                                                                                                                                "        updateVersion AS bleUpdateVersion, updateTimestamp AS bleUpdateTimestamp,\n" +
                                                                                                                                "        checkFailureTimestamp\n" +
                                                                                                                                "    FROM DeviceFirmware d LEFT JOIN FirmwareUpdate u ON (d.deviceType = u.deviceType)\n" +
                                                                                                                                "    WHERE (updateType = 1 AND bleUpdateVersion IS NOT NULL AND currentVersion IS NOT NULL) \n" +
                                                                                                                                "        OR (updateType IN (2,3) AND wifiUpdateVersion IS NOT NULL)\n" +
                                                                                                                                "    ORDER BY deviceMac");
        // room_master_table holds the schema identity string that the open helper reads back on
        // later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id makes INSERT OR REPLACE keep a single row. The stored string must equal the
        // first string argument passed to RoomOpenHelper at the end of this delegate, or the
        // helper rejects the file on a later open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9475bf081b43167c2e5b876b1ab8b152')");
      }

      // Runs during destructive migration. It removes every table and the view this schema creates
      // so that createAllTables can build them again from nothing.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets each drop succeed on a file where some of these tables were never
        // created.
        _db.execSQL("DROP TABLE IF EXISTS `Location`");
        _db.execSQL("DROP TABLE IF EXISTS `Group`");
        _db.execSQL("DROP TABLE IF EXISTS `Subgroup`");
        _db.execSQL("DROP TABLE IF EXISTS `Device`");
        _db.execSQL("DROP TABLE IF EXISTS `UnknownDevice`");
        _db.execSQL("DROP TABLE IF EXISTS `WifiDevice`");
        _db.execSQL("DROP TABLE IF EXISTS `Scene`");
        _db.execSQL("DROP TABLE IF EXISTS `StandaloneDevice`");
        _db.execSQL("DROP TABLE IF EXISTS `LocationShare`");
        _db.execSQL("DROP TABLE IF EXISTS `DeviceFirmware`");
        _db.execSQL("DROP TABLE IF EXISTS `FirmwareUpdate`");
        // The view is dropped too, so the plain CREATE VIEW in createAllTables does not meet an
        // existing view afterward.
        _db.execSQL("DROP VIEW IF EXISTS `DeviceFirmwareUpdateView`");
        // mCallbacks is null when no callbacks were registered. Otherwise each callback hears of
        // the destructive migration after all drops have run, in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once after createAllTables on a brand new file and only forwards the event to
      // registered callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored first so that base class methods used by the tracker and by
        // callbacks work on this connection.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the invalidation tracker on this connection for the tables listed in
        // createInvalidationTracker, before user callbacks get the database.
        internalInitInvalidationTracker(_db);
        // User callbacks run last, after foreign keys and tracking are in place on the connection.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Clears full-text search sync triggers before user migrations run; createAllTables declares
      // no full-text tables, so there is nothing to restore afterward.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: nothing needs recreating once migrations finish.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Called after creation or migration. For each of the eleven tables in turn, it builds the
      // expected TableInfo, reads the real one from the file and returns the first mismatch with
      // both printed, and it checks the view last. The result is valid only when every table and
      // the view match; otherwise the open helper throws with this message.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column takes name, SQL type, not-null flag, position in the primary key (1-based, 0
        // for not in the key), default value text and origin. The map's capacity equals the
        // table's column count.
        final HashMap<String, TableInfo.Column> _columnsLocation = new HashMap<String, TableInfo.Column>(12);
        _columnsLocation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("meshPassword", new TableInfo.Column("meshPassword", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("accessLevel", new TableInfo.Column("accessLevel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("admin", new TableInfo.Column("admin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("system", new TableInfo.Column("system", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("switchIsAutoUpdate", new TableInfo.Column("switchIsAutoUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("firmwareVersion", new TableInfo.Column("firmwareVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("online", new TableInfo.Column("online", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("serialNumber", new TableInfo.Column("serialNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the file's table must have no foreign keys and no indices either; an
        // index added by hand would make validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocation = new TableInfo("Location", _columnsLocation, _foreignKeysLocation, _indicesLocation);
        // TableInfo.read builds the same structure from the file's own metadata for a direct
        // comparison.
        final TableInfo _existingLocation = TableInfo.read(_db, "Location");
        // equals compares name, columns, foreign keys and indices, and the first table that
        // differs ends validation.
        if (!_infoLocation.equals(_existingLocation)) {
          // The message names the table and its model class, then prints expected and found side
          // by side so a maintainer can see which column, key or index drifted.
          return new RoomOpenHelper.ValidationResult(false, "Location(com.zalnorel.cbygekit.services.locations.LocationModel).\n"
                  + " Expected:\n" + _infoLocation + "\n"
                  + " Found:\n" + _existingLocation);
        }
        final HashMap<String, TableInfo.Column> _columnsGroup = new HashMap<String, TableInfo.Column>(6);
        _columnsGroup.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 says locationId is the second column of the key, matching PRIMARY
        // KEY(groupId, locationId); swapping the key order in the DDL would change these numbers.
        _columnsGroup.put("locationId", new TableInfo.Column("locationId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("sensorSchedules", new TableInfo.Column("sensorSchedules", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("showOnHome", new TableInfo.Column("showOnHome", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("simpleMode", new TableInfo.Column("simpleMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroup = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are referenced table, delete action, update action, local columns and
        // referenced columns. Here both actions cascade, as in the CREATE TABLE for Group.
        _foreignKeysGroup.add(new TableInfo.ForeignKey("Location", "CASCADE", "CASCADE",Arrays.asList("locationId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesGroup = new HashSet<TableInfo.Index>(1);
        // Index name, unique flag and column list must all equal the index the DDL creates.
        _indicesGroup.add(new TableInfo.Index("index_Group_locationId", false, Arrays.asList("locationId")));
        final TableInfo _infoGroup = new TableInfo("Group", _columnsGroup, _foreignKeysGroup, _indicesGroup);
        final TableInfo _existingGroup = TableInfo.read(_db, "Group");
        if (!_infoGroup.equals(_existingGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "Group(com.zalnorel.cbygekit.services.groups.GroupModel).\n"
                  + " Expected:\n" + _infoGroup + "\n"
                  + " Found:\n" + _existingGroup);
        }
        final HashMap<String, TableInfo.Column> _columnsSubgroup = new HashMap<String, TableInfo.Column>(7);
        // Positions 1, 2 and 3 across subgroupId, _groupId and locationId follow PRIMARY
        // KEY(subgroupId, _groupId, locationId).
        _columnsSubgroup.put("subgroupId", new TableInfo.Column("subgroupId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubgroup.put("_groupId", new TableInfo.Column("_groupId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubgroup.put("locationId", new TableInfo.Column("locationId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubgroup.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubgroup.put("sensorSchedules", new TableInfo.Column("sensorSchedules", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubgroup.put("showOnHome", new TableInfo.Column("showOnHome", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubgroup.put("simpleMode", new TableInfo.Column("simpleMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty foreign key set matches Subgroup's DDL, which declares no reference to Group or
        // Location.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubgroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubgroup = new HashSet<TableInfo.Index>(1);
        // Column order matters in Index comparison, so (_groupId, locationId) must stay in this
        // order.
        _indicesSubgroup.add(new TableInfo.Index("index_Subgroup__groupId_locationId", false, Arrays.asList("_groupId","locationId")));
        final TableInfo _infoSubgroup = new TableInfo("Subgroup", _columnsSubgroup, _foreignKeysSubgroup, _indicesSubgroup);
        final TableInfo _existingSubgroup = TableInfo.read(_db, "Subgroup");
        if (!_infoSubgroup.equals(_existingSubgroup)) {
          return new RoomOpenHelper.ValidationResult(false, "Subgroup(com.zalnorel.cbygekit.services.groups.SubgroupModel).\n"
                  + " Expected:\n" + _infoSubgroup + "\n"
                  + " Found:\n" + _existingSubgroup);
        }
        final HashMap<String, TableInfo.Column> _columnsDevice = new HashMap<String, TableInfo.Column>(13);
        // cloudId has position 0 because Device's key is the text id alone.
        _columnsDevice.put("cloudId", new TableInfo.Column("cloudId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("wifiMac", new TableInfo.Column("wifiMac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("wifiSsid", new TableInfo.Column("wifiSsid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("meshAddress", new TableInfo.Column("meshAddress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("firmwareVersion", new TableInfo.Column("firmwareVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // switchId may be null in Device, while the StandaloneDevice check below requires it to be
        // non-null.
        _columnsDevice.put("switchId", new TableInfo.Column("switchId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("motionSensorSettings", new TableInfo.Column("motionSensorSettings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("temperatureUnit", new TableInfo.Column("temperatureUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("properties", new TableInfo.Column("properties", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDevice = new TableInfo("Device", _columnsDevice, _foreignKeysDevice, _indicesDevice);
        final TableInfo _existingDevice = TableInfo.read(_db, "Device");
        if (!_infoDevice.equals(_existingDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "Device(com.zalnorel.cbygekit.services.devices.model.DeviceModel).\n"
                  + " Expected:\n" + _infoDevice + "\n"
                  + " Found:\n" + _existingDevice);
        }
        final HashMap<String, TableInfo.Column> _columnsUnknownDevice = new HashMap<String, TableInfo.Column>(6);
        // In UnknownDevice, cloudId is the whole primary key, hence position 1.
        _columnsUnknownDevice.put("cloudId", new TableInfo.Column("cloudId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnknownDevice.put("deviceType", new TableInfo.Column("deviceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnknownDevice.put("mac", new TableInfo.Column("mac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnknownDevice.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnknownDevice.put("locationId", new TableInfo.Column("locationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnknownDevice.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnknownDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnknownDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnknownDevice = new TableInfo("UnknownDevice", _columnsUnknownDevice, _foreignKeysUnknownDevice, _indicesUnknownDevice);
        final TableInfo _existingUnknownDevice = TableInfo.read(_db, "UnknownDevice");
        if (!_infoUnknownDevice.equals(_existingUnknownDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "UnknownDevice(com.zalnorel.cbygekit.services.devices.model.UnknownDevice).\n"
                  + " Expected:\n" + _infoUnknownDevice + "\n"
                  + " Found:\n" + _existingUnknownDevice);
        }
        final HashMap<String, TableInfo.Column> _columnsWifiDevice = new HashMap<String, TableInfo.Column>(7);
        // WifiDevice's integer id is its sole key column.
        _columnsWifiDevice.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWifiDevice.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWifiDevice.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWifiDevice.put("mcuVersion", new TableInfo.Column("mcuVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWifiDevice.put("firmwareVersion", new TableInfo.Column("firmwareVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWifiDevice.put("accessKey", new TableInfo.Column("accessKey", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWifiDevice.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWifiDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWifiDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWifiDevice = new TableInfo("WifiDevice", _columnsWifiDevice, _foreignKeysWifiDevice, _indicesWifiDevice);
        final TableInfo _existingWifiDevice = TableInfo.read(_db, "WifiDevice");
        if (!_infoWifiDevice.equals(_existingWifiDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "WifiDevice(com.zalnorel.cbygekit.foundation.wifi.WifiDeviceModel).\n"
                  + " Expected:\n" + _infoWifiDevice + "\n"
                  + " Found:\n" + _existingWifiDevice);
        }
        final HashMap<String, TableInfo.Column> _columnsScene = new HashMap<String, TableInfo.Column>(10);
        _columnsScene.put("sceneId", new TableInfo.Column("sceneId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // index takes position 2 in Scene's three-column key, between sceneId and locationId.
        _columnsScene.put("index", new TableInfo.Column("index", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScene.put("locationId", new TableInfo.Column("locationId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScene.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScene.put("sceneType", new TableInfo.Column("sceneType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScene.put("iconName", new TableInfo.Column("iconName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScene.put("isReal", new TableInfo.Column("isReal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScene.put("showOnHome", new TableInfo.Column("showOnHome", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScene.put("sceneActions", new TableInfo.Column("sceneActions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScene.put("schedule", new TableInfo.Column("schedule", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScene = new HashSet<TableInfo.ForeignKey>(1);
        // Scene's reference to Location mirrors Group's: locationId to id, cascading on delete and
        // on update.
        _foreignKeysScene.add(new TableInfo.ForeignKey("Location", "CASCADE", "CASCADE",Arrays.asList("locationId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesScene = new HashSet<TableInfo.Index>(1);
        _indicesScene.add(new TableInfo.Index("index_Scene_locationId", false, Arrays.asList("locationId")));
        final TableInfo _infoScene = new TableInfo("Scene", _columnsScene, _foreignKeysScene, _indicesScene);
        final TableInfo _existingScene = TableInfo.read(_db, "Scene");
        if (!_infoScene.equals(_existingScene)) {
          return new RoomOpenHelper.ValidationResult(false, "Scene(com.zalnorel.cbygekit.services.scenes.SceneModel).\n"
                  + " Expected:\n" + _infoScene + "\n"
                  + " Found:\n" + _existingScene);
        }
        final HashMap<String, TableInfo.Column> _columnsStandaloneDevice = new HashMap<String, TableInfo.Column>(9);
        _columnsStandaloneDevice.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStandaloneDevice.put("externalUuid", new TableInfo.Column("externalUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStandaloneDevice.put("firmwareVersion", new TableInfo.Column("firmwareVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStandaloneDevice.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStandaloneDevice.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // switchId is required here, unlike the nullable switchId checked for Device.
        _columnsStandaloneDevice.put("switchId", new TableInfo.Column("switchId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStandaloneDevice.put("deviceType", new TableInfo.Column("deviceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStandaloneDevice.put("wifiSsid", new TableInfo.Column("wifiSsid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStandaloneDevice.put("wifiMac", new TableInfo.Column("wifiMac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStandaloneDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStandaloneDevice = new HashSet<TableInfo.Index>(1);
        // The true flag marks wifiMacIndex as unique, matching CREATE UNIQUE INDEX in
        // createAllTables.
        _indicesStandaloneDevice.add(new TableInfo.Index("wifiMacIndex", true, Arrays.asList("wifiMac")));
        final TableInfo _infoStandaloneDevice = new TableInfo("StandaloneDevice", _columnsStandaloneDevice, _foreignKeysStandaloneDevice, _indicesStandaloneDevice);
        final TableInfo _existingStandaloneDevice = TableInfo.read(_db, "StandaloneDevice");
        if (!_infoStandaloneDevice.equals(_existingStandaloneDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "StandaloneDevice(com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceModel).\n"
                  + " Expected:\n" + _infoStandaloneDevice + "\n"
                  + " Found:\n" + _existingStandaloneDevice);
        }
        final HashMap<String, TableInfo.Column> _columnsLocationShare = new HashMap<String, TableInfo.Column>(8);
        // LocationShare is keyed by a text id; its two date columns are checked as INTEGER.
        _columnsLocationShare.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationShare.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationShare.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationShare.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationShare.put("toUser", new TableInfo.Column("toUser", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationShare.put("fromUser", new TableInfo.Column("fromUser", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationShare.put("genDate", new TableInfo.Column("genDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationShare.put("expireDate", new TableInfo.Column("expireDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationShare = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationShare = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocationShare = new TableInfo("LocationShare", _columnsLocationShare, _foreignKeysLocationShare, _indicesLocationShare);
        final TableInfo _existingLocationShare = TableInfo.read(_db, "LocationShare");
        if (!_infoLocationShare.equals(_existingLocationShare)) {
          return new RoomOpenHelper.ValidationResult(false, "LocationShare(com.zalnorel.cbygekit.services.locationShare.LocationShare).\n"
                  + " Expected:\n" + _infoLocationShare + "\n"
                  + " Found:\n" + _existingLocationShare);
        }
        final HashMap<String, TableInfo.Column> _columnsDeviceFirmware = new HashMap<String, TableInfo.Column>(8);
        _columnsDeviceFirmware.put("deviceMac", new TableInfo.Column("deviceMac", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceFirmware.put("deviceType", new TableInfo.Column("deviceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceFirmware.put("updateType", new TableInfo.Column("updateType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Defaults are given as the SQL text of each DEFAULT clause, "NULL" or "0", so they must
        // track the DDL for DeviceFirmware in createAllTables.
        _columnsDeviceFirmware.put("currentVersion", new TableInfo.Column("currentVersion", "TEXT", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceFirmware.put("currentVersionTimestamp", new TableInfo.Column("currentVersionTimestamp", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceFirmware.put("wifiUpdateVersion", new TableInfo.Column("wifiUpdateVersion", "TEXT", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceFirmware.put("wifiUpdateTimestamp", new TableInfo.Column("wifiUpdateTimestamp", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceFirmware.put("checkFailureTimestamp", new TableInfo.Column("checkFailureTimestamp", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceFirmware = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceFirmware = new HashSet<TableInfo.Index>(1);
        // The non-unique deviceType index is part of the expected shape, so dropping it from the
        // file would fail validation.
        _indicesDeviceFirmware.add(new TableInfo.Index("index_DeviceFirmware_deviceType", false, Arrays.asList("deviceType")));
        final TableInfo _infoDeviceFirmware = new TableInfo("DeviceFirmware", _columnsDeviceFirmware, _foreignKeysDeviceFirmware, _indicesDeviceFirmware);
        final TableInfo _existingDeviceFirmware = TableInfo.read(_db, "DeviceFirmware");
        if (!_infoDeviceFirmware.equals(_existingDeviceFirmware)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceFirmware(com.zalnorel.cbygekit.services.firmware.entity.DeviceFirmwareEntity).\n"
                  + " Expected:\n" + _infoDeviceFirmware + "\n"
                  + " Found:\n" + _existingDeviceFirmware);
        }
        final HashMap<String, TableInfo.Column> _columnsFirmwareUpdate = new HashMap<String, TableInfo.Column>(6);
        // deviceType is the sole key column of FirmwareUpdate, which limits the table to one
        // update row per device type.
        _columnsFirmwareUpdate.put("deviceType", new TableInfo.Column("deviceType", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmwareUpdate.put("updateVersion", new TableInfo.Column("updateVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmwareUpdate.put("updateTimestamp", new TableInfo.Column("updateTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmwareUpdate.put("firmwareUrl", new TableInfo.Column("firmwareUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmwareUpdate.put("firmwareSize", new TableInfo.Column("firmwareSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmwareUpdate.put("firmwareMd5", new TableInfo.Column("firmwareMd5", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFirmwareUpdate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFirmwareUpdate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFirmwareUpdate = new TableInfo("FirmwareUpdate", _columnsFirmwareUpdate, _foreignKeysFirmwareUpdate, _indicesFirmwareUpdate);
        final TableInfo _existingFirmwareUpdate = TableInfo.read(_db, "FirmwareUpdate");
        if (!_infoFirmwareUpdate.equals(_existingFirmwareUpdate)) {
          return new RoomOpenHelper.ValidationResult(false, "FirmwareUpdate(com.zalnorel.cbygekit.services.firmware.entity.FirmwareUpdateEntity).\n"
                  + " Expected:\n" + _infoFirmwareUpdate + "\n"
                  + " Found:\n" + _existingFirmwareUpdate);
        }
        // ViewInfo compares the view name and its stored SQL text, so this string must equal the
        // CREATE VIEW statement in createAllTables exactly, spaces and line breaks included.
        final ViewInfo _infoDeviceFirmwareUpdateView = new ViewInfo("DeviceFirmwareUpdateView", "CREATE VIEW `DeviceFirmwareUpdateView` AS SELECT d.deviceMac, d.deviceType, updateType, currentVersion, currentVersionTimestamp, \n" +
                                                                                                                                                                                                                                    "        wifiUpdateVersion, wifiUpdateTimestamp,\n" +
                                                                                                                                                                                                                                    "        updateVersion AS bleUpdateVersion, updateTimestamp AS bleUpdateTimestamp,\n" +
                                                                                                                                                                                                                                    "        checkFailureTimestamp\n" +
                                                                                                                                                                                                                                    "    FROM DeviceFirmware d LEFT JOIN FirmwareUpdate u ON (d.deviceType = u.deviceType)\n" +
                                                                                                                                                                                                                                    "    WHERE (updateType = 1 AND bleUpdateVersion IS NOT NULL AND currentVersion IS NOT NULL) \n" +
                                                                                                                                                                                                                                    "        OR (updateType IN (2,3) AND wifiUpdateVersion IS NOT NULL)\n" +
                                                                                                                                                                                                                                    "    ORDER BY deviceMac");
        // Reads the view's SQL as SQLite stored it when the view was created.
        final ViewInfo _existingDeviceFirmwareUpdateView = ViewInfo.read(_db, "DeviceFirmwareUpdateView");
        if (!_infoDeviceFirmwareUpdateView.equals(_existingDeviceFirmwareUpdateView)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceFirmwareUpdateView(com.zalnorel.cbygekit.services.firmware.entity.DeviceFirmwareUpdateEntity).\n"
                  + " Expected:\n" + _infoDeviceFirmwareUpdateView + "\n"
                  + " Found:\n" + _existingDeviceFirmwareUpdateView);
        }
        // Reached only when all eleven tables and the view matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9475bf081b43167c2e5b876b1ab8b152", "de3f924b29c13c5268f424fc377da944");
    // The configuration carries the context, the file name (null gives an in-memory database) and
    // the RoomOpenHelper callback that runs the delegate methods above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen when the database was built supplies the SQLite implementation. The
    // returned helper opens the file, and so runs the callback, only when a readable or writable
    // database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No full-text tables exist, so no shadow tables are mapped.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Maps each view to the tables it reads. For example, an observer of DeviceFirmwareUpdateView
    // is notified when either DeviceFirmware or FirmwareUpdate changes, since the view itself is
    // never written.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(1);
    HashSet<String> _viewTable1 = new HashSet<String>(2);
    _viewTable1.add("DeviceFirmware");
    _viewTable1.add("FirmwareUpdate");
    // The key is the view name in lower case, the form in which the tracker resolves observed view
    // names.
    _viewTables.put("devicefirmwareupdateview", _viewTable1);
    // The tracker watches only the tables named here, so a table added to the schema but left off
    // this list would never notify its observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Location","Group","Subgroup","Device","UnknownDevice","WifiDevice","Scene","StandaloneDevice","LocationShare","DeviceFirmware","FirmwareUpdate");
  }

  // Deletes every row from every table but keeps the tables, indices, the view and
  // room_master_table. It then checkpoints the write-ahead log and, outside any enclosing
  // transaction, vacuums the file.
  @Override
  public void clearAllTables() {
    // Fails fast when called on the main thread, since the deletes and VACUUM below can take a
    // long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Platforms at Lollipop or later defer foreign key checks inside the transaction; older ones
    // turn foreign keys off around it instead.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // defer_foreign_keys holds checks until commit and resets after it. Delete order then
        // cannot trip a constraint partway through, because by commit every referencing table is
        // empty as well.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Cascades from Location may already remove Group and Scene rows; the later deletes then
      // clear whatever remains, including Group and Scene rows with no matching Location.
      _db.execSQL("DELETE FROM `Location`");
      _db.execSQL("DELETE FROM `Group`");
      _db.execSQL("DELETE FROM `Subgroup`");
      _db.execSQL("DELETE FROM `Device`");
      _db.execSQL("DELETE FROM `UnknownDevice`");
      _db.execSQL("DELETE FROM `WifiDevice`");
      _db.execSQL("DELETE FROM `Scene`");
      _db.execSQL("DELETE FROM `StandaloneDevice`");
      _db.execSQL("DELETE FROM `LocationShare`");
      _db.execSQL("DELETE FROM `DeviceFirmware`");
      _db.execSQL("DELETE FROM `FirmwareUpdate`");
      // Marked successful only after all eleven deletes; any exception skips this line, and
      // endTransaction rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back. When clearAllTables runs inside an outer transaction, the outcome
      // only settles when that outer transaction ends.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Restores foreign key enforcement on older platforms even when a delete threw, because
        // this runs in finally.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one and only the deletes take effect.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the pages freed by the deletes are returned and the file shrinks.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converter classes its implementation asks for. The base
  // class uses this to check that every converter the builder must supply was supplied.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LocationDao.class, LocationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupDao.class, GroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubgroupDao.class, SubgroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceDao.class, DeviceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UnknownDeviceDao.class, UnknownDeviceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WriteDao.class, WriteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SceneDao.class, SceneDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WifiDeviceDao.class, WifiDeviceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocationShareDao.class, LocationShareDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceFirmwareDao.class, DeviceFirmwareDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FirmwareUpdateDao.class, FirmwareUpdateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StandaloneDeviceDao.class, StandaloneDeviceDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked creation: the unlocked read returns an existing DAO without locking. Otherwise
  // the thread locks this database, checks again and builds the DAO at most once.
  @Override
  public LocationDao getLocationDao() {
    if (_locationDao != null) {
      return _locationDao;
    } else {
      // Every DAO getter locks the same monitor, so threads creating different DAOs at the same
      // moment wait for one another briefly.
      synchronized(this) {
        // The second null check stops a thread that waited on the lock from replacing the DAO the
        // first thread just built.
        if(_locationDao == null) {
          // The DAO gets this database, through which it runs its queries and transactions.
          _locationDao = new LocationDao_Impl(this);
        }
        return _locationDao;
      }
    }
  }

  // Same double-checked pattern as getLocationDao, filling _groupDao on first call and returning
  // that instance afterward.
  @Override
  public GroupDao getGroupDao() {
    if (_groupDao != null) {
      return _groupDao;
    } else {
      synchronized(this) {
        if(_groupDao == null) {
          _groupDao = new GroupDao_Impl(this);
        }
        return _groupDao;
      }
    }
  }

  // Same pattern for _subgroupDao; concurrent first callers all receive the single instance built
  // inside the lock.
  @Override
  public SubgroupDao getSubgroupDao() {
    if (_subgroupDao != null) {
      return _subgroupDao;
    } else {
      synchronized(this) {
        if(_subgroupDao == null) {
          _subgroupDao = new SubgroupDao_Impl(this);
        }
        return _subgroupDao;
      }
    }
  }

  // Same pattern for _deviceDao, built with this database on first use.
  @Override
  public DeviceDao getDeviceDao() {
    if (_deviceDao != null) {
      return _deviceDao;
    } else {
      synchronized(this) {
        if(_deviceDao == null) {
          _deviceDao = new DeviceDao_Impl(this);
        }
        return _deviceDao;
      }
    }
  }

  // Same pattern for _unknownDeviceDao.
  @Override
  public UnknownDeviceDao getUnknownDeviceDao() {
    if (_unknownDeviceDao != null) {
      return _unknownDeviceDao;
    } else {
      synchronized(this) {
        if(_unknownDeviceDao == null) {
          _unknownDeviceDao = new UnknownDeviceDao_Impl(this);
        }
        return _unknownDeviceDao;
      }
    }
  }

  // Same pattern for _writeDao; its implementation also appears in getRequiredTypeConverters, like
  // every other DAO here.
  @Override
  public WriteDao getWriteDao() {
    if (_writeDao != null) {
      return _writeDao;
    } else {
      synchronized(this) {
        if(_writeDao == null) {
          _writeDao = new WriteDao_Impl(this);
        }
        return _writeDao;
      }
    }
  }

  // Same pattern for _sceneDao.
  @Override
  public SceneDao getSceneDao() {
    if (_sceneDao != null) {
      return _sceneDao;
    } else {
      synchronized(this) {
        if(_sceneDao == null) {
          _sceneDao = new SceneDao_Impl(this);
        }
        return _sceneDao;
      }
    }
  }

  // Same pattern for _wifiDeviceDao.
  @Override
  public WifiDeviceDao getWifiDeviceDao() {
    if (_wifiDeviceDao != null) {
      return _wifiDeviceDao;
    } else {
      synchronized(this) {
        if(_wifiDeviceDao == null) {
          _wifiDeviceDao = new WifiDeviceDao_Impl(this);
        }
        return _wifiDeviceDao;
      }
    }
  }

  // Same pattern for _locationShareDao.
  @Override
  public LocationShareDao getLocationShareDao() {
    if (_locationShareDao != null) {
      return _locationShareDao;
    } else {
      synchronized(this) {
        if(_locationShareDao == null) {
          _locationShareDao = new LocationShareDao_Impl(this);
        }
        return _locationShareDao;
      }
    }
  }

  // Same pattern for _deviceFirmwareDao.
  @Override
  public DeviceFirmwareDao getDeviceFirmwareDao() {
    if (_deviceFirmwareDao != null) {
      return _deviceFirmwareDao;
    } else {
      synchronized(this) {
        if(_deviceFirmwareDao == null) {
          _deviceFirmwareDao = new DeviceFirmwareDao_Impl(this);
        }
        return _deviceFirmwareDao;
      }
    }
  }

  // Same pattern for _firmwareUpdateDao.
  @Override
  public FirmwareUpdateDao getFirmwareUpdateDao() {
    if (_firmwareUpdateDao != null) {
      return _firmwareUpdateDao;
    } else {
      synchronized(this) {
        if(_firmwareUpdateDao == null) {
          _firmwareUpdateDao = new FirmwareUpdateDao_Impl(this);
        }
        return _firmwareUpdateDao;
      }
    }
  }

  // Same pattern for _standaloneDeviceDao, the last of the twelve lazily built DAOs.
  @Override
  public StandaloneDeviceDao getStandaloneDeviceDao() {
    if (_standaloneDeviceDao != null) {
      return _standaloneDeviceDao;
    } else {
      synchronized(this) {
        if(_standaloneDeviceDao == null) {
          _standaloneDeviceDao = new StandaloneDeviceDao_Impl(this);
        }
        return _standaloneDeviceDao;
      }
    }
  }
}
