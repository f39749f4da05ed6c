/*
 * Maps GroupModel objects to and from rows of the Group table with Room. The constructor builds
 * three statements once: an insert-or-replace bound from every field, a delete keyed on groupId
 * together with locationId, and a shared delete of the whole table. Reads go through two private
 * query builders and one cursor reader. A one-shot get and its matching Flow therefore share the
 * same SQL and row mapping, and differ only in whether the pooled statement is released after
 * reading. Location ids pass through the shared Converters in both directions, and the two flags
 * are stored as 0 or 1.
 */
package com.zalnorel.cbygekit.services.groups;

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
 * Data access for the Group table, in the same form as the other DAO implementations: blocking
 * methods refuse to run inside a suspending transaction, each write runs in its own transaction,
 * and each Flow queries again whenever the table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupDao_Impl extends GroupDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GroupModel> __insertionAdapterOfGroupModel;

  private final Converters __converters = new Converters();

  private final EntityDeletionOrUpdateAdapter<GroupModel> __deletionAdapterOfGroupModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupModel = new EntityInsertionAdapter<GroupModel>(__db) {
      @Override
      public String createQuery() {
        // The table name is quoted with backticks because GROUP is an SQL keyword; the raw SELECTs
        // below quote it the same way.
        return "INSERT OR REPLACE INTO `Group` (`groupId`,`locationId`,`name`,`sensorSchedules`,`showOnHome`,`simpleMode`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final GroupModel value) {
        stmt.bindLong(1, value.getGroupId());
        // The location id is stored as the integer the converter produces, and reads turn it back
        // with toLocationId, so both directions must agree on the mapping.
        stmt.bindLong(2, __converters.fromLocationId(value.getLocationId()));
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        final String _tmp = __converters.fromSensorSchedules(value.getSensorSchedules());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // Booleans become 1 or 0 here, and __readList treats any non-zero value as true, so a
        // stored 2 would read back as true.
        final int _tmp_1 = value.getShowOnHome() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2 = value.getSimpleMode() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
      }
    };
    this.__deletionAdapterOfGroupModel = new EntityDeletionOrUpdateAdapter<GroupModel>(__db) {
      @Override
      public String createQuery() {
        // Only groupId and locationId pick the row, so a model whose other fields are out of date
        // still deletes the stored row; a pair with no match deletes nothing.
        return "DELETE FROM `Group` WHERE `groupId` = ? AND `locationId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final GroupModel value) {
        stmt.bindLong(1, value.getGroupId());
        stmt.bindLong(2, __converters.fromLocationId(value.getLocationId()));
      }
    };
    // The shared statement is compiled once and reused; acquire and release must pair up, which
    // deleteAll does in its finally block.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `Group`";
        return _query;
      }
    };
  }

  @Override
  public void replace(final GroupModel group) {
    // Room throws here if this thread is bound to a suspending transaction, which keeps this
    // blocking write out of it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupModel.insert(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(final List<GroupModel> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All models go in one transaction, so an exception part way through rolls back the ones
      // already inserted; an empty list commits no change.
      __insertionAdapterOfGroupModel.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final GroupModel group) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGroupModel.handle(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after it ends, in
    // the finally block, so it returns to the shared slot even when the delete throws.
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
  protected GroupModel get(final int groupId, final LocationId locationId) {
    final RoomSQLiteQuery _statement = __queryOne(groupId, locationId);
    __db.assertNotSuspendingTransaction();
    // Passing true lets __readList release the pooled statement after this single read.
    return __readOne(_statement, true);
  }

  @Override
  protected Flow<GroupModel> observe(final int groupId, final LocationId locationId) {
    final RoomSQLiteQuery _statement = __queryOne(groupId, locationId);
    // The Flow reruns the callable whenever Room reports a change to the Group table; the false
    // flag means those reads run outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Group"}, new Callable<GroupModel>() {
      @Override
      public GroupModel call() throws Exception {
        return __readOne(_statement, false);
      }

      // The statement stays bound for every rerun and goes back to the pool only when the callable
      // is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<GroupModel> getForLocation(final LocationId locationId) {
    final RoomSQLiteQuery _statement = __queryForLocation(locationId);
    __db.assertNotSuspendingTransaction();
    return __readList(_statement, true);
  }

  @Override
  public Flow<List<GroupModel>> observeForLocation(final LocationId locationId) {
    final RoomSQLiteQuery _statement = __queryForLocation(locationId);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Group"}, new Callable<List<GroupModel>>() {
      @Override
      public List<GroupModel> call() throws Exception {
        return __readList(_statement, false);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<GroupModel> getAll() {
    // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `Group`", 0);
    __db.assertNotSuspendingTransaction();
    return __readList(_statement, true);
  }

  @Override
  public Flow<List<GroupModel>> observeAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `Group`", 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Group"}, new Callable<List<GroupModel>>() {
      @Override
      public List<GroupModel> call() throws Exception {
        return __readList(_statement, false);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private RoomSQLiteQuery __queryOne(final int groupId, final LocationId locationId) {
    final String _sql = "SELECT * FROM `Group` WHERE groupId = ? AND locationId = ?";
    // The second argument is the number of placeholders; parameter positions start at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, groupId);
    _statement.bindLong(2, __converters.fromLocationId(locationId));
    return _statement;
  }

  private RoomSQLiteQuery __queryForLocation(final LocationId locationId) {
    final String _sql = "SELECT * FROM `Group` WHERE locationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, __converters.fromLocationId(locationId));
    return _statement;
  }

  // Reads the first row or null; the statement is released here only for one-shot queries, a Flow
  // keeps it for the next run.
  private GroupModel __readOne(final RoomSQLiteQuery _statement, final boolean release) {
    // Example: if the query returns three rows, all three are mapped and only the first is
    // returned; zero rows gives null.
    final List<GroupModel> _list = __readList(_statement, release);
    return _list.isEmpty() ? null : _list.get(0);
  }

  private List<GroupModel> __readList(final RoomSQLiteQuery _statement, final boolean release) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query, and a missing column makes
      // getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSensorSchedules = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorSchedules");
      final int _cursorIndexOfShowOnHome = CursorUtil.getColumnIndexOrThrow(_cursor, "showOnHome");
      final int _cursorIndexOfSimpleMode = CursorUtil.getColumnIndexOrThrow(_cursor, "simpleMode");
      // The list is sized to the cursor's row count, so an empty result yields an empty list
      // rather than null.
      final List<GroupModel> _result = new ArrayList<GroupModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        final LocationId _tmpLocationId = __converters.toLocationId(_cursor.getInt(_cursorIndexOfLocationId));
        final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
        // A NULL schedules column is passed to the converter as null, and the converter decides
        // what list that becomes.
        final String _tmp = _cursor.isNull(_cursorIndexOfSensorSchedules) ? null : _cursor.getString(_cursorIndexOfSensorSchedules);
        final List<SensorScheduleModel> _tmpSensorSchedules = __converters.toSensorSchedules(_tmp);
        final boolean _tmpShowOnHome = _cursor.getInt(_cursorIndexOfShowOnHome) != 0;
        final boolean _tmpSimpleMode = _cursor.getInt(_cursorIndexOfSimpleMode) != 0;
        _result.add(new GroupModel(_tmpGroupId,_tmpLocationId,_tmpName,_tmpSensorSchedules,_tmpShowOnHome,_tmpSimpleMode));
      }
      return _result;
    } finally {
      // The cursor is closed on every path, but the statement is released only when release is
      // true.
      _cursor.close();
      if (release) {
        _statement.release();
      }
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
