/*
 * Stores and reads StandaloneDeviceModel rows in the StandaloneDevice table of a Room database.
 * Writes go through an insertion adapter that upserts all nine columns, a deletion adapter keyed
 * on id, or a shared statement that clears the table, and each write runs in its own transaction.
 * Reads bind the id through the shared Converters instance, run the query with DBUtil and rebuild
 * each cursor row into a model by column name, converting id, firmware version, path, device type
 * and wifi MAC through the same Converters. The two observe methods wrap that row mapping in Room
 * coroutine flows that re-run the query whenever the StandaloneDevice table changes.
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
import com.zalnorel.cbygekit.foundation.model.MacAddress;
import com.zalnorel.cbygekit.product.DeviceType;
import com.zalnorel.cbygekit.services.firmware.model.FirmwareVersion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Suppresses unchecked and deprecation warnings across the whole class, so new warnings of those
 * kinds added here will not show up at build time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StandaloneDeviceDao_Impl implements StandaloneDeviceDao {
  // Owns the connection, transactions and table invalidation tracking; the two adapters and the
  // shared delete statement are all built against this same instance in the constructor.
  private final RoomDatabase __db;

  // Prepared once and reused by both replace overloads; because its statement is INSERT OR
  // REPLACE, writing a model whose id already exists overwrites that row instead of failing on the
  // key.
  private final EntityInsertionAdapter<StandaloneDeviceModel> __insertionAdapterOfStandaloneDeviceModel;

  // Matches rows on the id column only, so every other field of the model passed to delete is
  // ignored when choosing what to remove.
  private final EntityDeletionOrUpdateAdapter<StandaloneDeviceModel> __deletionAdapterOfStandaloneDeviceModel;

  // Reused across calls through acquire and release, so deleteAll must hand it back in its finally
  // block or later callers cannot get the shared statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the adapters and statement against the given database; their bind methods use
  // __converters, whose field initializer Java runs before this constructor body, so it is set
  // before any adapter is created or used.
  public StandaloneDeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStandaloneDeviceModel = new EntityInsertionAdapter<StandaloneDeviceModel>(__db) {
      @Override
      public String createQuery() {
        // Placeholder positions are fixed: 1 id, 2 externalUuid, 3 firmwareVersion, 4 name, 5
        // path, 6 switchId, 7 deviceType, 8 wifiSsid, 9 wifiMac; bind below must use exactly these
        // indices or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `StandaloneDevice` (`id`,`externalUuid`,`firmwareVersion`,`name`,`path`,`switchId`,`deviceType`,`wifiSsid`,`wifiMac`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StandaloneDeviceModel value) {
        // The id is stored as text produced by Converters; get, observe and delete convert their
        // ids the same way, which is what lets their WHERE clauses match the stored value.
        final String _tmp = __converters.fromDeviceId(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getExternalUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExternalUuid());
        }
        // Firmware version is stored as a string from Converters.toString and read back by
        // toFirmwareVersion, so both directions must stay in step.
        final String _tmp_1 = __converters.toString(value.getFirmwareVersion());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        // The path type is stored as text; toDevicePath on the read side must accept whatever
        // fromDevicePath writes here.
        final String _tmp_2 = __converters.fromDevicePath(value.getPath());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        // Bound with no null branch, and read back with getInt in every query below.
        stmt.bindLong(6, value.getSwitchId());
        // Device type is kept as an integer from Converters.toInt and turned back into a
        // DeviceType by toDeviceType, again without a null branch on either side.
        stmt.bindLong(7, __converters.toInt(value.getDeviceType()));
        if (value.getWifiSsid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWifiSsid());
        }
        // The MAC address is kept as text and rebuilt by toMacAddress on read.
        final String _tmp_3 = __converters.fromMacAddress(value.getWifiMac());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
        }
      }
    };
    this.__deletionAdapterOfStandaloneDeviceModel = new EntityDeletionOrUpdateAdapter<StandaloneDeviceModel>(__db) {
      @Override
      public String createQuery() {
        // One placeholder, filled with the converted id; if no row has that id the statement
        // changes nothing and no error is raised.
        return "DELETE FROM `StandaloneDevice` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StandaloneDeviceModel value) {
        // Uses the same id conversion as the insert so the text compared in WHERE equals the text
        // that was stored.
        final String _tmp = __converters.fromDeviceId(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so executing it removes every row in the table.
        final String _query = "DELETE FROM StandaloneDevice";
        return _query;
      }
    };
  }

  // One Converters instance shared by the adapters and by every read method; it is the single
  // place where model types are turned into column values and back.
  private final Converters __converters = new Converters();

  @Override
  public void replace(final StandaloneDeviceModel device) {
    // Room checks that this blocking call is not made while a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the insert returns normally; endTransaction in
    // finally then commits, or rolls back if the insert threw.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStandaloneDeviceModel.insert(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(final List<StandaloneDeviceModel> device) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStandaloneDeviceModel.insert(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final StandaloneDeviceModel device) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfStandaloneDeviceModel.handle(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released only after
    // endTransaction, both in the finally path, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public StandaloneDeviceModel get(final StandaloneDeviceId id) {
    final String _sql = "SELECT * FROM StandaloneDevice WHERE id = ?";
    // Takes a pooled query with one bind slot; it must be released after use, which the finally
    // block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __converters.fromDeviceId(id);
    // When Converters yields null the argument is bound as NULL; in SQL, id = NULL is never true,
    // so the query returns no rows and get returns null.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before reading; a missing column throws here
      // rather than returning a partial model.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExternalUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "externalUuid");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfSwitchId = CursorUtil.getColumnIndexOrThrow(_cursor, "switchId");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfWifiSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiSsid");
      final int _cursorIndexOfWifiMac = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiMac");
      final StandaloneDeviceModel _result;
      // Only the first row is read; any further rows sharing the id would be ignored.
      if(_cursor.moveToFirst()) {
        final StandaloneDeviceId _tmp_1;
        final String _tmp_2;
        // Nullable text columns are checked with isNull first, so a NULL column reaches the
        // converter as a Java null instead of going through getString.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfId);
        }
        _tmp_1 = __converters.toStandaloneDeviceId(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfExternalUuid)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfExternalUuid);
        }
        final FirmwareVersion _tmp_4;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfFirmwareVersion);
        }
        _tmp_4 = __converters.toFirmwareVersion(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfName);
        }
        final DevicePath _tmp_7;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfPath);
        }
        _tmp_7 = __converters.toDevicePath(_tmp_8);
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfSwitchId);
        final DeviceType _tmp_10;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfDeviceType);
        _tmp_10 = __converters.toDeviceType(_tmp_11);
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfWifiSsid)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfWifiSsid);
        }
        final MacAddress _tmp_13;
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfWifiMac)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfWifiMac);
        }
        _tmp_13 = __converters.toMacAddress(_tmp_14);
        // Arguments are positional and must follow the model constructor's parameter order: id,
        // externalUuid, firmware, name, path, switchId, type, ssid, MAC.
        _result = new StandaloneDeviceModel(_tmp_1,_tmp_3,_tmp_4,_tmp_6,_tmp_7,_tmp_9,_tmp_10,_tmp_12,_tmp_13);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even when a converter throws
      // while building the model.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StandaloneDeviceModel> getAll() {
    // Lists every column with an alias equal to its name, so the name lookups below find the same
    // nine columns as SELECT * does in get.
    final String _sql = "SELECT `StandaloneDevice`.`id` AS `id`, `StandaloneDevice`.`externalUuid` AS `externalUuid`, `StandaloneDevice`.`firmwareVersion` AS `firmwareVersion`, `StandaloneDevice`.`name` AS `name`, `StandaloneDevice`.`path` AS `path`, `StandaloneDevice`.`switchId` AS `switchId`, `StandaloneDevice`.`deviceType` AS `deviceType`, `StandaloneDevice`.`wifiSsid` AS `wifiSsid`, `StandaloneDevice`.`wifiMac` AS `wifiMac` FROM StandaloneDevice";
    // The query has zero bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExternalUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "externalUuid");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfSwitchId = CursorUtil.getColumnIndexOrThrow(_cursor, "switchId");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfWifiSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiSsid");
      final int _cursorIndexOfWifiMac = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiMac");
      // Sized from the cursor's row count; an empty table yields an empty list, never null.
      final List<StandaloneDeviceModel> _result = new ArrayList<StandaloneDeviceModel>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // stops when it returns false.
      while(_cursor.moveToNext()) {
        final StandaloneDeviceModel _item;
        final StandaloneDeviceId _tmp;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfId);
        }
        _tmp = __converters.toStandaloneDeviceId(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfExternalUuid)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfExternalUuid);
        }
        final FirmwareVersion _tmp_3;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfFirmwareVersion);
        }
        _tmp_3 = __converters.toFirmwareVersion(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfName);
        }
        final DevicePath _tmp_6;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfPath);
        }
        _tmp_6 = __converters.toDevicePath(_tmp_7);
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfSwitchId);
        final DeviceType _tmp_9;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfDeviceType);
        _tmp_9 = __converters.toDeviceType(_tmp_10);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfWifiSsid)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfWifiSsid);
        }
        final MacAddress _tmp_12;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfWifiMac)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfWifiMac);
        }
        _tmp_12 = __converters.toMacAddress(_tmp_13);
        _item = new StandaloneDeviceModel(_tmp,_tmp_2,_tmp_3,_tmp_5,_tmp_6,_tmp_8,_tmp_9,_tmp_11,_tmp_12);
        // Each row becomes its own model; rows are added in cursor order and none are filtered
        // out.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<StandaloneDeviceModel> observe(final StandaloneDeviceId id) {
    final String _sql = "SELECT * FROM StandaloneDevice WHERE id = ?";
    // The id is bound once when observe is called, and the same bound query is reused on every
    // re-run of the flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __converters.fromDeviceId(id);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // The table-name array tells Room which table's changes trigger a re-query; the false argument
    // means each run is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"StandaloneDevice"}, new Callable<StandaloneDeviceModel>() {
      @Override
      public StandaloneDeviceModel call() throws Exception {
        // Each run opens a fresh cursor and closes it in finally, but keeps the query, since later
        // runs still need it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfExternalUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "externalUuid");
          final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfSwitchId = CursorUtil.getColumnIndexOrThrow(_cursor, "switchId");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfWifiSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiSsid");
          final int _cursorIndexOfWifiMac = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiMac");
          final StandaloneDeviceModel _result;
          // As in get, only the first matching row is turned into a model, and no match emits
          // null.
          if(_cursor.moveToFirst()) {
            final StandaloneDeviceId _tmp_1;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfId);
            }
            _tmp_1 = __converters.toStandaloneDeviceId(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfExternalUuid)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfExternalUuid);
            }
            final FirmwareVersion _tmp_4;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfFirmwareVersion);
            }
            _tmp_4 = __converters.toFirmwareVersion(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfName);
            }
            final DevicePath _tmp_7;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfPath);
            }
            _tmp_7 = __converters.toDevicePath(_tmp_8);
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfSwitchId);
            final DeviceType _tmp_10;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfDeviceType);
            _tmp_10 = __converters.toDeviceType(_tmp_11);
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfWifiSsid)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfWifiSsid);
            }
            final MacAddress _tmp_13;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfWifiMac)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfWifiMac);
            }
            _tmp_13 = __converters.toMacAddress(_tmp_14);
            _result = new StandaloneDeviceModel(_tmp_1,_tmp_3,_tmp_4,_tmp_6,_tmp_7,_tmp_9,_tmp_10,_tmp_12,_tmp_13);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<StandaloneDeviceModel>> observeAll() {
    final String _sql = "SELECT `StandaloneDevice`.`id` AS `id`, `StandaloneDevice`.`externalUuid` AS `externalUuid`, `StandaloneDevice`.`firmwareVersion` AS `firmwareVersion`, `StandaloneDevice`.`name` AS `name`, `StandaloneDevice`.`path` AS `path`, `StandaloneDevice`.`switchId` AS `switchId`, `StandaloneDevice`.`deviceType` AS `deviceType`, `StandaloneDevice`.`wifiSsid` AS `wifiSsid`, `StandaloneDevice`.`wifiMac` AS `wifiMac` FROM StandaloneDevice";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each emission runs the unparameterized query again and builds a new list; an empty table
    // emits an empty list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"StandaloneDevice"}, new Callable<List<StandaloneDeviceModel>>() {
      @Override
      public List<StandaloneDeviceModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfExternalUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "externalUuid");
          final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfSwitchId = CursorUtil.getColumnIndexOrThrow(_cursor, "switchId");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfWifiSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiSsid");
          final int _cursorIndexOfWifiMac = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiMac");
          // Preallocated to the cursor's row count, the same as in getAll.
          final List<StandaloneDeviceModel> _result = new ArrayList<StandaloneDeviceModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StandaloneDeviceModel _item;
            final StandaloneDeviceId _tmp_1;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfId);
            }
            _tmp_1 = __converters.toStandaloneDeviceId(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfExternalUuid)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfExternalUuid);
            }
            final FirmwareVersion _tmp_4;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfFirmwareVersion);
            }
            _tmp_4 = __converters.toFirmwareVersion(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfName);
            }
            final DevicePath _tmp_7;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfPath);
            }
            _tmp_7 = __converters.toDevicePath(_tmp_8);
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfSwitchId);
            final DeviceType _tmp_10;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfDeviceType);
            _tmp_10 = __converters.toDeviceType(_tmp_11);
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfWifiSsid)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfWifiSsid);
            }
            final MacAddress _tmp_13;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfWifiMac)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfWifiMac);
            }
            _tmp_13 = __converters.toMacAddress(_tmp_14);
            _item = new StandaloneDeviceModel(_tmp_1,_tmp_3,_tmp_4,_tmp_6,_tmp_7,_tmp_9,_tmp_10,_tmp_12,_tmp_13);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty immutable list, so this class reports no converter classes as required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
