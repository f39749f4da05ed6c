/*
 * Stores, looks up and watches location rows in one SQLite table, mapping each row to a
 * LocationModel and back through a single shared Converters instance. Writes go through prebuilt
 * statement adapters inside a transaction that commits only if the statement finishes without
 * throwing. One-shot reads build a pooled query, walk the cursor and release both in a finally
 * block. The two observe methods return Flows that re-run the same query whenever anything in the
 * Location table changes. Every blocking method first checks that it is not running inside a
 * suspending transaction.
 */
package com.zalnorel.cbygekit.services.locations;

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
import com.zalnorel.cbygekit.foundation.permission.UserRole;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of LocationDao over the Location table of CoreDatabase_Impl. The id, role, admin and
 * system columns go through Converters; a location's mesh name is its mac column.
 */
public final class LocationDao_Impl extends LocationDao {
  /**
   * Database handle that owns the transactions, queries and invalidation tracking used by every
   * method here.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole LocationModel as one row; its statement replaces any existing row that collides
   * on a unique key instead of failing.
   */
  private final EntityInsertionAdapter<LocationModel> __insertionAdapterOfLocationModel;

  /**
   * Deletes a row matched only by its converted id, so the other fields of the model passed in
   * play no part in the match.
   */
  private final EntityDeletionOrUpdateAdapter<LocationModel> __deletionAdapterOfLocationModel;

  /**
   * Reusable statement that empties the table; it must be acquired before use and released after,
   * as deleteAll does.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Created here rather than supplied from outside, which is why getRequiredConverters returns an
   * empty list.
   */
  private final Converters __converters = new Converters();

