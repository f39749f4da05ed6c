/*
 * Maps UnknownDevice objects to and from rows of the UnknownDevice table. Writes use adapters and
 * a shared DELETE statement prepared in the constructor. Each write runs in its own transaction
 * that commits only if the statement finishes without throwing. getAll and get query once on the
 * calling thread. observeAll and observe return flows that run their query again whenever the
 * UnknownDevice table changes. Only locationId passes through Converters; cloudId and the device
 * type value are stored as plain integers.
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
import com.zalnorel.cbygekit.services.locations.LocationId;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of UnknownDeviceDao over the UnknownDevice table of CoreDatabase_Impl, keyed by
 * cloudId; the device type value is stored in the deviceType column.
 */
public final class UnknownDeviceDao_Impl extends UnknownDeviceDao {
  /**
   * The database on which all statements, queries and transactions here run.
   */
  private final RoomDatabase __db;

  /**
   * Because the statement is INSERT OR REPLACE, writing a device whose cloudId is already stored
   * replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<UnknownDevice> __insertionAdapterOfUnknownDevice;

  /**
   * Matches on cloudId only; the other fields of the passed device don't affect which row is
   * deleted.
   */
  private final EntityDeletionOrUpdateAdapter<UnknownDevice> __deletionAdapterOfUnknownDevice;

