/*
 * Persists per-device firmware state keyed by MAC address and reads it back, either once or as a
 * stream. Writes come in three partial shapes: each is a MAC, a device type and an update type
 * plus one group of columns. One binder per shape fills the positional parameters for both its
 * INSERT and its UPDATE. A single Converters instance maps MACs, versions, device types and update
 * types to and from column values. Every write runs through CoroutinesRoom.execute inside an
 * explicit transaction, so a failing statement rolls back and its exception reaches the suspended
 * caller, while reads map cursor columns by name and build any multi-MAC IN list at call time.
 */
package com.zalnorel.cbygekit.services.firmware.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalnorel.cbygekit.foundation.db.Converters;
import com.zalnorel.cbygekit.foundation.model.MacAddress;
import com.zalnorel.cbygekit.product.DeviceType;
import com.zalnorel.cbygekit.services.firmware.entity.DeviceFirmwareEntity;
import com.zalnorel.cbygekit.services.firmware.entity.DeviceFirmwareUpdateEntity;
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateType;
import com.zalnorel.cbygekit.services.firmware.model.FirmwareVersion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Data access for the DeviceFirmware table and the DeviceFirmwareUpdateView. Each partial entity
 * (current version, Wi-Fi update version, check failure) is inserted with ABORT, so an existing row
 * raises a constraint error and the DAO updates it instead.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceFirmwareDao_Impl extends DeviceFirmwareDao {
  // The database that every adapter, shared statement and query in this class is tied to; the
  // constructor hands it to each one.
  private final RoomDatabase __db;

  // One Converters instance serves all binders and cursor readers, so a value is written and read
  // back through the same object.
  private final Converters __converters = new Converters();

  // None of the three insertion adapters ever replaces a row: under OR ABORT any constraint
  // failure aborts the statement and throws, leaving the stored row as it was.
  private final EntityInsertionAdapter<DeviceFirmwareEntity.CurrentVersion> __insertionAdapterOfCurrentVersion;

  private final EntityInsertionAdapter<DeviceFirmwareEntity.WifiUpdateVersion> __insertionAdapterOfWifiUpdateVersion;

  private final EntityInsertionAdapter<DeviceFirmwareEntity.CheckFailure> __insertionAdapterOfCheckFailure;

  // Each update adapter matches rows by deviceMac and sets only its own shape's columns. Updating
  // a CurrentVersion therefore keeps the stored wifiUpdateVersion and checkFailureTimestamp as
  // they are.
  private final EntityDeletionOrUpdateAdapter<DeviceFirmwareEntity.CurrentVersion> __updateAdapterOfCurrentVersion;

  private final EntityDeletionOrUpdateAdapter<DeviceFirmwareEntity.WifiUpdateVersion> __updateAdapterOfWifiUpdateVersion;

  private final EntityDeletionOrUpdateAdapter<DeviceFirmwareEntity.CheckFailure> __updateAdapterOfCheckFailure;

  // Statements with fixed SQL, reused across calls; __execute acquires one per call, binds it and
  // releases it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfSetCurrentVersionTimestamp;

  private final SharedSQLiteStatement __preparedStmtOfClearCurrentVersion;

  private final SharedSQLiteStatement __preparedStmtOfClearWifiUpdateVersion;

  public DeviceFirmwareDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in this SQL fixes the parameter slots that __bindCurrentVersion fills:
    // deviceMac is slot 1 and updateType is slot 5.
    this.__insertionAdapterOfCurrentVersion = new EntityInsertionAdapter<DeviceFirmwareEntity.CurrentVersion>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `DeviceFirmware` (`deviceMac`,`deviceType`,`currentVersion`,`currentVersionTimestamp`,`updateType`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final DeviceFirmwareEntity.CurrentVersion value) {
        __bindCurrentVersion(stmt, value);
      }
    };
    // Same five-slot layout as the current-version insert, with the Wi-Fi version and its
    // timestamp in slots 3 and 4.
    this.__insertionAdapterOfWifiUpdateVersion = new EntityInsertionAdapter<DeviceFirmwareEntity.WifiUpdateVersion>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `DeviceFirmware` (`deviceMac`,`deviceType`,`wifiUpdateVersion`,`wifiUpdateTimestamp`,`updateType`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final DeviceFirmwareEntity.WifiUpdateVersion value) {
        __bindWifiUpdateVersion(stmt, value);
      }
    };
    // Only four columns are listed, so updateType takes slot 4 and no version is bound.
    this.__insertionAdapterOfCheckFailure = new EntityInsertionAdapter<DeviceFirmwareEntity.CheckFailure>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `DeviceFirmware` (`deviceMac`,`deviceType`,`checkFailureTimestamp`,`updateType`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final DeviceFirmwareEntity.CheckFailure value) {
        __bindCheckFailure(stmt, value);
      }
    };
    this.__updateAdapterOfCurrentVersion = new EntityDeletionOrUpdateAdapter<DeviceFirmwareEntity.CurrentVersion>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `DeviceFirmware` SET `deviceMac` = ?,`deviceType` = ?,`currentVersion` = ?,`currentVersionTimestamp` = ?,`updateType` = ? WHERE `deviceMac` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final DeviceFirmwareEntity.CurrentVersion value) {
        __bindCurrentVersion(stmt, value);
        // Slots 1 to 5 are the SET values from the shared binder. Slot 6 is the WHERE deviceMac,
        // given the same MAC, so the key column is rewritten with its own value.
        __bindMac(stmt, 6, value.getDeviceMac());
      }
    };
    this.__updateAdapterOfWifiUpdateVersion = new EntityDeletionOrUpdateAdapter<DeviceFirmwareEntity.WifiUpdateVersion>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `DeviceFirmware` SET `deviceMac` = ?,`deviceType` = ?,`wifiUpdateVersion` = ?,`wifiUpdateTimestamp` = ?,`updateType` = ? WHERE `deviceMac` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final DeviceFirmwareEntity.WifiUpdateVersion value) {
        __bindWifiUpdateVersion(stmt, value);
        // Same layout as the current-version update: five SET values, then the WHERE MAC in slot
        // 6.
        __bindMac(stmt, 6, value.getDeviceMac());
      }
    };
    this.__updateAdapterOfCheckFailure = new EntityDeletionOrUpdateAdapter<DeviceFirmwareEntity.CheckFailure>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `DeviceFirmware` SET `deviceMac` = ?,`deviceType` = ?,`checkFailureTimestamp` = ?,`updateType` = ? WHERE `deviceMac` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final DeviceFirmwareEntity.CheckFailure value) {
        __bindCheckFailure(stmt, value);
        // The CheckFailure SET list has four values, so its WHERE MAC goes in slot 5. This slot
        // number must follow the SET list's length if columns are added or removed.
        __bindMac(stmt, 5, value.getDeviceMac());
      }
    };
    this.__preparedStmtOfSetCurrentVersionTimestamp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE DeviceFirmware SET currentVersionTimestamp = ? WHERE deviceMac = ?";
      }
    };
    this.__preparedStmtOfClearCurrentVersion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets currentVersion to NULL while writing the caller's timestamp, so the row keeps a
        // time for the cleared value.
        return "UPDATE DeviceFirmware SET currentVersion = NULL, currentVersionTimestamp = ? WHERE deviceMac = ?";
      }
    };
    this.__preparedStmtOfClearWifiUpdateVersion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The SET columns appear in a different order than in the statement above, but the
        // parameters do not: the timestamp is slot 1 and the MAC slot 2, which __execute relies
        // on.
        return "UPDATE DeviceFirmware SET wifiUpdateTimestamp = ?, wifiUpdateVersion = NULL WHERE deviceMac = ?";
      }
    };
  }

  // Binds a MAC through the converter and binds SQL NULL when the converter returns null. In a
  // WHERE deviceMac = ? clause, NULL matches no row.
  private void __bindMac(final SupportSQLiteStatement stmt, final int index, final MacAddress mac) {
    final String _tmp = __converters.fromMacAddress(mac);
    if (_tmp == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, _tmp);
    }
  }

  // Same null handling for versions; the readers pass a NULL column to toFirmwareVersion as null.
  private void __bindVersion(final SupportSQLiteStatement stmt, final int index, final FirmwareVersion version) {
    final String _tmp = __converters.toString(version);
    if (_tmp == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, _tmp);
    }
  }

  // Fills slots 1 to 5 in the column order shared by the insert and the update SQL, so one binder
  // serves both; the update adapter binds slot 6 itself.
  private void __bindCurrentVersion(final SupportSQLiteStatement stmt, final DeviceFirmwareEntity.CurrentVersion value) {
    __bindMac(stmt, 1, value.getDeviceMac());
    // Device type and update type are stored as integers from the converter, and the readers map
    // them back from getInt.
    stmt.bindLong(2, __converters.toInt(value.getDeviceType()));
    __bindVersion(stmt, 3, value.getCurrentVersion());
    stmt.bindLong(4, value.getCurrentVersionTimestamp());
    stmt.bindLong(5, __converters.toInt(value.getUpdateType()));
  }

  private void __bindWifiUpdateVersion(final SupportSQLiteStatement stmt, final DeviceFirmwareEntity.WifiUpdateVersion value) {
    __bindMac(stmt, 1, value.getDeviceMac());
    stmt.bindLong(2, __converters.toInt(value.getDeviceType()));
    __bindVersion(stmt, 3, value.getWifiUpdateVersion());
    stmt.bindLong(4, value.getWifiUpdateTimestamp());
    stmt.bindLong(5, __converters.toInt(value.getUpdateType()));
  }

  // Four slots only, so a caller that adds a WHERE parameter must use slot 5.
  private void __bindCheckFailure(final SupportSQLiteStatement stmt, final DeviceFirmwareEntity.CheckFailure value) {
    __bindMac(stmt, 1, value.getDeviceMac());
    stmt.bindLong(2, __converters.toInt(value.getDeviceType()));
    stmt.bindLong(3, value.getCheckFailureTimestamp());
    stmt.bindLong(4, __converters.toInt(value.getUpdateType()));
  }

  // Runs one insert as a suspending call inside its own transaction. If insert throws, for
  // instance on the OR ABORT constraint error, setTransactionSuccessful is skipped, endTransaction
  // rolls back and the exception propagates to the caller.
  private <T> Object __write(final EntityInsertionAdapter<T> adapter, final T entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          adapter.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Overload for update adapters, chosen by the adapter's static type. handle runs the UPDATE for
  // the one entity, with the same rollback-on-failure path as the insert overload.
  private <T> Object __write(final EntityDeletionOrUpdateAdapter<T> adapter, final T entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          adapter.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Binds the timestamp first and the MAC second, as both UPDATE statements above expect.
  private Object __execute(final SharedSQLiteStatement statement, final MacAddress deviceMac,
      final long timestamp, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction opens. The finally releases
        // it after endTransaction, so the shared instance is returned even when the update throws.
        final SupportSQLiteStatement _stmt = statement.acquire();
        _stmt.bindLong(1, timestamp);
        __bindMac(_stmt, 2, deviceMac);
        __db.beginTransaction();
        try {
          // Changes zero rows, without error, when no row has the given MAC.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          statement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Each insert or update override only pairs its entity shape with the matching adapter. The
  // returned Object is the suspend result of CoroutinesRoom.execute.
  @Override
  protected Object insert(final DeviceFirmwareEntity.CurrentVersion entity, final Continuation<? super Unit> $completion) {
    return __write(__insertionAdapterOfCurrentVersion, entity, $completion);
  }

  @Override
  protected Object insert(final DeviceFirmwareEntity.WifiUpdateVersion entity, final Continuation<? super Unit> $completion) {
    return __write(__insertionAdapterOfWifiUpdateVersion, entity, $completion);
  }

  @Override
  protected Object insert(final DeviceFirmwareEntity.CheckFailure entity, final Continuation<? super Unit> $completion) {
    return __write(__insertionAdapterOfCheckFailure, entity, $completion);
  }

  // An update with no row for the MAC succeeds and changes nothing; only rows whose deviceMac
  // matches are touched.
  @Override
  protected Object update(final DeviceFirmwareEntity.CurrentVersion entity, final Continuation<? super Unit> $completion) {
    return __write(__updateAdapterOfCurrentVersion, entity, $completion);
  }

  @Override
  protected Object update(final DeviceFirmwareEntity.WifiUpdateVersion entity, final Continuation<? super Unit> $completion) {
    return __write(__updateAdapterOfWifiUpdateVersion, entity, $completion);
  }

  @Override
  protected Object update(final DeviceFirmwareEntity.CheckFailure entity, final Continuation<? super Unit> $completion) {
    return __write(__updateAdapterOfCheckFailure, entity, $completion);
  }

  // Touches only currentVersionTimestamp; the stored version is left as it is.
  @Override
  public Object setCurrentVersionTimestamp(final MacAddress deviceMac, final long timestamp,
      final Continuation<? super Unit> $completion) {
    return __execute(__preparedStmtOfSetCurrentVersionTimestamp, deviceMac, timestamp, $completion);
  }

  @Override
  public Object clearCurrentVersion(final MacAddress deviceMac, final long timestamp,
      final Continuation<? super Unit> $completion) {
    return __execute(__preparedStmtOfClearCurrentVersion, deviceMac, timestamp, $completion);
  }

  // Shares its call shape with the two methods above, and only the statement differs, so all three
  // depend on the timestamp-then-MAC slot order.
  @Override
  protected Object clearWifiUpdateVersion(final MacAddress deviceMac, final long timestamp,
      final Continuation<? super Unit> $completion) {
    return __execute(__preparedStmtOfClearWifiUpdateVersion, deviceMac, timestamp, $completion);
  }

  // Builds "<prefix>(?,?,...)" with one placeholder per MAC and binds them in order.
  private RoomSQLiteQuery __queryByMacs(final String prefix, final Collection<MacAddress> deviceMacs) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(prefix);
    final int _inputSize = deviceMacs.size();
    // For three MACs this appends "?,?,?", giving deviceMac IN (?,?,?). For an empty collection it
    // appends nothing, and SQLite treats IN () as false, so no row matches.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // acquire receives the argument count so the query holds one slot per MAC. Binding starts at 1
    // and follows the collection's iteration order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    int _argIndex = 1;
    for (MacAddress _item : deviceMacs) {
      final String _tmp = __converters.fromMacAddress(_item);
      // This binds into a RoomSQLiteQuery rather than a SupportSQLiteStatement, so it repeats the
      // null check instead of calling __bindMac.
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex++;
    }
    return _statement;
  }

  @Override
  public Object deleteDeviceUpdates(final Collection<MacAddress> deviceMacs,
      final Continuation<? super Unit> $completion) {
    // The statement is compiled per call rather than shared, because its placeholder count follows
    // the collection size. It is closed in the finally once the transaction has ended.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM DeviceFirmware WHERE deviceMac IN (");
        StringUtil.appendPlaceholders(_stringBuilder, deviceMacs.size());
        _stringBuilder.append(")");
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (MacAddress _item : deviceMacs) {
          __bindMac(_stmt, _argIndex, _item);
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          _stmt.close();
        }
      }
    }, $completion);
  }

  @Override
  public Object listDeviceFirmware(final Collection<MacAddress> deviceMacs,
      final Continuation<? super List<DeviceFirmwareEntity>> $completion) {
    // The query is built and bound on the calling side before execute runs the callable, and the
    // finally releases it after the single read.
    final RoomSQLiteQuery _statement = __queryByMacs("SELECT * FROM DeviceFirmware WHERE deviceMac IN (", deviceMacs);
    // The cancellation signal lets cancelling the coroutine cancel the running query; false means
    // the read runs without a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DeviceFirmwareEntity>>() {
      @Override
      public List<DeviceFirmwareEntity> call() throws Exception {
        try {
          return __readDeviceFirmware(DBUtil.query(__db, _statement, false, _cancellationSignal));
        } finally {
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getDeviceFirmware(final MacAddress deviceMac,
      final Continuation<? super DeviceFirmwareEntity> $completion) {
    // LIMIT 1 caps the read at one row. The shared reader still returns a list, so an empty list
    // becomes null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DeviceFirmware WHERE deviceMac = ? LIMIT 1", 1);
    final String _tmp = __converters.fromMacAddress(deviceMac);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DeviceFirmwareEntity>() {
      @Override
      public DeviceFirmwareEntity call() throws Exception {
        try {
          final List<DeviceFirmwareEntity> _list =
              __readDeviceFirmware(DBUtil.query(__db, _statement, false, _cancellationSignal));
          return _list.isEmpty() ? null : _list.get(0);
        } finally {
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<DeviceFirmwareUpdateEntity>> observeDeviceUpdates(final Collection<MacAddress> deviceMacs) {
    final RoomSQLiteQuery _statement = __queryByMacs("SELECT * FROM DeviceFirmwareUpdateView WHERE deviceMac IN (", deviceMacs);
    // The Flow runs the callable when collected and again each time DeviceFirmwareUpdateView is
    // invalidated, reusing the same bound query on every run.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"DeviceFirmwareUpdateView"}, new Callable<List<DeviceFirmwareUpdateEntity>>() {
      @Override
      public List<DeviceFirmwareUpdateEntity> call() throws Exception {
        // No cancellation signal is passed here, unlike in the one-shot reads.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMac");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfUpdateType = CursorUtil.getColumnIndexOrThrow(_cursor, "updateType");
          final int _cursorIndexOfCurrentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "currentVersion");
          final int _cursorIndexOfCurrentVersionTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "currentVersionTimestamp");
          final int _cursorIndexOfWifiUpdateVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiUpdateVersion");
          final int _cursorIndexOfWifiUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiUpdateTimestamp");
          final int _cursorIndexOfBleUpdateVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "bleUpdateVersion");
          final int _cursorIndexOfBleUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "bleUpdateTimestamp");
          final int _cursorIndexOfCheckFailureTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "checkFailureTimestamp");
          // Sized to the cursor's row count so the list need not grow while filling.
          final List<DeviceFirmwareUpdateEntity> _result = new ArrayList<DeviceFirmwareUpdateEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // Text columns are checked with isNull so that the converter receives null instead of
            // a string; numeric columns are read directly.
            final MacAddress _tmpDeviceMac = __converters.toMacAddress(_cursor.isNull(_cursorIndexOfDeviceMac) ? null : _cursor.getString(_cursorIndexOfDeviceMac));
            final DeviceType _tmpDeviceType = __converters.toDeviceType(_cursor.getInt(_cursorIndexOfDeviceType));
            final FirmwareUpdateType _tmpUpdateType = __converters.toFirmwareUpdateType(_cursor.getInt(_cursorIndexOfUpdateType));
            final FirmwareVersion _tmpCurrentVersion = __converters.toFirmwareVersion(_cursor.isNull(_cursorIndexOfCurrentVersion) ? null : _cursor.getString(_cursorIndexOfCurrentVersion));
            final long _tmpCurrentVersionTimestamp = _cursor.getLong(_cursorIndexOfCurrentVersionTimestamp);
            final FirmwareVersion _tmpWifiUpdateVersion = __converters.toFirmwareVersion(_cursor.isNull(_cursorIndexOfWifiUpdateVersion) ? null : _cursor.getString(_cursorIndexOfWifiUpdateVersion));
            final long _tmpWifiUpdateTimestamp = _cursor.getLong(_cursorIndexOfWifiUpdateTimestamp);
            // Unlike __readDeviceFirmware, this view also carries the BLE update version and its
            // timestamp.
            final FirmwareVersion _tmpBleUpdateVersion = __converters.toFirmwareVersion(_cursor.isNull(_cursorIndexOfBleUpdateVersion) ? null : _cursor.getString(_cursorIndexOfBleUpdateVersion));
            final long _tmpBleUpdateTimestamp = _cursor.getLong(_cursorIndexOfBleUpdateTimestamp);
            final long _tmpCheckFailureTimestamp = _cursor.getLong(_cursorIndexOfCheckFailureTimestamp);
            // Argument order must match the DeviceFirmwareUpdateEntity constructor: MAC, device
            // type, update type, then the version and timestamp pairs, then the failure timestamp.
            _result.add(new DeviceFirmwareUpdateEntity(_tmpDeviceMac,_tmpDeviceType,_tmpUpdateType,_tmpCurrentVersion,_tmpCurrentVersionTimestamp,_tmpWifiUpdateVersion,_tmpWifiUpdateTimestamp,_tmpBleUpdateVersion,_tmpBleUpdateTimestamp,_tmpCheckFailureTimestamp));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released only when this callable is finalized, because every re-run of the
      // Flow needs it still bound.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Shared by listDeviceFirmware and getDeviceFirmware. It resolves each column index by name
  // once, throwing if a column is missing, then maps every row. It owns the cursor and closes it
  // in the finally, even when mapping throws.
  private List<DeviceFirmwareEntity> __readDeviceFirmware(final Cursor _cursor) {
    try {
      final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMac");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfUpdateType = CursorUtil.getColumnIndexOrThrow(_cursor, "updateType");
      final int _cursorIndexOfCurrentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "currentVersion");
      final int _cursorIndexOfCurrentVersionTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "currentVersionTimestamp");
      final int _cursorIndexOfWifiUpdateVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiUpdateVersion");
      final int _cursorIndexOfWifiUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiUpdateTimestamp");
      final int _cursorIndexOfCheckFailureTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "checkFailureTimestamp");
      final List<DeviceFirmwareEntity> _result = new ArrayList<DeviceFirmwareEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MacAddress _tmpDeviceMac = __converters.toMacAddress(_cursor.isNull(_cursorIndexOfDeviceMac) ? null : _cursor.getString(_cursorIndexOfDeviceMac));
        final DeviceType _tmpDeviceType = __converters.toDeviceType(_cursor.getInt(_cursorIndexOfDeviceType));
        final FirmwareUpdateType _tmpUpdateType = __converters.toFirmwareUpdateType(_cursor.getInt(_cursorIndexOfUpdateType));
        final FirmwareVersion _tmpCurrentVersion = __converters.toFirmwareVersion(_cursor.isNull(_cursorIndexOfCurrentVersion) ? null : _cursor.getString(_cursorIndexOfCurrentVersion));
        final long _tmpCurrentVersionTimestamp = _cursor.getLong(_cursorIndexOfCurrentVersionTimestamp);
        final FirmwareVersion _tmpWifiUpdateVersion = __converters.toFirmwareVersion(_cursor.isNull(_cursorIndexOfWifiUpdateVersion) ? null : _cursor.getString(_cursorIndexOfWifiUpdateVersion));
        final long _tmpWifiUpdateTimestamp = _cursor.getLong(_cursorIndexOfWifiUpdateTimestamp);
        final long _tmpCheckFailureTimestamp = _cursor.getLong(_cursorIndexOfCheckFailureTimestamp);
        // Argument order must match the DeviceFirmwareEntity constructor, which has no BLE fields,
        // unlike the view entity.
        _result.add(new DeviceFirmwareEntity(_tmpDeviceMac,_tmpDeviceType,_tmpUpdateType,_tmpCurrentVersion,_tmpCurrentVersionTimestamp,_tmpWifiUpdateVersion,_tmpWifiUpdateTimestamp,_tmpCheckFailureTimestamp));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Always returns an empty list; __converters is created inside this class rather than supplied
  // to it.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
