/*
 * Maps WifiDeviceModel objects to and from rows of the WifiDevice table. Writes use statements
 * prepared once in the constructor. Each write runs in its own transaction, which is committed
 * only when the statement finishes without throwing. getAll and get query once on the calling
 * thread. observeAll and observe return flows that run the same query again each time the
 * WifiDevice table changes. The id is stored as an int and the MAC as text, both through the one
 * Converters instance.
 */
package com.zalnorel.cbygekit.foundation.wifi;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of WifiDeviceDao over the WifiDevice table of CoreDatabase_Impl; the id and MAC
 * columns go through Converters.
 */
public final class WifiDeviceDao_Impl extends WifiDeviceDao {
  /**
   * The database on which every statement, query and transaction below runs.
   */
  private final RoomDatabase __db;

  /**
   * Shared by both replace overloads. Because the statement is INSERT OR REPLACE, a stored row
   * that conflicts with the new one, such as one with the same id, is removed and the new row is
   * written in its place.
   */
  private final EntityInsertionAdapter<WifiDeviceModel> __insertionAdapterOfWifiDeviceModel;

  /**
   * Deletes by id alone; no other field of the model passed to delete affects which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<WifiDeviceModel> __deletionAdapterOfWifiDeviceModel;

  /**
   * One compiled DELETE statement, lent to each deleteAll call through acquire and returned
   * through release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final Converters __converters = new Converters();

  public WifiDeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWifiDeviceModel = new EntityInsertionAdapter<WifiDeviceModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `WifiDevice` (`id`,`mac`,`productId`,`mcuVersion`,`firmwareVersion`,`accessKey`,`name`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WifiDeviceModel value) {
        // The id is bound as the int the converter yields, widened to long; get and observe bind
        // their id the same way, so lookups match stored rows.
        final int _tmp = __converters.fromWifiDeviceId(value.getId());
        stmt.bindLong(1, _tmp);
        // The MAC is stored as the text that fromMacAddress produces.
        final String _tmp_1 = __converters.fromMacAddress(value.getMac());
        stmt.bindString(2, _tmp_1);
        stmt.bindString(3, value.getProductId());
        stmt.bindLong(4, value.getMcuVersion());
        stmt.bindLong(5, value.getFirmwareVersion());
        stmt.bindLong(6, value.getAccessKey());
        // A null name is stored as SQL NULL, and reads give it back as null.
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
      }
    };
    this.__deletionAdapterOfWifiDeviceModel = new EntityDeletionOrUpdateAdapter<WifiDeviceModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `WifiDevice` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WifiDeviceModel value) {
        final int _tmp = __converters.fromWifiDeviceId(value.getId());
        stmt.bindLong(1, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `WifiDevice`";
        return _query;
      }
    };
  }

  @Override
  public void replace(final WifiDeviceModel model) {
    // Room rejects this blocking write when the thread is inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the write
      // back.
      __insertionAdapterOfWifiDeviceModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(final List<WifiDeviceModel> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction: if the third of five models fails, none of the five
      // is kept. An empty list commits with no change.
      __insertionAdapterOfWifiDeviceModel.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final WifiDeviceModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // No matching id is not an error; the transaction commits with nothing deleted.
      __deletionAdapterOfWifiDeviceModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement is returned even when the delete throws.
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
  public List<WifiDeviceModel> getAll() {
    final String _sql = "SELECT * FROM `WifiDevice`";
    // A pooled query object with no arguments to bind; finally returns it to the pool together
    // with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is used directly rather than copied, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so their order in the table doesn't matter; a missing column
      // throws here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfMcuVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mcuVersion");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
      final int _cursorIndexOfAccessKey = CursorUtil.getColumnIndexOrThrow(_cursor, "accessKey");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // Sized to the row count. An empty table gives an empty list, never null.
      final List<WifiDeviceModel> _result = new ArrayList<WifiDeviceModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WifiDeviceModel _item;
        final WifiDeviceId _tmpId;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfId);
        _tmpId = __converters.toWifiDeviceId(_tmp);
        final MacAddress _tmpMac;
        final String _tmp_1;
        // A NULL mac reaches toMacAddress as null, so the converter decides what a missing MAC
        // becomes.
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMac);
        }
        _tmpMac = __converters.toMacAddress(_tmp_1);
        final String _tmpProductId;
        // A NULL productId is read back as null.
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final int _tmpMcuVersion;
        _tmpMcuVersion = _cursor.getInt(_cursorIndexOfMcuVersion);
        final int _tmpFirmwareVersion;
        _tmpFirmwareVersion = _cursor.getInt(_cursorIndexOfFirmwareVersion);
        final int _tmpAccessKey;
        _tmpAccessKey = _cursor.getInt(_cursorIndexOfAccessKey);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        // Arguments follow the model's constructor order: id, mac, productId, mcuVersion,
        // firmwareVersion, accessKey, name.
        _item = new WifiDeviceModel(_tmpId,_tmpMac,_tmpProductId,_tmpMcuVersion,_tmpFirmwareVersion,_tmpAccessKey,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when a row fails to convert, so neither the cursor nor the pooled query object
      // is left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<WifiDeviceModel>> observeAll() {
    final String _sql = "SELECT * FROM `WifiDevice`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow runs the Callable once at start and again whenever Room marks the WifiDevice table
    // invalidated, for example after replace, delete or deleteAll, emitting the whole list each
    // time. The false flag means the query isn't wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"WifiDevice"}, new Callable<List<WifiDeviceModel>>() {
      @Override
      public List<WifiDeviceModel> call() throws Exception {
        // Each run opens a fresh cursor and closes it in finally; the statement itself is reused
        // by every run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfMcuVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mcuVersion");
          final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
          final int _cursorIndexOfAccessKey = CursorUtil.getColumnIndexOrThrow(_cursor, "accessKey");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<WifiDeviceModel> _result = new ArrayList<WifiDeviceModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WifiDeviceModel _item;
            final WifiDeviceId _tmpId;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfId);
            _tmpId = __converters.toWifiDeviceId(_tmp);
            final MacAddress _tmpMac;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMac)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMac);
            }
            _tmpMac = __converters.toMacAddress(_tmp_1);
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final int _tmpMcuVersion;
            _tmpMcuVersion = _cursor.getInt(_cursorIndexOfMcuVersion);
            final int _tmpFirmwareVersion;
            _tmpFirmwareVersion = _cursor.getInt(_cursorIndexOfFirmwareVersion);
            final int _tmpAccessKey;
            _tmpAccessKey = _cursor.getInt(_cursorIndexOfAccessKey);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item = new WifiDeviceModel(_tmpId,_tmpMac,_tmpProductId,_tmpMcuVersion,_tmpFirmwareVersion,_tmpAccessKey,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Every run shares the one statement, so it is released only when this Callable is
        // finalized, not after each query.
        _statement.release();
      }
    });
  }

  @Override
  public WifiDeviceModel get(final WifiDeviceId id) {
    // There is no LIMIT; when several rows match, only the first one is read.
    final String _sql = "SELECT * FROM `WifiDevice` WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = __converters.fromWifiDeviceId(id);
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfMcuVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mcuVersion");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
      final int _cursorIndexOfAccessKey = CursorUtil.getColumnIndexOrThrow(_cursor, "accessKey");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final WifiDeviceModel _result;
      // When no row has this id, the result is null rather than an exception.
      if(_cursor.moveToFirst()) {
        final WifiDeviceId _tmpId;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfId);
        _tmpId = __converters.toWifiDeviceId(_tmp_1);
        final MacAddress _tmpMac;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMac);
        }
        _tmpMac = __converters.toMacAddress(_tmp_2);
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final int _tmpMcuVersion;
        _tmpMcuVersion = _cursor.getInt(_cursorIndexOfMcuVersion);
        final int _tmpFirmwareVersion;
        _tmpFirmwareVersion = _cursor.getInt(_cursorIndexOfFirmwareVersion);
        final int _tmpAccessKey;
        _tmpAccessKey = _cursor.getInt(_cursorIndexOfAccessKey);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result = new WifiDeviceModel(_tmpId,_tmpMac,_tmpProductId,_tmpMcuVersion,_tmpFirmwareVersion,_tmpAccessKey,_tmpName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<WifiDeviceModel> observe(final WifiDeviceId id) {
    final String _sql = "SELECT * FROM `WifiDevice` WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = __converters.fromWifiDeviceId(id);
    _statement.bindLong(_argIndex, _tmp);
    // The id is bound once, before the flow starts. Each run looks up that same id and emits null
    // while no such row exists, then the model once one is written.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"WifiDevice"}, new Callable<WifiDeviceModel>() {
      @Override
      public WifiDeviceModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfMcuVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mcuVersion");
          final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
          final int _cursorIndexOfAccessKey = CursorUtil.getColumnIndexOrThrow(_cursor, "accessKey");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final WifiDeviceModel _result;
          if(_cursor.moveToFirst()) {
            final WifiDeviceId _tmpId;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfId);
            _tmpId = __converters.toWifiDeviceId(_tmp_1);
            final MacAddress _tmpMac;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMac)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMac);
            }
            _tmpMac = __converters.toMacAddress(_tmp_2);
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final int _tmpMcuVersion;
            _tmpMcuVersion = _cursor.getInt(_cursorIndexOfMcuVersion);
            final int _tmpFirmwareVersion;
            _tmpFirmwareVersion = _cursor.getInt(_cursorIndexOfFirmwareVersion);
            final int _tmpAccessKey;
            _tmpAccessKey = _cursor.getInt(_cursorIndexOfAccessKey);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result = new WifiDeviceModel(_tmpId,_tmpMac,_tmpProductId,_tmpMcuVersion,_tmpFirmwareVersion,_tmpAccessKey,_tmpName);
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
        // Released only at finalization, for the same reason as in observeAll.
        _statement.release();
      }
    });
  }

  /**
   * Empty because the only Converters object used is created inside this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
