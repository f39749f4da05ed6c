/*
 * Maps DeviceModel objects to rows of the Device SQLite table and back through Room. Writes go
 * through statements prepared once in the constructor, and each write runs inside its own database
 * transaction; every model field is turned into a column value by the shared Converters instance
 * or by the private temperature unit mappers. Reads look up column indexes by name and undo the
 * same conversions to rebuild DeviceModel instances: get returns the first matching row or null,
 * and getAll returns every row. The observe methods give that same row mapping to
 * CoroutinesRoom.createFlow, which runs it again whenever the Device table is invalidated.
 */
package com.zalnorel.cbygekit.services.devices.model;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalnorel.cbygekit.foundation.db.Converters;
import com.zalnorel.cbygekit.foundation.model.TemperatureUnit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Implementation of the DeviceDao Room database access object
 */
public final class DeviceDao_Impl extends DeviceDao {
    /**
     * Holds the paired to/from conversions for id, MAC address, path, firmware version, motion
     * sensor settings, properties, type and mesh address. The write adapters and the read paths
     * must use this same instance's matching pairs, or a value written one way could not be read
     * back.
     */
    private final Converters converters = new Converters();
    /**
     * Every query, transaction and flow in this class runs against this database. The statement
     * adapters below are built against the same database.
     */
    private final RoomDatabase db;
    /**
     * Writes whole models with INSERT OR REPLACE. Both replace overloads use it.
     */
    private final EntityInsertionAdapter<DeviceModel> insertionAdapter;
    /**
     * Deletes the row whose id matches the model's id. Only delete(DeviceModel) uses it, and the
     * model's other fields are ignored.
     */
    private final EntityDeletionOrUpdateAdapter<DeviceModel> deletionAdapter;
    /**
     * Rewrites all thirteen columns of the row whose id matches the model's id. Only update uses
     * it.
     */
    private final EntityDeletionOrUpdateAdapter<DeviceModel> updateAdapter;
    /**
     * Reusable compiled statement for deleteById. It must be acquired before binding and released
     * afterwards so that later calls can reuse it.
     */
    private final SharedSQLiteStatement deleteByIdStatement;
    /**
     * Reusable compiled statement with no arguments that empties the table. Only deleteAll uses
     * it.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Builds all five write statements up front against the given database, so the write methods
     * only bind values and execute. The anonymous adapters reach the converters field through
     * DeviceDao_Impl.this.
     */
    public DeviceDao_Impl(RoomDatabase database) {
        db = database;
        insertionAdapter = new EntityInsertionAdapter<DeviceModel>(database) {
            public String createQuery() {
                // The thirteen placeholders follow the column list in order, and bind below fills
                // positions 1 to 13 in that same order. If a row with a conflicting key already
                // exists, OR REPLACE deletes it and inserts the new row instead of failing.
                return "INSERT OR REPLACE INTO `Device` (`cloudId`,`id`,`wifiMac`,`wifiSsid`,`type`,`meshAddress`,`name`,`path`,`firmwareVersion`,`switchId`,`motionSensorSettings`,`temperatureUnit`,`properties`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills one INSERT statement from a model. Each column whose converted value may be
            // null gets bindNull, because a converter or getter returning null must become SQL
            // NULL rather than a bound string.
            @Override
            public void bind(SupportSQLiteStatement stmt, DeviceModel value) {
                // cloudId is bound as a primitive long with no null branch, so the column always
                // receives a number from this path.
                stmt.bindLong(1, value.getCloudId());
                // The id is stored as the string the converter produces. If the converter yields
                // null, the column gets NULL.
                final String _tmp = DeviceDao_Impl.this.converters.toString(value.getId());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                final String _tmp_1 = DeviceDao_Impl.this.converters.fromMacAddress(value.getWifiMac());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp_1);
                }
                // The SSID and the name are stored as they are, without any converter.
                if (value.getWifiSsid() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getWifiSsid());
                }
                // Type and mesh address are converted to integers and bound directly, with no null
                // branch. The read side decodes them with cursor.getInt and the matching
                // converters.
                stmt.bindLong(5, DeviceDao_Impl.this.converters.toInt(value.getType()));
                stmt.bindLong(6, DeviceDao_Impl.this.converters.fromMeshAddress(value.getMeshAddress()));
                if (value.getName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getName());
                }
                final String _tmp_2 = DeviceDao_Impl.this.converters.fromDevicePath(value.getPath());
                if (_tmp_2 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_2);
                }
                final String _tmp_3 = DeviceDao_Impl.this.converters.toString(value.getFirmwareVersion());
                if (_tmp_3 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_3);
                }
                // switchId is a boxed Integer. Null becomes SQL NULL, and any other value is
                // widened to long for bindLong.
                if (value.getSwitchId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getSwitchId());
                }
                final String _tmp_4 = DeviceDao_Impl.this.converters.fromMotionSensorSettings(value.getMotionSensorSettings());
                if (_tmp_4 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_4);
                }
                // The temperature unit is stored as the enum constant's name through
                // temperatureUnitToString, not through Converters. For example, CELSIUS is stored
                // as the text "CELSIUS".
                if (value.getTemperatureUnit() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, DeviceDao_Impl.this.temperatureUnitToString(value.getTemperatureUnit()));
                }
                // Properties are stored as a single string produced by the converter. The read
                // side turns that string back into a Map with toProperties.
                final String _tmp_5 = DeviceDao_Impl.this.converters.fromProperties(value.getProperties());
                if (_tmp_5 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_5);
                }
            }
        };
        deletionAdapter = new EntityDeletionOrUpdateAdapter<DeviceModel>(database) {
            public String createQuery() {
                // Matches on id only, so a model whose other fields differ from the stored row
                // still deletes it.
                return "DELETE FROM `Device` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DeviceModel value) {
                // If the id converts to null, position 1 gets NULL. The SQL comparison id = NULL
                // is never true, so no row is deleted.
                final String _tmp = DeviceDao_Impl.this.converters.toString(value.getId());
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, _tmp);
                }
            }
        };
        updateAdapter = new EntityDeletionOrUpdateAdapter<DeviceModel>(database) {
            public String createQuery() {
                // Positions 1 to 13 set the columns and position 14 is the WHERE id. OR ABORT
                // makes a constraint violation throw instead of replacing, which leaves the
                // surrounding transaction unmarked so that it rolls back.
                return "UPDATE OR ABORT `Device` SET `cloudId` = ?,`id` = ?,`wifiMac` = ?,`wifiSsid` = ?,`type` = ?,`meshAddress` = ?,`name` = ?,`path` = ?,`firmwareVersion` = ?,`switchId` = ?,`motionSensorSettings` = ?,`temperatureUnit` = ?,`properties` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DeviceModel value) {
                // Positions 1 to 13 use the same conversions and null handling as the insertion
                // adapter, so a row updated here reads back the same way as one inserted.
                stmt.bindLong(1, value.getCloudId());
                final String _tmp = DeviceDao_Impl.this.converters.toString(value.getId());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                final String _tmp_1 = DeviceDao_Impl.this.converters.fromMacAddress(value.getWifiMac());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp_1);
                }
                if (value.getWifiSsid() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getWifiSsid());
                }
                stmt.bindLong(5, DeviceDao_Impl.this.converters.toInt(value.getType()));
                stmt.bindLong(6, DeviceDao_Impl.this.converters.fromMeshAddress(value.getMeshAddress()));
                if (value.getName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getName());
                }
                final String _tmp_2 = DeviceDao_Impl.this.converters.fromDevicePath(value.getPath());
                if (_tmp_2 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_2);
                }
                final String _tmp_3 = DeviceDao_Impl.this.converters.toString(value.getFirmwareVersion());
                if (_tmp_3 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_3);
                }
                if (value.getSwitchId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getSwitchId());
                }
                final String _tmp_4 = DeviceDao_Impl.this.converters.fromMotionSensorSettings(value.getMotionSensorSettings());
                if (_tmp_4 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_4);
                }
                if (value.getTemperatureUnit() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, DeviceDao_Impl.this.temperatureUnitToString(value.getTemperatureUnit()));
                }
                final String _tmp_5 = DeviceDao_Impl.this.converters.fromProperties(value.getProperties());
                if (_tmp_5 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_5);
                }
                // The id is bound a second time to select the row. Because the same id is also
                // written to position 2, this update can never move a row to a different id; it
                // only overwrites the other columns of that row.
                final String _tmp_6 = DeviceDao_Impl.this.converters.toString(value.getId());
                if (_tmp_6 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp_6);
                }
            }
        };
        deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Same filter as the deletion adapter, but it takes a bare DeviceId instead of a
                // whole model.
                final String query = "DELETE FROM Device WHERE id = ?";
                return query;
            }
        };
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No WHERE clause, so executing it removes every row of the table.
                final String query = "DELETE FROM Device";
                return query;
            }
        };
    }

    /**
     * Upserts one device. The insert runs inside a transaction, so if it throws, endTransaction
     * rolls the change back.
     */
    @Override
    public void replace(final DeviceModel device) {
        // Fails if called from inside a suspending transaction block, because this method blocks
        // the calling thread with its own transaction.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertionAdapter.insert(device);
            // Marks the transaction to commit. It is reached only if the insert did not throw, so
            // a failed insert leaves the transaction unmarked.
            this.db.setTransactionSuccessful();
        } finally {
            // Runs in finally so that the transaction is closed on both success and failure.
            // Without the successful mark it rolls back.
            this.db.endTransaction();
        }
    }

    /**
     * Upserts a batch in one transaction, so either all of the devices are written or none are.
     * For example, if the third of five inserts throws, the first two are rolled back as well.
     */
    @Override
    public void replace(final List<DeviceModel> devices) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The same compiled INSERT OR REPLACE is bound and executed once per list element. An
            // empty list executes nothing and commits an empty transaction.
            this.insertionAdapter.insert(devices);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Deletes the stored row that has the model's id, inside a transaction. If no row matches,
     * nothing changes and no error is raised.
     */
    @Override
    public void delete(final DeviceModel device) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // handle returns the number of affected rows, but this method ignores that count.
            this.deletionAdapter.handle(device);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Overwrites the row whose id equals model's id. If no such row exists, zero rows change and
     * nothing is inserted, unlike replace.
     */
    @Override
    public void update(final DeviceModel model) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // A constraint failure here throws before setTransactionSuccessful, so the update is
            // rolled back.
            this.updateAdapter.handle(model);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Deletes the row for one id without needing a full model. Binding happens before the
     * transaction starts.
     */
    @Override
    public void deleteById(final DeviceId id) {
        this.db.assertNotSuspendingTransaction();
        // Acquires the shared compiled statement. It has to be released in the finally block
        // below, or the shared statement would not be returned for reuse.
        final SupportSQLiteStatement stmt = this.deleteByIdStatement.acquire();
        final String _tmp = DeviceDao_Impl.this.converters.toString(id);
        if (_tmp == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, _tmp);
        }
        this.db.beginTransaction();
        try {
            // Executes the delete; the count of deleted rows is discarded. An id with no matching
            // row deletes nothing.
            stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            // Released only after endTransaction, so the statement is handed back whether the
            // delete succeeded or threw.
            this.deleteByIdStatement.release(stmt);
        }
    }

    /**
     * Empties the Device table in one transaction. If the delete throws, all rows are kept.
     */
    @Override
    public void deleteAll() {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = this.deleteAllStatement.acquire();
        this.db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteAllStatement.release(stmt);
        }
    }

    /**
     * Loads every device row into a new list on the calling thread. An empty table gives an empty
     * list, never null.
     */
    @Override
    public List<DeviceModel> getAll() {
        // Each column is selected with an explicit alias, so the name lookups below find it even
        // though it is qualified with the table name.
        final String sql = "SELECT `Device`.`cloudId` AS `cloudId`, `Device`.`id` AS `id`, `Device`.`wifiMac` AS `wifiMac`, `Device`.`wifiSsid` AS `wifiSsid`, `Device`.`type` AS `type`, `Device`.`meshAddress` AS `meshAddress`, `Device`.`name` AS `name`, `Device`.`path` AS `path`, `Device`.`firmwareVersion` AS `firmwareVersion`, `Device`.`switchId` AS `switchId`, `Device`.`motionSensorSettings` AS `motionSensorSettings`, `Device`.`temperatureUnit` AS `temperatureUnit`, `Device`.`properties` AS `properties` FROM Device";
        // The 0 is the number of bind arguments, because this query has no placeholders.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        this.db.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor and without a cancellation signal. The cursor
        // must be closed in the finally block.
        final Cursor cursor = DBUtil.query(this.db, statement, false, null);
        try {
            // Indexes are resolved by column name once, before the loop, so column order in the
            // result does not matter. A missing column makes getColumnIndexOrThrow throw before
            // any row is read.
            final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(cursor, "cloudId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfWifiMac = CursorUtil.getColumnIndexOrThrow(cursor, "wifiMac");
            final int _cursorIndexOfWifiSsid = CursorUtil.getColumnIndexOrThrow(cursor, "wifiSsid");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfMeshAddress = CursorUtil.getColumnIndexOrThrow(cursor, "meshAddress");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(cursor, "firmwareVersion");
            final int _cursorIndexOfSwitchId = CursorUtil.getColumnIndexOrThrow(cursor, "switchId");
            final int _cursorIndexOfMotionSensorSettings = CursorUtil.getColumnIndexOrThrow(cursor, "motionSensorSettings");
            final int _cursorIndexOfTemperatureUnit = CursorUtil.getColumnIndexOrThrow(cursor, "temperatureUnit");
            final int _cursorIndexOfProperties = CursorUtil.getColumnIndexOrThrow(cursor, "properties");
            // Sized from the row count so the list does not have to grow while it is filled. For
            // example, 12 rows give a 12-slot list.
            final List<DeviceModel> _result = new ArrayList<DeviceModel>(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits rows 1 to n and returns
            // false after the last one.
            while (cursor.moveToNext()) {
                final DeviceModel _item;
                final long _tmpCloudId;
                // cloudId is read as a primitive long with no null check, matching the insert
                // path, which always binds a number.
                _tmpCloudId = cursor.getLong(_cursorIndexOfCloudId);
                final com.zalnorel.cbygekit.services.devices.model.DeviceId _tmpId;
                final String _tmp;
                if (cursor.isNull(_cursorIndexOfId)) {
                    _tmp = null;
                } else {
                    _tmp = cursor.getString(_cursorIndexOfId);
                }
                // A NULL id column is passed to the converter as null; whatever the converter
                // returns for null becomes the model's id.
                _tmpId = this.converters.toDeviceId(_tmp);
                final com.zalnorel.cbygekit.foundation.model.MacAddress _tmpWifiMac;
                final String _tmp_1;
                if (cursor.isNull(_cursorIndexOfWifiMac)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = cursor.getString(_cursorIndexOfWifiMac);
                }
                _tmpWifiMac = this.converters.toMacAddress(_tmp_1);
                final String _tmpWifiSsid;
                if (cursor.isNull(_cursorIndexOfWifiSsid)) {
                    _tmpWifiSsid = null;
                } else {
                    _tmpWifiSsid = cursor.getString(_cursorIndexOfWifiSsid);
                }
                final int _tmp_2;
                // Type and mesh address are read as ints with no null check and decoded by the
                // converters that encoded them.
                _tmp_2 = cursor.getInt(_cursorIndexOfType);
                final com.zalnorel.cbygekit.product.DeviceType _tmpType;
                _tmpType = this.converters.toDeviceType(_tmp_2);
                final int _tmp_3;
                _tmp_3 = cursor.getInt(_cursorIndexOfMeshAddress);
                final com.zalnorel.cbygekit.product.MeshAddress _tmpMeshAddress;
                _tmpMeshAddress = this.converters.toMeshAddress(_tmp_3);
                final String _tmpName;
                if (cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = cursor.getString(_cursorIndexOfName);
                }
                final com.zalnorel.cbygekit.services.devices.model.DevicePath _tmpPath;
                final String _tmp_4;
                if (cursor.isNull(_cursorIndexOfPath)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = cursor.getString(_cursorIndexOfPath);
                }
                _tmpPath = this.converters.toDevicePath(_tmp_4);
                final com.zalnorel.cbygekit.services.firmware.model.FirmwareVersion _tmpFirmwareVersion;
                final String _tmp_5;
                if (cursor.isNull(_cursorIndexOfFirmwareVersion)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = cursor.getString(_cursorIndexOfFirmwareVersion);
                }
                _tmpFirmwareVersion = this.converters.toFirmwareVersion(_tmp_5);
                final Integer _tmpSwitchId;
                if (cursor.isNull(_cursorIndexOfSwitchId)) {
                    _tmpSwitchId = null;
                } else {
                    // switchId keeps NULL as a null Integer; any other value is unboxed from
                    // getInt.
                    _tmpSwitchId = cursor.getInt(_cursorIndexOfSwitchId);
                }
                final com.zalnorel.cbygekit.product.MotionSensorSettings _tmpMotionSensorSettings;
                final String _tmp_6;
                if (cursor.isNull(_cursorIndexOfMotionSensorSettings)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = cursor.getString(_cursorIndexOfMotionSensorSettings);
                }
                _tmpMotionSensorSettings = this.converters.toMotionSensorSettings(_tmp_6);
                final com.zalnorel.cbygekit.foundation.model.TemperatureUnit _tmpTemperatureUnit;
                final String _tmp_7;
                // Read without an isNull check. The string goes straight to
                // temperatureUnitFromString, which maps null to null and throws on any text that
                // is not one of its enum names.
                _tmp_7 = cursor.getString(_cursorIndexOfTemperatureUnit);
                _tmpTemperatureUnit = this.temperatureUnitFromString(_tmp_7);
                final Map _tmpProperties;
                final String _tmp_8;
                if (cursor.isNull(_cursorIndexOfProperties)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = cursor.getString(_cursorIndexOfProperties);
                }
                _tmpProperties = this.converters.toProperties(_tmp_8);
                // The arguments are in column order and must match the DeviceModel constructor;
                // swapping two values of the same type would compile but store the wrong field.
                _item = new DeviceModel(_tmpCloudId,_tmpId,_tmpWifiMac,_tmpWifiSsid,_tmpType,_tmpMeshAddress,_tmpName,_tmpPath,_tmpFirmwareVersion,_tmpSwitchId,_tmpMotionSensorSettings,_tmpTemperatureUnit,_tmpProperties);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and the pooled query are both released, whether the mapping succeeded or
            // threw, for example on an unknown temperature unit string.
            cursor.close();
            statement.release();
        }
    }

    /**
     * Looks up one device by id on the calling thread and returns null if no row matches.
     */
    @Override
    public DeviceModel get(final DeviceId id) {
        // Selects all columns; the name-based index lookups below make their order irrelevant.
        final String sql = "SELECT * FROM Device WHERE id = ?";
        // One placeholder, filled by the converted id below. If the id converts to null, the WHERE
        // clause matches nothing and the result is null.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        final String _tmp = DeviceDao_Impl.this.converters.toString(id);
        if (_tmp == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, _tmp);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.db, statement, false, null);
        try {
            final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(cursor, "cloudId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfWifiMac = CursorUtil.getColumnIndexOrThrow(cursor, "wifiMac");
            final int _cursorIndexOfWifiSsid = CursorUtil.getColumnIndexOrThrow(cursor, "wifiSsid");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfMeshAddress = CursorUtil.getColumnIndexOrThrow(cursor, "meshAddress");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(cursor, "firmwareVersion");
            final int _cursorIndexOfSwitchId = CursorUtil.getColumnIndexOrThrow(cursor, "switchId");
            final int _cursorIndexOfMotionSensorSettings = CursorUtil.getColumnIndexOrThrow(cursor, "motionSensorSettings");
            final int _cursorIndexOfTemperatureUnit = CursorUtil.getColumnIndexOrThrow(cursor, "temperatureUnit");
            final int _cursorIndexOfProperties = CursorUtil.getColumnIndexOrThrow(cursor, "properties");
            final DeviceModel _result;
            // Only the first matching row is mapped; any further rows are ignored.
            if (cursor.moveToFirst()) {
                final long _tmpCloudId;
                _tmpCloudId = cursor.getLong(_cursorIndexOfCloudId);
                final com.zalnorel.cbygekit.services.devices.model.DeviceId _tmpId;
                final String _tmp_1;
                if (cursor.isNull(_cursorIndexOfId)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = cursor.getString(_cursorIndexOfId);
                }
                _tmpId = DeviceDao_Impl.this.converters.toDeviceId(_tmp_1);
                final com.zalnorel.cbygekit.foundation.model.MacAddress _tmpWifiMac;
                final String _tmp_2;
                if (cursor.isNull(_cursorIndexOfWifiMac)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = cursor.getString(_cursorIndexOfWifiMac);
                }
                _tmpWifiMac = DeviceDao_Impl.this.converters.toMacAddress(_tmp_2);
                final String _tmpWifiSsid;
                if (cursor.isNull(_cursorIndexOfWifiSsid)) {
                    _tmpWifiSsid = null;
                } else {
                    _tmpWifiSsid = cursor.getString(_cursorIndexOfWifiSsid);
                }
                final int _tmp_3;
                _tmp_3 = cursor.getInt(_cursorIndexOfType);
                final com.zalnorel.cbygekit.product.DeviceType _tmpType;
                _tmpType = DeviceDao_Impl.this.converters.toDeviceType(_tmp_3);
                final int _tmp_4;
                _tmp_4 = cursor.getInt(_cursorIndexOfMeshAddress);
                final com.zalnorel.cbygekit.product.MeshAddress _tmpMeshAddress;
                _tmpMeshAddress = DeviceDao_Impl.this.converters.toMeshAddress(_tmp_4);
                final String _tmpName;
                if (cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = cursor.getString(_cursorIndexOfName);
                }
                final com.zalnorel.cbygekit.services.devices.model.DevicePath _tmpPath;
                final String _tmp_5;
                if (cursor.isNull(_cursorIndexOfPath)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = cursor.getString(_cursorIndexOfPath);
                }
                _tmpPath = DeviceDao_Impl.this.converters.toDevicePath(_tmp_5);
                final com.zalnorel.cbygekit.services.firmware.model.FirmwareVersion _tmpFirmwareVersion;
                final String _tmp_6;
                if (cursor.isNull(_cursorIndexOfFirmwareVersion)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = cursor.getString(_cursorIndexOfFirmwareVersion);
                }
                _tmpFirmwareVersion = DeviceDao_Impl.this.converters.toFirmwareVersion(_tmp_6);
                final Integer _tmpSwitchId;
                if (cursor.isNull(_cursorIndexOfSwitchId)) {
                    _tmpSwitchId = null;
                } else {
                    _tmpSwitchId = cursor.getInt(_cursorIndexOfSwitchId);
                }
                final com.zalnorel.cbygekit.product.MotionSensorSettings _tmpMotionSensorSettings;
                final String _tmp_7;
                if (cursor.isNull(_cursorIndexOfMotionSensorSettings)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = cursor.getString(_cursorIndexOfMotionSensorSettings);
                }
                _tmpMotionSensorSettings = DeviceDao_Impl.this.converters.toMotionSensorSettings(_tmp_7);
                final com.zalnorel.cbygekit.foundation.model.TemperatureUnit _tmpTemperatureUnit;
                final String _tmp_8;
                _tmp_8 = cursor.getString(_cursorIndexOfTemperatureUnit);
                _tmpTemperatureUnit = DeviceDao_Impl.this.temperatureUnitFromString(_tmp_8);
                final Map _tmpProperties;
                final String _tmp_9;
                if (cursor.isNull(_cursorIndexOfProperties)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = cursor.getString(_cursorIndexOfProperties);
                }
                _tmpProperties = DeviceDao_Impl.this.converters.toProperties(_tmp_9);
                _result = new DeviceModel(_tmpCloudId,_tmpId,_tmpWifiMac,_tmpWifiSsid,_tmpType,_tmpMeshAddress,_tmpName,_tmpPath,_tmpFirmwareVersion,_tmpSwitchId,_tmpMotionSensorSettings,_tmpTemperatureUnit,_tmpProperties);
            } else {
                // An empty result maps to null rather than throwing.
                _result = null;
            }
            return _result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Returns a flow that emits the device with this id, or null when no row matches, and emits
     * again whenever the Device table changes.
     */
    @Override
    public Flow<DeviceModel> observe(final DeviceId id) {
        final String sql = "SELECT * FROM Device WHERE id = ?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        // The id is bound once, when observe is called, so every emission of this flow queries the
        // same id.
        final String _tmp = DeviceDao_Impl.this.converters.toString(id);
        if (_tmp == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, _tmp);
        }
        // The table array lists only Device, so only writes to that table make the flow run the
        // callable again. The false means the query is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(db, false, new String[]{"Device"}, (Callable<DeviceModel>)(new Callable<DeviceModel>() {
            @Override
            public DeviceModel call() throws Exception {
                // Runs on every emission, reusing the one bound statement; the mapping repeats the
                // mapping in get.
                final Cursor cursor = DBUtil.query(DeviceDao_Impl.this.db, statement, false, null);
                try {
                    final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(cursor, "cloudId");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int _cursorIndexOfWifiMac = CursorUtil.getColumnIndexOrThrow(cursor, "wifiMac");
                    final int _cursorIndexOfWifiSsid = CursorUtil.getColumnIndexOrThrow(cursor, "wifiSsid");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    final int _cursorIndexOfMeshAddress = CursorUtil.getColumnIndexOrThrow(cursor, "meshAddress");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(cursor, "firmwareVersion");
                    final int _cursorIndexOfSwitchId = CursorUtil.getColumnIndexOrThrow(cursor, "switchId");
                    final int _cursorIndexOfMotionSensorSettings = CursorUtil.getColumnIndexOrThrow(cursor, "motionSensorSettings");
                    final int _cursorIndexOfTemperatureUnit = CursorUtil.getColumnIndexOrThrow(cursor, "temperatureUnit");
                    final int _cursorIndexOfProperties = CursorUtil.getColumnIndexOrThrow(cursor, "properties");
                    final DeviceModel _result;
                    if (cursor.moveToFirst()) {
                        final long _tmpCloudId;
                        _tmpCloudId = cursor.getLong(_cursorIndexOfCloudId);
                        final com.zalnorel.cbygekit.services.devices.model.DeviceId _tmpId;
                        final String _tmp_1;
                        if (cursor.isNull(_cursorIndexOfId)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = cursor.getString(_cursorIndexOfId);
                        }
                        _tmpId = DeviceDao_Impl.this.converters.toDeviceId(_tmp_1);
                        final com.zalnorel.cbygekit.foundation.model.MacAddress _tmpWifiMac;
                        final String _tmp_2;
                        if (cursor.isNull(_cursorIndexOfWifiMac)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = cursor.getString(_cursorIndexOfWifiMac);
                        }
                        _tmpWifiMac = DeviceDao_Impl.this.converters.toMacAddress(_tmp_2);
                        final String _tmpWifiSsid;
                        if (cursor.isNull(_cursorIndexOfWifiSsid)) {
                            _tmpWifiSsid = null;
                        } else {
                            _tmpWifiSsid = cursor.getString(_cursorIndexOfWifiSsid);
                        }
                        final int _tmp_3;
                        _tmp_3 = cursor.getInt(_cursorIndexOfType);
                        final com.zalnorel.cbygekit.product.DeviceType _tmpType;
                        _tmpType = DeviceDao_Impl.this.converters.toDeviceType(_tmp_3);
                        final int _tmp_4;
                        _tmp_4 = cursor.getInt(_cursorIndexOfMeshAddress);
                        final com.zalnorel.cbygekit.product.MeshAddress _tmpMeshAddress;
                        _tmpMeshAddress = DeviceDao_Impl.this.converters.toMeshAddress(_tmp_4);
                        final String _tmpName;
                        if (cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = cursor.getString(_cursorIndexOfName);
                        }
                        final com.zalnorel.cbygekit.services.devices.model.DevicePath _tmpPath;
                        final String _tmp_5;
                        if (cursor.isNull(_cursorIndexOfPath)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = cursor.getString(_cursorIndexOfPath);
                        }
                        _tmpPath = DeviceDao_Impl.this.converters.toDevicePath(_tmp_5);
                        final com.zalnorel.cbygekit.services.firmware.model.FirmwareVersion _tmpFirmwareVersion;
                        final String _tmp_6;
                        if (cursor.isNull(_cursorIndexOfFirmwareVersion)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = cursor.getString(_cursorIndexOfFirmwareVersion);
                        }
                        _tmpFirmwareVersion = DeviceDao_Impl.this.converters.toFirmwareVersion(_tmp_6);
                        final Integer _tmpSwitchId;
                        if (cursor.isNull(_cursorIndexOfSwitchId)) {
                            _tmpSwitchId = null;
                        } else {
                            _tmpSwitchId = cursor.getInt(_cursorIndexOfSwitchId);
                        }
                        final com.zalnorel.cbygekit.product.MotionSensorSettings _tmpMotionSensorSettings;
                        final String _tmp_7;
                        if (cursor.isNull(_cursorIndexOfMotionSensorSettings)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = cursor.getString(_cursorIndexOfMotionSensorSettings);
                        }
                        _tmpMotionSensorSettings = DeviceDao_Impl.this.converters.toMotionSensorSettings(_tmp_7);
                        final com.zalnorel.cbygekit.foundation.model.TemperatureUnit _tmpTemperatureUnit;
                        final String _tmp_8;
                        _tmp_8 = cursor.getString(_cursorIndexOfTemperatureUnit);
                        _tmpTemperatureUnit = DeviceDao_Impl.this.temperatureUnitFromString(_tmp_8);
                        final Map _tmpProperties;
                        final String _tmp_9;
                        if (cursor.isNull(_cursorIndexOfProperties)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = cursor.getString(_cursorIndexOfProperties);
                        }
                        _tmpProperties = DeviceDao_Impl.this.converters.toProperties(_tmp_9);
                        _result = new DeviceModel(_tmpCloudId,_tmpId,_tmpWifiMac,_tmpWifiSsid,_tmpType,_tmpMeshAddress,_tmpName,_tmpPath,_tmpFirmwareVersion,_tmpSwitchId,_tmpMotionSensorSettings,_tmpTemperatureUnit,_tmpProperties);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here. The statement stays acquired because later
                    // emissions run it again.
                    cursor.close();
                }
            }

            // Gives the pooled query back only when the callable is finalized, because it is
            // shared by every run of the flow.
            @Override
            protected void finalize() {
                statement.release();
            }
        }));
    }

    /**
     * Returns a flow of the full device list that is queried again after each change to the Device
     * table. An empty table emits an empty list.
     */
    @Override
    public Flow<List<DeviceModel>> observeAll() {
        final String sql = "SELECT `Device`.`cloudId` AS `cloudId`, `Device`.`id` AS `id`, `Device`.`wifiMac` AS `wifiMac`, `Device`.`wifiSsid` AS `wifiSsid`, `Device`.`type` AS `type`, `Device`.`meshAddress` AS `meshAddress`, `Device`.`name` AS `name`, `Device`.`path` AS `path`, `Device`.`firmwareVersion` AS `firmwareVersion`, `Device`.`switchId` AS `switchId`, `Device`.`motionSensorSettings` AS `motionSensorSettings`, `Device`.`temperatureUnit` AS `temperatureUnit`, `Device`.`properties` AS `properties` FROM Device";
        // Acquired once with no bind arguments and reused by every emission of the flow.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        // Listens to the Device table only, and does not wrap each query in a transaction.
        return CoroutinesRoom.createFlow(db, false, new String[]{"Device"}, (Callable<List<DeviceModel>>)(new Callable<List<DeviceModel>>() {
            @Override
            public List<DeviceModel> call() throws Exception {
                final Cursor cursor = DBUtil.query(DeviceDao_Impl.this.db, statement, false, null);
                try {
                    final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(cursor, "cloudId");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int _cursorIndexOfWifiMac = CursorUtil.getColumnIndexOrThrow(cursor, "wifiMac");
                    final int _cursorIndexOfWifiSsid = CursorUtil.getColumnIndexOrThrow(cursor, "wifiSsid");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    final int _cursorIndexOfMeshAddress = CursorUtil.getColumnIndexOrThrow(cursor, "meshAddress");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(cursor, "firmwareVersion");
                    final int _cursorIndexOfSwitchId = CursorUtil.getColumnIndexOrThrow(cursor, "switchId");
                    final int _cursorIndexOfMotionSensorSettings = CursorUtil.getColumnIndexOrThrow(cursor, "motionSensorSettings");
                    final int _cursorIndexOfTemperatureUnit = CursorUtil.getColumnIndexOrThrow(cursor, "temperatureUnit");
                    final int _cursorIndexOfProperties = CursorUtil.getColumnIndexOrThrow(cursor, "properties");
                    // A new list is built on every emission, so each emitted list is separate from
                    // earlier ones.
                    final List<DeviceModel> _result = new ArrayList<DeviceModel>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final DeviceModel _item;
                        final long _tmpCloudId;
                        _tmpCloudId = cursor.getLong(_cursorIndexOfCloudId);
                        final com.zalnorel.cbygekit.services.devices.model.DeviceId _tmpId;
                        final String _tmp;
                        if (cursor.isNull(_cursorIndexOfId)) {
                            _tmp = null;
                        } else {
                            _tmp = cursor.getString(_cursorIndexOfId);
                        }
                        _tmpId = DeviceDao_Impl.this.converters.toDeviceId(_tmp);
                        final com.zalnorel.cbygekit.foundation.model.MacAddress _tmpWifiMac;
                        final String _tmp_1;
                        if (cursor.isNull(_cursorIndexOfWifiMac)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = cursor.getString(_cursorIndexOfWifiMac);
                        }
                        _tmpWifiMac = DeviceDao_Impl.this.converters.toMacAddress(_tmp_1);
                        final String _tmpWifiSsid;
                        if (cursor.isNull(_cursorIndexOfWifiSsid)) {
                            _tmpWifiSsid = null;
                        } else {
                            _tmpWifiSsid = cursor.getString(_cursorIndexOfWifiSsid);
                        }
                        final int _tmp_2;
                        _tmp_2 = cursor.getInt(_cursorIndexOfType);
                        final com.zalnorel.cbygekit.product.DeviceType _tmpType;
                        _tmpType = DeviceDao_Impl.this.converters.toDeviceType(_tmp_2);
                        final int _tmp_3;
                        _tmp_3 = cursor.getInt(_cursorIndexOfMeshAddress);
                        final com.zalnorel.cbygekit.product.MeshAddress _tmpMeshAddress;
                        _tmpMeshAddress = DeviceDao_Impl.this.converters.toMeshAddress(_tmp_3);
                        final String _tmpName;
                        if (cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = cursor.getString(_cursorIndexOfName);
                        }
                        final com.zalnorel.cbygekit.services.devices.model.DevicePath _tmpPath;
                        final String _tmp_4;
                        if (cursor.isNull(_cursorIndexOfPath)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = cursor.getString(_cursorIndexOfPath);
                        }
                        _tmpPath = DeviceDao_Impl.this.converters.toDevicePath(_tmp_4);
                        final com.zalnorel.cbygekit.services.firmware.model.FirmwareVersion _tmpFirmwareVersion;
                        final String _tmp_5;
                        if (cursor.isNull(_cursorIndexOfFirmwareVersion)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = cursor.getString(_cursorIndexOfFirmwareVersion);
                        }
                        _tmpFirmwareVersion = DeviceDao_Impl.this.converters.toFirmwareVersion(_tmp_5);
                        final Integer _tmpSwitchId;
                        if (cursor.isNull(_cursorIndexOfSwitchId)) {
                            _tmpSwitchId = null;
                        } else {
                            _tmpSwitchId = cursor.getInt(_cursorIndexOfSwitchId);
                        }
                        final com.zalnorel.cbygekit.product.MotionSensorSettings _tmpMotionSensorSettings;
                        final String _tmp_6;
                        if (cursor.isNull(_cursorIndexOfMotionSensorSettings)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = cursor.getString(_cursorIndexOfMotionSensorSettings);
                        }
                        _tmpMotionSensorSettings = DeviceDao_Impl.this.converters.toMotionSensorSettings(_tmp_6);
                        final com.zalnorel.cbygekit.foundation.model.TemperatureUnit _tmpTemperatureUnit;
                        final String _tmp_7;
                        _tmp_7 = cursor.getString(_cursorIndexOfTemperatureUnit);
                        _tmpTemperatureUnit = DeviceDao_Impl.this.temperatureUnitFromString(_tmp_7);
                        final Map _tmpProperties;
                        final String _tmp_8;
                        if (cursor.isNull(_cursorIndexOfProperties)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = cursor.getString(_cursorIndexOfProperties);
                        }
                        _tmpProperties = DeviceDao_Impl.this.converters.toProperties(_tmp_8);
                        _item = new DeviceModel(_tmpCloudId,_tmpId,_tmpWifiMac,_tmpWifiSsid,_tmpType,_tmpMeshAddress,_tmpName,_tmpPath,_tmpFirmwareVersion,_tmpSwitchId,_tmpMotionSensorSettings,_tmpTemperatureUnit,_tmpProperties);
                        _result.add(_item);
                    }
                    // The whole table is mapped before the list is emitted; a failing row
                    // conversion throws out of the callable instead of emitting a partial list.
                    return _result;
                } finally {
                    cursor.close();
                }
            }

            // Releases the shared query only when the callable is finalized, for the same reason
            // as in observe.
            @Override
            protected void finalize() {
                statement.release();
            }
        }));
    }

    /**
     * Reports that no converter instances need to be supplied to this class from outside; the
     * converters field is created directly above instead.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Turns the enum into the exact constant name stored in the temperatureUnit column, and keeps
     * null as null. For example, FAHRENHEIT becomes "FAHRENHEIT".
     */
    private String temperatureUnitToString(TemperatureUnit _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case FAHRENHEIT:
                return "FAHRENHEIT";
            case CELSIUS:
                return "CELSIUS";
            default:
                // Reached only by a constant that has no case above. It throws rather than storing
                // a value that temperatureUnitFromString could not read back.
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    /**
     * Reverses temperatureUnitToString. A null column value gives a null unit, and the known names
     * give their constants.
     */
    private TemperatureUnit temperatureUnitFromString(String _value) {
        if (_value == null) {
            return null;
        } else {
            // A switch on a string compares exact text, so the match is case-sensitive. For
            // example, "CELSIUS" gives CELSIUS, but "celsius" falls to the default and throws.
            switch (_value) {
                case "FAHRENHEIT":
                    return TemperatureUnit.FAHRENHEIT;
                case "CELSIUS":
                    return TemperatureUnit.CELSIUS;
                default:
                    // A stored name that is not listed makes every read of that row throw. Adding
                    // or renaming a constant therefore needs matching cases in both mappers.
                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
            }
        }
    }
}