  /**
   * A single compiled DELETE statement, lent to each deleteAll call and returned afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final Converters __converters = new Converters();

  public UnknownDeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnknownDevice = new EntityInsertionAdapter<UnknownDevice>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `UnknownDevice` (`cloudId`,`deviceType`,`mac`,`displayName`,`locationId`,`json`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnknownDevice value) {
        // cloudId and the device type value are bound as longs with no conversion.
        stmt.bindLong(1, value.getCloudId());
        stmt.bindLong(2, value.getDeviceTypeValue());
        // A null mac or displayName is stored as SQL NULL.
        if (value.getMac() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMac());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayName());
        }
        // locationId becomes an int through Converters before binding; reads reverse it with
        // toLocationId.
        final int _tmp = __converters.fromLocationId(value.getLocationId());
        stmt.bindLong(5, _tmp);
        stmt.bindString(6, value.getJson());
      }
    };
    this.__deletionAdapterOfUnknownDevice = new EntityDeletionOrUpdateAdapter<UnknownDevice>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `UnknownDevice` WHERE `cloudId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnknownDevice value) {
        stmt.bindLong(1, value.getCloudId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `UnknownDevice`";
        return _query;
      }
    };
  }

  @Override
  public void replace(final UnknownDevice model) {
    // Room refuses this blocking write when the thread is inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, the commit flag is never set and endTransaction rolls the row back.
      __insertionAdapterOfUnknownDevice.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(final List<UnknownDevice> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so its rows are stored all together or not at all;
      // an empty list changes nothing.
      __insertionAdapterOfUnknownDevice.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UnknownDevice model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // No row with this cloudId is not an error; the transaction still commits.
      __deletionAdapterOfUnknownDevice.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the statement goes
    // back even if the delete throws.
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
  public Flow<List<UnknownDevice>> observeAll() {
    final String _sql = "SELECT * FROM `UnknownDevice`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs at start and again on every invalidation of the UnknownDevice table, for example after
    // replace, delete or deleteAll, emitting the whole table each time.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"UnknownDevice"}, new Callable<List<UnknownDevice>>() {
      @Override
      public List<UnknownDevice> call() throws Exception {
        // A fresh cursor for each run; the bound statement is reused by every run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so a column missing from the table throws before any
          // row is read.
          final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
          final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
          // Sized to the row count; an empty table emits an empty list, not null.
          final List<UnknownDevice> _result = new ArrayList<UnknownDevice>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UnknownDevice _item;
            final long _tmpCloudId;
            _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
            final int _tmpDeviceType;
            _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
            final String _tmpMac;
            if (_cursor.isNull(_cursorIndexOfMac)) {
              _tmpMac = null;
            } else {
              _tmpMac = _cursor.getString(_cursorIndexOfMac);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final LocationId _tmpLocationId;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLocationId);
            // The stored int is turned back into a LocationId by the same converter used on write.
            _tmpLocationId = __converters.toLocationId(_tmp);
            final String _tmpJson;
            // A NULL json is read back as null.
            if (_cursor.isNull(_cursorIndexOfJson)) {
              _tmpJson = null;
            } else {
              _tmpJson = _cursor.getString(_cursorIndexOfJson);
            }
            // Arguments follow the constructor order: cloudId, device type value, mac,
            // displayName, locationId, json.
            _item = new UnknownDevice(_tmpCloudId,_tmpDeviceType,_tmpMac,_tmpDisplayName,_tmpLocationId,_tmpJson);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on each run even when a row fails to convert.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement serves every run, so it is returned to the pool only when this Callable is
        // finalized.
        _statement.release();
      }
    });
  }

  @Override
  public List<UnknownDevice> getAll() {
    final String _sql = "SELECT * FROM `UnknownDevice`";
    // A pooled query with no arguments; finally returns it after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Like the writes, this blocking read refuses to run inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly, not copied, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final List<UnknownDevice> _result = new ArrayList<UnknownDevice>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UnknownDevice _item;
        final long _tmpCloudId;
        _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
        final int _tmpDeviceType;
        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final LocationId _tmpLocationId;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLocationId);
        _tmpLocationId = __converters.toLocationId(_tmp);
        final String _tmpJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpJson = null;
        } else {
          _tmpJson = _cursor.getString(_cursorIndexOfJson);
        }
        _item = new UnknownDevice(_tmpCloudId,_tmpDeviceType,_tmpMac,_tmpDisplayName,_tmpLocationId,_tmpJson);
        _result.add(_item);
      }
      // One model per row, in the order the cursor gives them.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<UnknownDevice> observe(final long id) {
    // Filtering on cloudId with LIMIT 1 reads at most one row.
    final String _sql = "SELECT * FROM `UnknownDevice` WHERE cloudId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once, so every run of the flow looks up the same cloudId.
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"UnknownDevice"}, new Callable<UnknownDevice>() {
      @Override
      public UnknownDevice call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
          final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
          final UnknownDevice _result;
          // Emits null while no row has this cloudId, then the device once one is written.
          if(_cursor.moveToFirst()) {
            final long _tmpCloudId;
            _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
            final int _tmpDeviceType;
            _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
            final String _tmpMac;
            if (_cursor.isNull(_cursorIndexOfMac)) {
              _tmpMac = null;
            } else {
              _tmpMac = _cursor.getString(_cursorIndexOfMac);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final LocationId _tmpLocationId;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLocationId);
            _tmpLocationId = __converters.toLocationId(_tmp);
            final String _tmpJson;
            if (_cursor.isNull(_cursorIndexOfJson)) {
              _tmpJson = null;
            } else {
              _tmpJson = _cursor.getString(_cursorIndexOfJson);
            }
            _result = new UnknownDevice(_tmpCloudId,_tmpDeviceType,_tmpMac,_tmpDisplayName,_tmpLocationId,_tmpJson);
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
  public UnknownDevice get(final long id) {
    // Same lookup as observe, but run once on the calling thread.
    final String _sql = "SELECT * FROM `UnknownDevice` WHERE cloudId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final UnknownDevice _result;
      if(_cursor.moveToFirst()) {
        final long _tmpCloudId;
        _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
        final int _tmpDeviceType;
        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final LocationId _tmpLocationId;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLocationId);
        _tmpLocationId = __converters.toLocationId(_tmp);
        final String _tmpJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpJson = null;
        } else {
          _tmpJson = _cursor.getString(_cursorIndexOfJson);
        }
        _result = new UnknownDevice(_tmpCloudId,_tmpDeviceType,_tmpMac,_tmpDisplayName,_tmpLocationId,_tmpJson);
      } else {
        // A missing cloudId gives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // BaseDao's generic get and observe take a boxed id; they use the primitive-id queries above.
  @Override
  public UnknownDevice get(final Long id) {
    // Unboxing a null Long throws NullPointerException before any query runs.
    return get(id.longValue());
  }

  @Override
  public Flow<UnknownDevice> observe(final Long id) {
    // A null id fails the same way here, before the flow is built.
    return observe(id.longValue());
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty because the Converters object is created inside this class, so the database has none
    // to supply.
    return Collections.emptyList();
  }
}
