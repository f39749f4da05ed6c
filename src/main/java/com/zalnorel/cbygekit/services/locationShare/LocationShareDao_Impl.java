/*
 * Reads and writes LocationShare rows through Room. The constructor prepares an insert-or-replace
 * that binds all eight columns, a delete keyed on id, and a shared delete of the whole table;
 * deleteIds builds its own statement per call because its placeholder count depends on the list.
 * Blocking methods run their own transaction or pooled query and release it before returning.
 * observe and observeAll instead return Flows that rerun the same bound query whenever the table
 * changes, and release it only when the callable is garbage-collected. Every read maps a row the
 * same way, passing nullable text columns to the converters as read and taking the two dates from
 * long columns.
 */
package com.zalnorel.cbygekit.services.locationShare;

import android.database.Cursor;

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
import java.time.Instant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of LocationShareDao over the LocationShare table of CoreDatabase_Impl. State, location
 * and users are stored through Converters, and the two dates as epoch milliseconds.
 */
public final class LocationShareDao_Impl extends LocationShareDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocationShare> __insertionAdapterOfLocationShare;

  private final EntityDeletionOrUpdateAdapter<LocationShare> __deletionAdapterOfLocationShare;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final Converters __converters = new Converters();

  public LocationShareDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationShare = new EntityInsertionAdapter<LocationShare>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes replace an upsert: a row that clashes on a unique or primary key
        // is deleted and the new one inserted.
        return "INSERT OR REPLACE INTO `LocationShare` (`id`,`code`,`state`,`location`,`toUser`,`fromUser`,`genDate`,`expireDate`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationShare value) {
        // id and code are bound without a null check, so both must be non-null here; the converter
        // results at positions 3 to 6 are bound the same way.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getCode());
        final String _tmp = __converters.fromLocationShareState(value.getState());
        stmt.bindString(3, _tmp);
        final String _tmp_1 = __converters.fromLocation(value.getLocation());
        // Location and both users are stored as the text the converters produce, so the stored
        // format is whatever Converters writes and reads back.
        stmt.bindString(4, _tmp_1);
        final String _tmp_2 = __converters.fromUser(value.getToUser());
        stmt.bindString(5, _tmp_2);
        final String _tmp_3 = __converters.fromUser(value.getFromUser());
        stmt.bindString(6, _tmp_3);
        // The dates are bound as primitive longs, so there is no NULL case for these two columns.
        final long _tmp_4 = __converters.fromInstant(value.getGenDate());
        stmt.bindLong(7, _tmp_4);
        final long _tmp_5 = __converters.fromInstant(value.getExpireDate());
        stmt.bindLong(8, _tmp_5);
      }
    };
    this.__deletionAdapterOfLocationShare = new EntityDeletionOrUpdateAdapter<LocationShare>(__db) {
      @Override
      public String createQuery() {
        // Only the id is matched, so any other field of the passed model is ignored when deleting.
        return "DELETE FROM `LocationShare` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationShare value) {
        stmt.bindString(1, value.getId());
      }
    };
    // Compiled once and handed out by acquire; deleteAll returns it through release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `LocationShare`";
        return _query;
      }
    };
  }

  @Override
  public void replace(final LocationShare model) {
    // Room throws here if this thread is running a suspending transaction, which keeps blocking
    // calls out of coroutine transactions.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocationShare.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(final List<LocationShare> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so if any insert throws, the earlier ones
      // are rolled back too.
      __insertionAdapterOfLocationShare.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LocationShare model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which this method drops; deleting an id that is
      // not stored is not an error.
      __deletionAdapterOfLocationShare.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the transaction and released after endTransaction, in the finally block, so
    // the shared statement is freed even if the delete fails.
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
  public Flow<LocationShare> observe(final String id) {
    // The SQL has one placeholder, declared as the second argument to acquire and filled at
    // position 1.
    final String _sql = "SELECT * FROM `LocationShare` WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL is never true in SQL, so the Flow then emits null on
    // every run.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The table name tells Room which invalidations rerun the callable: a write to LocationShare
    // triggers a new query and emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"LocationShare"}, new Callable<LocationShare>() {
      @Override
      public LocationShare call() throws Exception {
        // The statement is reused across reruns, so only the cursor is closed in the finally
        // block; the statement is released in finalize.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name on every rerun, so a missing column makes that
          // emission throw instead of mapping a row.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfToUser = CursorUtil.getColumnIndexOrThrow(_cursor, "toUser");
          final int _cursorIndexOfFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUser");
          final int _cursorIndexOfGenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "genDate");
          final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expireDate");
          final LocationShare _result;
          // Only the first row is mapped; if none matches, the Flow emits null.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            // Every text column is checked with isNull before getString, so a NULL cell becomes a
            // Java null instead of depending on how getString treats NULL.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final LocationShareState _tmpState;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfState);
            }
            // The converter receives null for a NULL state column, and its result goes straight
            // into the model.
            _tmpState = __converters.toLocationShareState(_tmp);
            final LocationShare.Location _tmpLocation;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLocation);
            }
            // Location follows the same pattern: NULL text reaches toLocation as null.
            _tmpLocation = __converters.toLocation(_tmp_1);
            final LocationShare.User _tmpToUser;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfToUser)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfToUser);
            }
            _tmpToUser = __converters.toUser(_tmp_2);
            final LocationShare.User _tmpFromUser;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfFromUser)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfFromUser);
            }
            // toUser decodes both user columns, so toUser and fromUser share one stored format.
            _tmpFromUser = __converters.toUser(_tmp_3);
            final Instant _tmpGenDate;
            final long _tmp_4;
            // getLong has no null check, so the date columns are read as plain numbers; a NULL
            // here is never passed to the converter as null.
            _tmp_4 = _cursor.getLong(_cursorIndexOfGenDate);
            _tmpGenDate = __converters.toInstant(_tmp_4);
            final Instant _tmpExpireDate;
            final long _tmp_5;
            _tmp_5 = _cursor.getLong(_cursorIndexOfExpireDate);
            _tmpExpireDate = __converters.toInstant(_tmp_5);
            // Constructor arguments follow the column order of the insert statement, id through
            // expireDate.
            _result = new LocationShare(_tmpId,_tmpCode,_tmpState,_tmpLocation,_tmpToUser,_tmpFromUser,_tmpGenDate,_tmpExpireDate);
          } else {
            // No matching row yields null, which the Flow emits as a value rather than completing.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // finalize runs when the callable is garbage-collected, and only then does the pooled
      // statement go back; until then every rerun reuses its binding.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LocationShare get(final String id) {
    // Same query and mapping as observe, but run once on the calling thread and released in the
    // finally block.
    final String _sql = "SELECT * FROM `LocationShare` WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The eight column indexes are looked up once, before the row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfToUser = CursorUtil.getColumnIndexOrThrow(_cursor, "toUser");
      final int _cursorIndexOfFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUser");
      final int _cursorIndexOfGenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "genDate");
      final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expireDate");
      final LocationShare _result;
      // Example: get("x") with no stored row skips this branch and returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final LocationShareState _tmpState;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfState);
        }
        _tmpState = __converters.toLocationShareState(_tmp);
        final LocationShare.Location _tmpLocation;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLocation);
        }
        _tmpLocation = __converters.toLocation(_tmp_1);
        final LocationShare.User _tmpToUser;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfToUser)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfToUser);
        }
        _tmpToUser = __converters.toUser(_tmp_2);
        final LocationShare.User _tmpFromUser;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfFromUser)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfFromUser);
        }
        _tmpFromUser = __converters.toUser(_tmp_3);
        final Instant _tmpGenDate;
        final long _tmp_4;
        _tmp_4 = _cursor.getLong(_cursorIndexOfGenDate);
        // The Instant comes from the long column through toInstant, so the stored number alone
        // determines the date read back.
        _tmpGenDate = __converters.toInstant(_tmp_4);
        final Instant _tmpExpireDate;
        final long _tmp_5;
        _tmp_5 = _cursor.getLong(_cursorIndexOfExpireDate);
        _tmpExpireDate = __converters.toInstant(_tmp_5);
        // This mapping is repeated in observe, getAll, observeAll and getByInviteCode; a change to
        // the columns must be made in all five.
        _result = new LocationShare(_tmpId,_tmpCode,_tmpState,_tmpLocation,_tmpToUser,_tmpFromUser,_tmpGenDate,_tmpExpireDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Returning the statement to the pool after the cursor closes lets later queries reuse it.
      _statement.release();
    }
  }

  @Override
  public List<LocationShare> getAll() {
    // There is no ORDER BY, so unlike observeAll this list has no defined order.
    final String _sql = "SELECT * FROM `LocationShare`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Room checks the calling thread here and rejects main-thread queries unless the database was
    // built to allow them.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfToUser = CursorUtil.getColumnIndexOrThrow(_cursor, "toUser");
      final int _cursorIndexOfFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUser");
      final int _cursorIndexOfGenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "genDate");
      final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expireDate");
      // Presized to the row count; an empty table gives an empty list, not null.
      final List<LocationShare> _result = new ArrayList<LocationShare>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once and stops after
      // the last.
      while(_cursor.moveToNext()) {
        final LocationShare _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final LocationShareState _tmpState;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfState);
        }
        _tmpState = __converters.toLocationShareState(_tmp);
        final LocationShare.Location _tmpLocation;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLocation);
        }
        _tmpLocation = __converters.toLocation(_tmp_1);
        final LocationShare.User _tmpToUser;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfToUser)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfToUser);
        }
        _tmpToUser = __converters.toUser(_tmp_2);
        final LocationShare.User _tmpFromUser;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfFromUser)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfFromUser);
        }
        _tmpFromUser = __converters.toUser(_tmp_3);
        final Instant _tmpGenDate;
        final long _tmp_4;
        _tmp_4 = _cursor.getLong(_cursorIndexOfGenDate);
        _tmpGenDate = __converters.toInstant(_tmp_4);
        final Instant _tmpExpireDate;
        final long _tmp_5;
        _tmp_5 = _cursor.getLong(_cursorIndexOfExpireDate);
        _tmpExpireDate = __converters.toInstant(_tmp_5);
        // Each row becomes a new LocationShare, added in cursor order.
        _item = new LocationShare(_tmpId,_tmpCode,_tmpState,_tmpLocation,_tmpToUser,_tmpFromUser,_tmpGenDate,_tmpExpireDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled statement is returned here because this query is not reused.
      _statement.release();
    }
  }

  @Override
  public Flow<List<LocationShare>> observeAll() {
    // Sorted by expireDate descending, so the share that expires last comes first. For example,
    // stored values 300, 100 and 200 are emitted as 300, 200, 100, and ties keep no defined order.
    final String _sql = "SELECT * FROM `LocationShare` ORDER BY expireDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each emission builds a fresh list from a new cursor, so collectors do not share one list
    // between runs.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"LocationShare"}, new Callable<List<LocationShare>>() {
      @Override
      public List<LocationShare> call() throws Exception {
        // A new cursor is opened for every rerun and closed in the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfToUser = CursorUtil.getColumnIndexOrThrow(_cursor, "toUser");
          final int _cursorIndexOfFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUser");
          final int _cursorIndexOfGenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "genDate");
          final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expireDate");
          final List<LocationShare> _result = new ArrayList<LocationShare>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocationShare _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final LocationShareState _tmpState;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfState);
            }
            _tmpState = __converters.toLocationShareState(_tmp);
            final LocationShare.Location _tmpLocation;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLocation);
            }
            _tmpLocation = __converters.toLocation(_tmp_1);
            final LocationShare.User _tmpToUser;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfToUser)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfToUser);
            }
            _tmpToUser = __converters.toUser(_tmp_2);
            final LocationShare.User _tmpFromUser;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfFromUser)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfFromUser);
            }
            _tmpFromUser = __converters.toUser(_tmp_3);
            final Instant _tmpGenDate;
            final long _tmp_4;
            _tmp_4 = _cursor.getLong(_cursorIndexOfGenDate);
            _tmpGenDate = __converters.toInstant(_tmp_4);
            final Instant _tmpExpireDate;
            final long _tmp_5;
            _tmp_5 = _cursor.getLong(_cursorIndexOfExpireDate);
            _tmpExpireDate = __converters.toInstant(_tmp_5);
            _item = new LocationShare(_tmpId,_tmpCode,_tmpState,_tmpLocation,_tmpToUser,_tmpFromUser,_tmpGenDate,_tmpExpireDate);
            _result.add(_item);
          }
          // The list is returned even when empty, so a cleared table emits an empty list.
          return _result;
        } finally {
          // Closing the cursor but not the statement keeps the sorted query bound for the next
          // change.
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
  public LocationShare getByInviteCode(final String inviteCode) {
    // Matches on the code column rather than id. If several rows share a code, moveToFirst picks
    // one with no defined order, and a null code finds nothing.
    final String _sql = "SELECT * FROM `LocationShare` WHERE code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (inviteCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inviteCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfToUser = CursorUtil.getColumnIndexOrThrow(_cursor, "toUser");
      final int _cursorIndexOfFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUser");
      final int _cursorIndexOfGenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "genDate");
      final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expireDate");
      final LocationShare _result;
      // Zero matches returns null, so callers must handle a missing invite.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final LocationShareState _tmpState;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfState);
        }
        _tmpState = __converters.toLocationShareState(_tmp);
        final LocationShare.Location _tmpLocation;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLocation);
        }
        _tmpLocation = __converters.toLocation(_tmp_1);
        final LocationShare.User _tmpToUser;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfToUser)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfToUser);
        }
        _tmpToUser = __converters.toUser(_tmp_2);
        final LocationShare.User _tmpFromUser;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfFromUser)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfFromUser);
        }
        _tmpFromUser = __converters.toUser(_tmp_3);
        final Instant _tmpGenDate;
        final long _tmp_4;
        _tmp_4 = _cursor.getLong(_cursorIndexOfGenDate);
        _tmpGenDate = __converters.toInstant(_tmp_4);
        final Instant _tmpExpireDate;
        final long _tmp_5;
        _tmp_5 = _cursor.getLong(_cursorIndexOfExpireDate);
        _tmpExpireDate = __converters.toInstant(_tmp_5);
        _result = new LocationShare(_tmpId,_tmpCode,_tmpState,_tmpLocation,_tmpToUser,_tmpFromUser,_tmpGenDate,_tmpExpireDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor closes, on both the found and the not-found path.
      _statement.release();
    }
  }

  @Override
  public void deleteIds(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built per call with one placeholder per id; for example, three ids give DELETE
    // FROM `LocationShare` WHERE id IN (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM `LocationShare` WHERE id IN (");
    // ids must be non-null. An empty list produces IN (), which SQLite accepts and which matches
    // no row.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // compileStatement gives a new statement that is not cached, so it is closed in the finally
    // block once the delete ends.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Positions start at 1 and advance with the list, so the placeholder count and the bound
    // values stay in step; a null id binds NULL and deletes nothing.
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Binding happens before the transaction; only the delete itself runs inside it and is rolled
    // back if it throws.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of deleted rows, which this method discards.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits or rolls back before the statement is closed.
      __db.endTransaction();
      try {
        // close is declared to throw IOException, and a failure there is ignored because the
        // transaction has already ended.
        _stmt.close();
      } catch (java.io.IOException ignored) {
      }
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