  /**
   * Builds the three statement holders once per DAO; their SQL is only prepared when first used.
   */
  public LocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationModel = new EntityInsertionAdapter<LocationModel>(__db) {
      @Override
      public String createQuery() {
        // The twelve placeholders are bound in this column order by bind below, so adding or
        // moving a column means changing both the list and the bind indices together.
        return "INSERT OR REPLACE INTO `Location` (`id`,`name`,`mac`,`meshPassword`,`accessLevel`,`productId`,`admin`,`system`,`switchIsAutoUpdate`,`firmwareVersion`,`online`,`serialNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Indices start at 1, as SQLite binding requires; each index here must match the column's
      // position in the INSERT list above.
      @Override
      public void bind(SupportSQLiteStatement stmt, LocationModel value) {
        // The id is stored as the int that fromLocationId returns, and get and observe convert
        // their lookup id the same way, so a row is only found if both sides use this converter.
        final int _tmp = __converters.fromLocationId(value.getId());
        stmt.bindLong(1, _tmp);
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getMac());
        // meshPassword is a nullable Integer, so SQL NULL stands for no password; a value such as
        // 1234 is widened and bound as a long.
        if (value.getMeshPassword() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getMeshPassword());
        }
        // The role is stored as whatever string fromUserRole yields and is always bound as a
        // string, with no null branch, unlike admin and system below.
        final String _tmp_1 = __converters.fromUserRole(value.getAccessLevel());
        stmt.bindString(5, _tmp_1);
        stmt.bindString(6, value.getProductId());
        // fromAdminModel may return null, in which case the column gets SQL NULL; the read paths
        // feed that null back into toAdminModel.
        final String _tmp_2 = __converters.fromAdminModel(value.getAdmin());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        final String _tmp_3 = __converters.fromSystemModel(value.getSystem());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the readers turn any
        // nonzero value back into true.
        final int _tmp_4 = value.getSwitchIsAutoUpdate() ? 1 : 0;
        stmt.bindLong(9, _tmp_4);
        // firmwareVersion is an int, bound through bindLong by widening; a value of 7 is stored as
        // the integer 7.
        stmt.bindLong(10, value.getFirmwareVersion());
        final int _tmp_5 = value.getOnline() ? 1 : 0;
        stmt.bindLong(11, _tmp_5);
        if (value.getSerialNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSerialNumber());
        }
      }
    };
    // If no row has the model's id, the delete changes nothing and no error is raised.
    this.__deletionAdapterOfLocationModel = new EntityDeletionOrUpdateAdapter<LocationModel>(__db) {
      @Override
      public String createQuery() {
        // Only the id column is bound, at index 1, by the bind method below.
        return "DELETE FROM `Location` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationModel value) {
        final int _tmp = __converters.fromLocationId(value.getId());
        stmt.bindLong(1, _tmp);
      }
    };
    // A shared statement lets repeated deleteAll calls reuse one compiled statement instead of
    // building it each time.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `Location`";
        return _query;
      }
    };
  }

  /**
   * Inserts the model, or replaces the existing row that has the same key; the write commits only
   * if setTransactionSuccessful is reached before endTransaction.
   */
  @Override
  public void replace(final LocationModel model) {
    // Fails fast if a coroutine-based transaction is active, because this blocking write would
    // otherwise run outside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocationModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All models are written in one transaction, so if one insert throws, none of the list is kept;
   * an empty list commits nothing.
   */
  @Override
  public void replace(final List<LocationModel> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each model goes through the same INSERT OR REPLACE, so two models in the list with the
      // same id leave only the later one in the table.
      __insertionAdapterOfLocationModel.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the stored row whose id matches the model; see the deletion adapter for what happens
   * when no row matches.
   */
  @Override
  public void delete(final LocationModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and runs the DELETE; its count of deleted rows is not used here.
      __deletionAdapterOfLocationModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the Location table in one transaction; observers of the table are notified once it
   * commits.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released in the finally block, so the shared
    // statement is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is not handed back while its
      // transaction is still open.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns the row with the given id, or null when there is none; the caller must handle null.
   */
  @Override
  public LocationModel get(final LocationId id) {
    final String _sql = "SELECT * FROM `Location` WHERE id = ?";
    // The pooled query is sized for one argument and must be released after use, which the finally
    // block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = __converters.fromLocationId(id);
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    // The query runs at once on the calling thread; the false flag keeps the cursor as SQLite
    // returns it, and null means no cancellation signal is given.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name, so a column renamed or missing from the table
      // makes this throw instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfMeshPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "meshPassword");
      final int _cursorIndexOfAccessLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "accessLevel");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin");
      final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
      final int _cursorIndexOfSwitchIsAutoUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "switchIsAutoUpdate");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
      final LocationModel _result;
      // Only the first row is used; with a lookup by id that is the single matching row, and an
      // empty cursor gives null.
      if(_cursor.moveToFirst()) {
        final LocationId _tmpId;
        final int _tmp_1;
        // The stored int is turned back into a LocationId by toLocationId, the inverse of the
        // converter used when binding.
        _tmp_1 = _cursor.getInt(_cursorIndexOfId);
        _tmpId = __converters.toLocationId(_tmp_1);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final Integer _tmpMeshPassword;
        // A NULL column becomes a null Integer rather than 0, keeping "no password" distinct from
        // a password of 0.
        if (_cursor.isNull(_cursorIndexOfMeshPassword)) {
          _tmpMeshPassword = null;
        } else {
          _tmpMeshPassword = _cursor.getInt(_cursorIndexOfMeshPassword);
        }
        final UserRole _tmpAccessLevel;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAccessLevel)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAccessLevel);
        }
        // The role column is read as a nullable string and passed unchanged to toUserRole, which
        // decides how NULL or unknown text maps to a role.
        _tmpAccessLevel = __converters.toUserRole(_tmp_2);
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final AdminModel _tmpAdmin;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAdmin)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAdmin);
        }
        // The admin text, or null, is turned back into an AdminModel by the converter, mirroring
        // fromAdminModel on write.
        _tmpAdmin = __converters.toAdminModel(_tmp_3);
        final SystemModel _tmpSystem;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSystem)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSystem);
        }
        _tmpSystem = __converters.toSystemModel(_tmp_4);
        final boolean _tmpSwitchIsAutoUpdate;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfSwitchIsAutoUpdate);
        // Any nonzero integer counts as true, so a stored 1 reads back as true and 0 as false.
        _tmpSwitchIsAutoUpdate = _tmp_5 != 0;
        final int _tmpFirmwareVersion;
        _tmpFirmwareVersion = _cursor.getInt(_cursorIndexOfFirmwareVersion);
        final boolean _tmpOnline;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfOnline);
        _tmpOnline = _tmp_6 != 0;
        final String _tmpSerialNumber;
        if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
          _tmpSerialNumber = null;
        } else {
          _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        }
        _result = new LocationModel(_tmpId,_tmpName,_tmpMac,_tmpMeshPassword,_tmpAccessLevel,_tmpProductId,_tmpAdmin,_tmpSystem,_tmpSwitchIsAutoUpdate,_tmpFirmwareVersion,_tmpOnline,_tmpSerialNumber);
      } else {
        // No matching row is not an error; the method returns null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including when a
      // converter throws during mapping.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a location by the text in its mac column and returns the first match, or null when
   * there is none.
   */
  @Override
  public LocationModel getByMeshName(final String meshName) {
    final String _sql = "SELECT * FROM `Location` WHERE mac = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null meshName binds SQL NULL, and because "mac = NULL" is never true in SQL, the lookup
    // then finds no row and returns null.
    if (meshName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, meshName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfMeshPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "meshPassword");
      final int _cursorIndexOfAccessLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "accessLevel");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin");
      final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
      final int _cursorIndexOfSwitchIsAutoUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "switchIsAutoUpdate");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
      final LocationModel _result;
      // The query has no ORDER BY, so if several rows share the same mac, which of them comes
      // first is up to SQLite.
      if(_cursor.moveToFirst()) {
        final LocationId _tmpId;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfId);
        _tmpId = __converters.toLocationId(_tmp);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final Integer _tmpMeshPassword;
        if (_cursor.isNull(_cursorIndexOfMeshPassword)) {
          _tmpMeshPassword = null;
        } else {
          _tmpMeshPassword = _cursor.getInt(_cursorIndexOfMeshPassword);
        }
        final UserRole _tmpAccessLevel;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAccessLevel)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAccessLevel);
        }
        _tmpAccessLevel = __converters.toUserRole(_tmp_1);
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final AdminModel _tmpAdmin;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAdmin)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAdmin);
        }
        _tmpAdmin = __converters.toAdminModel(_tmp_2);
        final SystemModel _tmpSystem;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSystem)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfSystem);
        }
        _tmpSystem = __converters.toSystemModel(_tmp_3);
        final boolean _tmpSwitchIsAutoUpdate;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSwitchIsAutoUpdate);
        _tmpSwitchIsAutoUpdate = _tmp_4 != 0;
        final int _tmpFirmwareVersion;
        _tmpFirmwareVersion = _cursor.getInt(_cursorIndexOfFirmwareVersion);
        final boolean _tmpOnline;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfOnline);
        _tmpOnline = _tmp_5 != 0;
        final String _tmpSerialNumber;
        if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
          _tmpSerialNumber = null;
        } else {
          _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        }
        _result = new LocationModel(_tmpId,_tmpName,_tmpMac,_tmpMeshPassword,_tmpAccessLevel,_tmpProductId,_tmpAdmin,_tmpSystem,_tmpSwitchIsAutoUpdate,_tmpFirmwareVersion,_tmpOnline,_tmpSerialNumber);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a Flow that emits the row with this id, or null when it is absent, and emits again
   * after any change to the Location table.
   */
  @Override
  public Flow<LocationModel> observe(final LocationId id) {
    final String _sql = "SELECT * FROM `Location` WHERE id = ?";
    // This query object is created once and reused by every run of the callable below, so it
    // cannot be released after the first run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = __converters.fromLocationId(id);
    _statement.bindLong(_argIndex, _tmp);
    // createFlow watches the whole Location table, so a write to any location, not just this id,
    // re-runs the query and emits again; the false flag runs the query outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Location"}, new Callable<LocationModel>() {
      @Override
      public LocationModel call() throws Exception {
        // Unlike get, there is no assertNotSuspendingTransaction check here, because the callable
        // is run by Room's flow machinery rather than on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfMeshPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "meshPassword");
          final int _cursorIndexOfAccessLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "accessLevel");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin");
          final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
          final int _cursorIndexOfSwitchIsAutoUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "switchIsAutoUpdate");
          final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
          final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
          final LocationModel _result;
          if(_cursor.moveToFirst()) {
            final LocationId _tmpId;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfId);
            _tmpId = __converters.toLocationId(_tmp_1);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpMac;
            if (_cursor.isNull(_cursorIndexOfMac)) {
              _tmpMac = null;
            } else {
              _tmpMac = _cursor.getString(_cursorIndexOfMac);
            }
            final Integer _tmpMeshPassword;
            if (_cursor.isNull(_cursorIndexOfMeshPassword)) {
              _tmpMeshPassword = null;
            } else {
              _tmpMeshPassword = _cursor.getInt(_cursorIndexOfMeshPassword);
            }
            final UserRole _tmpAccessLevel;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAccessLevel)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAccessLevel);
            }
            _tmpAccessLevel = __converters.toUserRole(_tmp_2);
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final AdminModel _tmpAdmin;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAdmin)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAdmin);
            }
            _tmpAdmin = __converters.toAdminModel(_tmp_3);
            final SystemModel _tmpSystem;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSystem)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSystem);
            }
            _tmpSystem = __converters.toSystemModel(_tmp_4);
            final boolean _tmpSwitchIsAutoUpdate;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSwitchIsAutoUpdate);
            _tmpSwitchIsAutoUpdate = _tmp_5 != 0;
            final int _tmpFirmwareVersion;
            _tmpFirmwareVersion = _cursor.getInt(_cursorIndexOfFirmwareVersion);
            final boolean _tmpOnline;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfOnline);
            _tmpOnline = _tmp_6 != 0;
            final String _tmpSerialNumber;
            if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
              _tmpSerialNumber = null;
            } else {
              _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            }
            _result = new LocationModel(_tmpId,_tmpName,_tmpMac,_tmpMeshPassword,_tmpAccessLevel,_tmpProductId,_tmpAdmin,_tmpSystem,_tmpSwitchIsAutoUpdate,_tmpFirmwareVersion,_tmpOnline,_tmpSerialNumber);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the shared query object stays alive for the
          // next one.
          _cursor.close();
        }
      }

      // The shared query goes back to the pool only when this callable is garbage collected, since
      // it is needed for as long as the Flow may re-run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a Flow of every stored location, re-queried and emitted again after each change to the
   * Location table.
   */
  @Override
  public Flow<List<LocationModel>> observeAll() {
    final String _sql = "SELECT * FROM `Location`";
    // No arguments are bound, so the query object is acquired with zero argument slots and shared
    // across all runs, as in observe.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Location"}, new Callable<List<LocationModel>>() {
      @Override
      public List<LocationModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfMeshPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "meshPassword");
          final int _cursorIndexOfAccessLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "accessLevel");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin");
          final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
          final int _cursorIndexOfSwitchIsAutoUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "switchIsAutoUpdate");
          final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
          final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
          // The list is sized from the row count up front; an empty table gives an empty list,
          // never null.
          final List<LocationModel> _result = new ArrayList<LocationModel>(_cursor.getCount());
          // moveToNext starts before the first row, so every row, including the first, is mapped
          // in cursor order.
          while(_cursor.moveToNext()) {
            final LocationModel _item;
            final LocationId _tmpId;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfId);
            _tmpId = __converters.toLocationId(_tmp);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpMac;
            if (_cursor.isNull(_cursorIndexOfMac)) {
              _tmpMac = null;
            } else {
              _tmpMac = _cursor.getString(_cursorIndexOfMac);
            }
            final Integer _tmpMeshPassword;
            if (_cursor.isNull(_cursorIndexOfMeshPassword)) {
              _tmpMeshPassword = null;
            } else {
              _tmpMeshPassword = _cursor.getInt(_cursorIndexOfMeshPassword);
            }
            final UserRole _tmpAccessLevel;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAccessLevel)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAccessLevel);
            }
            _tmpAccessLevel = __converters.toUserRole(_tmp_1);
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final AdminModel _tmpAdmin;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAdmin)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAdmin);
            }
            _tmpAdmin = __converters.toAdminModel(_tmp_2);
            final SystemModel _tmpSystem;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSystem)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSystem);
            }
            _tmpSystem = __converters.toSystemModel(_tmp_3);
            final boolean _tmpSwitchIsAutoUpdate;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSwitchIsAutoUpdate);
            _tmpSwitchIsAutoUpdate = _tmp_4 != 0;
            final int _tmpFirmwareVersion;
            _tmpFirmwareVersion = _cursor.getInt(_cursorIndexOfFirmwareVersion);
            final boolean _tmpOnline;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfOnline);
            _tmpOnline = _tmp_5 != 0;
            final String _tmpSerialNumber;
            if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
              _tmpSerialNumber = null;
            } else {
              _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            }
            _item = new LocationModel(_tmpId,_tmpName,_tmpMac,_tmpMeshPassword,_tmpAccessLevel,_tmpProductId,_tmpAdmin,_tmpSystem,_tmpSwitchIsAutoUpdate,_tmpFirmwareVersion,_tmpOnline,_tmpSerialNumber);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the shared query only when the callable is collected, for the same reason as in
      // observe.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads every stored location once, returning an empty list when the table is empty.
   */
  @Override
  public List<LocationModel> getAll() {
    final String _sql = "SELECT * FROM `Location`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfMeshPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "meshPassword");
      final int _cursorIndexOfAccessLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "accessLevel");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin");
      final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
      final int _cursorIndexOfSwitchIsAutoUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "switchIsAutoUpdate");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
      // Rows are mapped in the order SQLite returns them; the query sets no order.
      final List<LocationModel> _result = new ArrayList<LocationModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationModel _item;
        final LocationId _tmpId;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfId);
        _tmpId = __converters.toLocationId(_tmp);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final Integer _tmpMeshPassword;
        if (_cursor.isNull(_cursorIndexOfMeshPassword)) {
          _tmpMeshPassword = null;
        } else {
          _tmpMeshPassword = _cursor.getInt(_cursorIndexOfMeshPassword);
        }
        final UserRole _tmpAccessLevel;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAccessLevel)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAccessLevel);
        }
        _tmpAccessLevel = __converters.toUserRole(_tmp_1);
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final AdminModel _tmpAdmin;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAdmin)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAdmin);
        }
        _tmpAdmin = __converters.toAdminModel(_tmp_2);
        final SystemModel _tmpSystem;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSystem)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfSystem);
        }
        _tmpSystem = __converters.toSystemModel(_tmp_3);
        final boolean _tmpSwitchIsAutoUpdate;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSwitchIsAutoUpdate);
        _tmpSwitchIsAutoUpdate = _tmp_4 != 0;
        final int _tmpFirmwareVersion;
        _tmpFirmwareVersion = _cursor.getInt(_cursorIndexOfFirmwareVersion);
        final boolean _tmpOnline;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfOnline);
        _tmpOnline = _tmp_5 != 0;
        final String _tmpSerialNumber;
        if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
          _tmpSerialNumber = null;
        } else {
          _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        }
        _item = new LocationModel(_tmpId,_tmpName,_tmpMac,_tmpMeshPassword,_tmpAccessLevel,_tmpProductId,_tmpAdmin,_tmpSystem,_tmpSwitchIsAutoUpdate,_tmpFirmwareVersion,_tmpOnline,_tmpSerialNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing the query returns it to Room's pool, so it must not be used after this point.
      _statement.release();
    }
  }

  /**
   * Room asks for this list of converter classes the database must supply; it is empty because the
   * converters field is created inside this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
