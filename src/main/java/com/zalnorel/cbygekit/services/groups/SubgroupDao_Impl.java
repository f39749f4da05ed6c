/*
 * Maps the Subgroup SQLite table to SubgroupModel objects through a RoomDatabase. Writes use
 * insert, delete and clear statements that the constructor builds once; reads bind their keys into
 * a pooled RoomSQLiteQuery and turn each cursor row into a model. Every row conversion reads the
 * same seven columns. Each conversion also passes locationId and sensorSchedules through the one
 * shared Converters instance, in both directions, and stores booleans as 0 or 1. Blocking methods
 * commit each write in its own transaction and free cursors and statements in finally blocks,
 * while the observe methods return Flows that re-run their query whenever the Subgroup table
 * changes.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class SubgroupDao_Impl extends SubgroupDao {
  // Database that every statement and query here runs against; it also owns the transactions that
  // the write methods open and close.
  private final RoomDatabase __db;

  // Shared upsert statement for SubgroupModel. Its INSERT OR REPLACE makes SQLite delete any row
  // that clashes on a unique or primary key before writing the new one, so replace both adds new
  // subgroups and overwrites existing ones.
  private final EntityInsertionAdapter<SubgroupModel> __insertionAdapterOfSubgroupModel;

  // A single Converters instance is used by every bind and every read here, so the column form of
  // LocationId and of the schedule list must round-trip through its matching from/to methods.
  private final Converters __converters = new Converters();

  // Removes rows by the three columns subgroupId, _groupId and locationId taken together; a model
  // that matches no row deletes nothing.
  private final EntityDeletionOrUpdateAdapter<SubgroupModel> __deletionAdapterOfSubgroupModel;

  // Shared statement that empties the table; deleteAll acquires it and releases it around each
  // call so it is reused instead of being compiled again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SubgroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The seven placeholders in this query are filled in the same order by bind below, so adding a
    // column means changing both the column list and the bind indexes.
    this.__insertionAdapterOfSubgroupModel = new EntityInsertionAdapter<SubgroupModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Subgroup` (`subgroupId`,`_groupId`,`locationId`,`name`,`sensorSchedules`,`showOnHome`,`simpleMode`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final SubgroupModel value) {
        stmt.bindLong(1, value.getSubgroupId());
        stmt.bindLong(2, value.get_groupId());
        // locationId is stored as the number the converter returns. Every WHERE clause below uses
        // the same conversion, so a row is found only if both sides convert the same way.
        stmt.bindLong(3, __converters.fromLocationId(value.getLocationId()));
        // A null name is written as SQL NULL rather than as a string, and the readers turn NULL
        // back into null.
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        // The schedule list is stored as whatever text the converter produces; if the converter
        // yields null, the column is set to NULL, and readers pass that null back to
        // toSensorSchedules.
        final String _tmp = __converters.fromSensorSchedules(value.getSensorSchedules());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // Booleans are written as 1 for true and 0 for false, while readers treat any nonzero
        // value as true.
        final int _tmp_1 = value.getShowOnHome() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2 = value.getSimpleMode() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
      }
    };
    this.__deletionAdapterOfSubgroupModel = new EntityDeletionOrUpdateAdapter<SubgroupModel>(__db) {
      @Override
      public String createQuery() {
        // Only the key columns appear in the WHERE clause, so the other fields of the model passed
        // in play no part in choosing which row is removed.
        return "DELETE FROM `Subgroup` WHERE `subgroupId` = ? AND `_groupId` = ? AND `locationId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final SubgroupModel value) {
        stmt.bindLong(1, value.getSubgroupId());
        stmt.bindLong(2, value.get_groupId());
        stmt.bindLong(3, __converters.fromLocationId(value.getLocationId()));
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every subgroup for every group and location is removed.
        final String _query = "DELETE FROM Subgroup";
        return _query;
      }
    };
  }

  @Override
  public void replace(final SubgroupModel subgroup) {
    // Room's guard against calling this blocking method from inside a suspending transaction; it
    // throws there instead of running.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back, so no
    // partial write is left behind.
    try {
      __insertionAdapterOfSubgroupModel.insert(subgroup);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All models are written in one transaction, so if any insert fails, none are kept; an empty
  // list runs no statements and commits nothing.
  @Override
  public void replace(final List<SubgroupModel> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubgroupModel.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SubgroupModel subgroup) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the key columns and runs the delete; the returned row count is discarded, so
      // a missing row is not reported to the caller.
      __deletionAdapterOfSubgroupModel.handle(subgroup);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction begins and handed back only after
    // endTransaction, in finally, so it returns to reuse even when the delete throws.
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

  // Returns the one subgroup that matches all three keys, or null when none does.
  @Override
  protected SubgroupModel get(final int subgroupId, final int _groupId,
      final LocationId locationId) {
    final String _sql = "SELECT * FROM Subgroup WHERE subgroupId = ? AND _groupId = ? AND locationId = ?";
    // Pooled query with room for three arguments; it must be released after use, which the finally
    // block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subgroupId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, _groupId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, __converters.fromLocationId(locationId));
    __db.assertNotSuspendingTransaction();
    // Runs without sorting and without a cancellation signal; the cursor must be closed, which
    // happens below before the statement is released.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read; a missing column
      // throws here rather than reading the wrong field.
      final int _cursorIndexOfSubgroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "subgroupId");
      final int _cursorIndexOf_groupId = CursorUtil.getColumnIndexOrThrow(_cursor, "_groupId");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSensorSchedules = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorSchedules");
      final int _cursorIndexOfShowOnHome = CursorUtil.getColumnIndexOrThrow(_cursor, "showOnHome");
      final int _cursorIndexOfSimpleMode = CursorUtil.getColumnIndexOrThrow(_cursor, "simpleMode");
      final SubgroupModel _result;
      // Only the first row is read; if more rows matched the keys, the rest are ignored.
      if (_cursor.moveToFirst()) {
        final int _tmpSubgroupId;
        _tmpSubgroupId = _cursor.getInt(_cursorIndexOfSubgroupId);
        final int _tmp_groupId;
        _tmp_groupId = _cursor.getInt(_cursorIndexOf_groupId);
        final LocationId _tmpLocationId;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLocationId);
        // toLocationId turns the stored integer back into the LocationId that fromLocationId
        // turned into that integer on write.
        _tmpLocationId = __converters.toLocationId(_tmp);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final List<SensorScheduleModel> _tmpSensorSchedules;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSensorSchedules)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSensorSchedules);
        }
        // toSensorSchedules receives null when the column is NULL; what it returns in that case is
        // up to the converter.
        _tmpSensorSchedules = __converters.toSensorSchedules(_tmp_1);
        final boolean _tmpShowOnHome;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfShowOnHome);
        // Example: a stored 1 reads as true, 0 reads as false, and any other nonzero value such as
        // 2 also reads as true.
        _tmpShowOnHome = _tmp_2 != 0;
        final boolean _tmpSimpleMode;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSimpleMode);
        _tmpSimpleMode = _tmp_3 != 0;
        _result = new SubgroupModel(_tmpSubgroupId,_tmp_groupId,_tmpLocationId,_tmpName,_tmpSensorSchedules,_tmpShowOnHome,_tmpSimpleMode);
      } else {
        // When no row matches, the result is null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first, then the pooled statement goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row in the table, in whatever order SQLite hands them back; an empty table gives
  // an empty list, never null.
  @Override
  public List<SubgroupModel> getAll() {
    // Each column has an explicit alias, so the name lookups below still match even though this
    // query is not SELECT *.
    final String _sql = "SELECT `Subgroup`.`subgroupId` AS `subgroupId`, `Subgroup`.`_groupId` AS `_groupId`, `Subgroup`.`locationId` AS `locationId`, `Subgroup`.`name` AS `name`, `Subgroup`.`sensorSchedules` AS `sensorSchedules`, `Subgroup`.`showOnHome` AS `showOnHome`, `Subgroup`.`simpleMode` AS `simpleMode` FROM Subgroup";
    // The query has no arguments, so it is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSubgroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "subgroupId");
      final int _cursorIndexOf_groupId = CursorUtil.getColumnIndexOrThrow(_cursor, "_groupId");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSensorSchedules = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorSchedules");
      final int _cursorIndexOfShowOnHome = CursorUtil.getColumnIndexOrThrow(_cursor, "showOnHome");
      final int _cursorIndexOfSimpleMode = CursorUtil.getColumnIndexOrThrow(_cursor, "simpleMode");
      // The list is sized to the row count up front; for example, 12 rows give a list of capacity
      // 12 that never regrows while it fills.
      final List<SubgroupModel> _result = new ArrayList<SubgroupModel>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext reads every row including the first;
      // with no rows the loop body never runs.
      while(_cursor.moveToNext()) {
        final SubgroupModel _item;
        final int _tmpSubgroupId;
        _tmpSubgroupId = _cursor.getInt(_cursorIndexOfSubgroupId);
        final int _tmp_groupId;
        _tmp_groupId = _cursor.getInt(_cursorIndexOf_groupId);
        final LocationId _tmpLocationId;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLocationId);
        _tmpLocationId = __converters.toLocationId(_tmp);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final List<SensorScheduleModel> _tmpSensorSchedules;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSensorSchedules)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSensorSchedules);
        }
        _tmpSensorSchedules = __converters.toSensorSchedules(_tmp_1);
        final boolean _tmpShowOnHome;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfShowOnHome);
        _tmpShowOnHome = _tmp_2 != 0;
        final boolean _tmpSimpleMode;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSimpleMode);
        _tmpSimpleMode = _tmp_3 != 0;
        _item = new SubgroupModel(_tmpSubgroupId,_tmp_groupId,_tmpLocationId,_tmpName,_tmpSensorSchedules,_tmpShowOnHome,_tmpSimpleMode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the subgroups of one group within one location; a group number that exists only in
  // another location returns no rows here.
  @Override
  protected List<SubgroupModel> getForGroup(final int _groupId,
      final LocationId locationId) {
    final String _sql = "SELECT * FROM Subgroup WHERE _groupId = ? AND locationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The group is bound first and the location second, matching the order of the two
    // placeholders.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, _groupId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, __converters.fromLocationId(locationId));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSubgroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "subgroupId");
      final int _cursorIndexOf_groupId = CursorUtil.getColumnIndexOrThrow(_cursor, "_groupId");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSensorSchedules = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorSchedules");
      final int _cursorIndexOfShowOnHome = CursorUtil.getColumnIndexOrThrow(_cursor, "showOnHome");
      final int _cursorIndexOfSimpleMode = CursorUtil.getColumnIndexOrThrow(_cursor, "simpleMode");
      final List<SubgroupModel> _result = new ArrayList<SubgroupModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SubgroupModel _item;
        final int _tmpSubgroupId;
        _tmpSubgroupId = _cursor.getInt(_cursorIndexOfSubgroupId);
        final int _tmp_groupId;
        _tmp_groupId = _cursor.getInt(_cursorIndexOf_groupId);
        final LocationId _tmpLocationId;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLocationId);
        _tmpLocationId = __converters.toLocationId(_tmp);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final List<SensorScheduleModel> _tmpSensorSchedules;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSensorSchedules)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSensorSchedules);
        }
        _tmpSensorSchedules = __converters.toSensorSchedules(_tmp_1);
        final boolean _tmpShowOnHome;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfShowOnHome);
        _tmpShowOnHome = _tmp_2 != 0;
        final boolean _tmpSimpleMode;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSimpleMode);
        _tmpSimpleMode = _tmp_3 != 0;
        // Fields are passed in the same order as the columns of the insert statement.
        _item = new SubgroupModel(_tmpSubgroupId,_tmp_groupId,_tmpLocationId,_tmpName,_tmpSensorSchedules,_tmpShowOnHome,_tmpSimpleMode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all subgroups at one location across every group; only the converted location value is
  // bound.
  @Override
  public List<SubgroupModel> getForLocation(final LocationId locationId) {
    final String _sql = "SELECT * FROM Subgroup WHERE locationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, __converters.fromLocationId(locationId));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSubgroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "subgroupId");
      final int _cursorIndexOf_groupId = CursorUtil.getColumnIndexOrThrow(_cursor, "_groupId");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSensorSchedules = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorSchedules");
      final int _cursorIndexOfShowOnHome = CursorUtil.getColumnIndexOrThrow(_cursor, "showOnHome");
      final int _cursorIndexOfSimpleMode = CursorUtil.getColumnIndexOrThrow(_cursor, "simpleMode");
      final List<SubgroupModel> _result = new ArrayList<SubgroupModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SubgroupModel _item;
        final int _tmpSubgroupId;
        _tmpSubgroupId = _cursor.getInt(_cursorIndexOfSubgroupId);
        final int _tmp_groupId;
        _tmp_groupId = _cursor.getInt(_cursorIndexOf_groupId);
        final LocationId _tmpLocationId;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLocationId);
        _tmpLocationId = __converters.toLocationId(_tmp);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final List<SensorScheduleModel> _tmpSensorSchedules;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSensorSchedules)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSensorSchedules);
        }
        _tmpSensorSchedules = __converters.toSensorSchedules(_tmp_1);
        final boolean _tmpShowOnHome;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfShowOnHome);
        _tmpShowOnHome = _tmp_2 != 0;
        final boolean _tmpSimpleMode;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSimpleMode);
        _tmpSimpleMode = _tmp_3 != 0;
        _item = new SubgroupModel(_tmpSubgroupId,_tmp_groupId,_tmpLocationId,_tmpName,_tmpSensorSchedules,_tmpShowOnHome,_tmpSimpleMode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Emits the single matching subgroup, or null when there is none, and emits again each time the
  // Subgroup table is written.
  @Override
  protected Flow<SubgroupModel> observe(final int subgroupId, final int _groupId,
      final LocationId locationId) {
    final String _sql = "SELECT * FROM Subgroup WHERE subgroupId = ? AND _groupId = ? AND locationId = ?";
    // The statement is bound once here and reused for every re-run of the query, so it cannot be
    // released after a single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subgroupId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, _groupId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, __converters.fromLocationId(locationId));
    // createFlow watches the Subgroup table, so any write to it, not only to the matching row,
    // re-runs call. The false argument means the query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Subgroup"}, new Callable<SubgroupModel>() {
      @Override
      public SubgroupModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSubgroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "subgroupId");
          final int _cursorIndexOf_groupId = CursorUtil.getColumnIndexOrThrow(_cursor, "_groupId");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSensorSchedules = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorSchedules");
          final int _cursorIndexOfShowOnHome = CursorUtil.getColumnIndexOrThrow(_cursor, "showOnHome");
          final int _cursorIndexOfSimpleMode = CursorUtil.getColumnIndexOrThrow(_cursor, "simpleMode");
          final SubgroupModel _result;
          if (_cursor.moveToFirst()) {
            final int _tmpSubgroupId;
            _tmpSubgroupId = _cursor.getInt(_cursorIndexOfSubgroupId);
            final int _tmp_groupId;
            _tmp_groupId = _cursor.getInt(_cursorIndexOf_groupId);
            final LocationId _tmpLocationId;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLocationId);
            _tmpLocationId = __converters.toLocationId(_tmp);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final List<SensorScheduleModel> _tmpSensorSchedules;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSensorSchedules)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSensorSchedules);
            }
            _tmpSensorSchedules = __converters.toSensorSchedules(_tmp_1);
            final boolean _tmpShowOnHome;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfShowOnHome);
            _tmpShowOnHome = _tmp_2 != 0;
            final boolean _tmpSimpleMode;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSimpleMode);
            _tmpSimpleMode = _tmp_3 != 0;
            _result = new SubgroupModel(_tmpSubgroupId,_tmp_groupId,_tmpLocationId,_tmpName,_tmpSensorSchedules,_tmpShowOnHome,_tmpSimpleMode);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the bound statement stays open for the next
          // table change.
          _cursor.close();
        }
      }

      // The statement is released only when this callable is finalized by the garbage collector.
      // Until then the pooled statement stays out of the pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow of the whole table as a list, re-emitted after each change to Subgroup; an empty table
  // emits an empty list.
  @Override
  public Flow<List<SubgroupModel>> observeAll() {
    final String _sql = "SELECT `Subgroup`.`subgroupId` AS `subgroupId`, `Subgroup`.`_groupId` AS `_groupId`, `Subgroup`.`locationId` AS `locationId`, `Subgroup`.`name` AS `name`, `Subgroup`.`sensorSchedules` AS `sensorSchedules`, `Subgroup`.`showOnHome` AS `showOnHome`, `Subgroup`.`simpleMode` AS `simpleMode` FROM Subgroup";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Subgroup"}, new Callable<List<SubgroupModel>>() {
      @Override
      public List<SubgroupModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSubgroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "subgroupId");
          final int _cursorIndexOf_groupId = CursorUtil.getColumnIndexOrThrow(_cursor, "_groupId");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSensorSchedules = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorSchedules");
          final int _cursorIndexOfShowOnHome = CursorUtil.getColumnIndexOrThrow(_cursor, "showOnHome");
          final int _cursorIndexOfSimpleMode = CursorUtil.getColumnIndexOrThrow(_cursor, "simpleMode");
          // Each run builds a new list, so a list from an earlier emission is not altered by later
          // ones.
          final List<SubgroupModel> _result = new ArrayList<SubgroupModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SubgroupModel _item;
            final int _tmpSubgroupId;
            _tmpSubgroupId = _cursor.getInt(_cursorIndexOfSubgroupId);
            final int _tmp_groupId;
            _tmp_groupId = _cursor.getInt(_cursorIndexOf_groupId);
            final LocationId _tmpLocationId;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLocationId);
            _tmpLocationId = __converters.toLocationId(_tmp);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final List<SensorScheduleModel> _tmpSensorSchedules;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSensorSchedules)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSensorSchedules);
            }
            _tmpSensorSchedules = __converters.toSensorSchedules(_tmp_1);
            final boolean _tmpShowOnHome;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfShowOnHome);
            _tmpShowOnHome = _tmp_2 != 0;
            final boolean _tmpSimpleMode;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSimpleMode);
            _tmpSimpleMode = _tmp_3 != 0;
            _item = new SubgroupModel(_tmpSubgroupId,_tmp_groupId,_tmpLocationId,_tmpName,_tmpSensorSchedules,_tmpShowOnHome,_tmpSimpleMode);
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

  // Flow of the subgroups for one group at one location. It re-runs on any change to the Subgroup
  // table, even a change that touches only other groups.
  @Override
  protected Flow<List<SubgroupModel>> observeForGroup(final int _groupId,
      final LocationId locationId) {
    final String _sql = "SELECT * FROM Subgroup WHERE _groupId = ? AND locationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The group and location are bound here once and kept for every re-run, so later table changes
    // query the same group and location.
    _statement.bindLong(_argIndex, _groupId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, __converters.fromLocationId(locationId));
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Subgroup"}, new Callable<List<SubgroupModel>>() {
      @Override
      public List<SubgroupModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSubgroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "subgroupId");
          final int _cursorIndexOf_groupId = CursorUtil.getColumnIndexOrThrow(_cursor, "_groupId");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSensorSchedules = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorSchedules");
          final int _cursorIndexOfShowOnHome = CursorUtil.getColumnIndexOrThrow(_cursor, "showOnHome");
          final int _cursorIndexOfSimpleMode = CursorUtil.getColumnIndexOrThrow(_cursor, "simpleMode");
          final List<SubgroupModel> _result = new ArrayList<SubgroupModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SubgroupModel _item;
            final int _tmpSubgroupId;
            _tmpSubgroupId = _cursor.getInt(_cursorIndexOfSubgroupId);
            final int _tmp_groupId;
            _tmp_groupId = _cursor.getInt(_cursorIndexOf_groupId);
            final LocationId _tmpLocationId;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLocationId);
            _tmpLocationId = __converters.toLocationId(_tmp);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final List<SensorScheduleModel> _tmpSensorSchedules;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSensorSchedules)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSensorSchedules);
            }
            _tmpSensorSchedules = __converters.toSensorSchedules(_tmp_1);
            final boolean _tmpShowOnHome;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfShowOnHome);
            _tmpShowOnHome = _tmp_2 != 0;
            final boolean _tmpSimpleMode;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSimpleMode);
            _tmpSimpleMode = _tmp_3 != 0;
            _item = new SubgroupModel(_tmpSubgroupId,_tmp_groupId,_tmpLocationId,_tmpName,_tmpSensorSchedules,_tmpShowOnHome,_tmpSimpleMode);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As in the other flows, the statement bound above goes back to the pool only when this
        // callable is finalized.
        _statement.release();
      }
    });
  }

  // Returns an empty list, so no converter instances have to be handed in from outside;
  // __converters is constructed directly in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
