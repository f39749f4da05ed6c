/*
 * Persists scene records in a SQLite `Scene` table and reads them back as SceneModel objects
 * through Room. Writes go through three statement objects built once in the constructor: an
 * insert-or-replace adapter, a delete adapter that matches rows on sceneId, index and locationId
 * together, and a shared DELETE-all statement. Each write runs inside its own transaction, and
 * reads map every cursor row back into a SceneModel column by column. Fields with no SQLite type
 * (LocationId, SceneType, the action list and the schedule) go through the shared Converters
 * instance in both directions, so write and read must use matching conversions. The observe
 * methods wrap the same row mapping in Flows that re-run the query when Room reports the table has
 * changed.
 */
package com.zalnorel.cbygekit.services.scenes;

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
 * Every method reads or writes through the database handle given to the constructor, so one
 * instance is tied to one RoomDatabase.
 */
public final class SceneDao_Impl extends SceneDao {
  /**
   * Database handle used for transactions, queries and the thread assertion before each blocking
   * call.
   */
  private final RoomDatabase __db;

  /**
   * Writes one or many SceneModel rows with INSERT OR REPLACE; both replace overloads use it.
   */
  private final EntityInsertionAdapter<SceneModel> __insertionAdapterOfSceneModel;

  /**
   * Deletes a row by sceneId, index and locationId; only delete(SceneModel) uses it.
   */
  private final EntityDeletionOrUpdateAdapter<SceneModel> __deletionAdapterOfSceneModel;

  /**
   * Reusable DELETE statement for the whole table; it must be acquired before use and released
   * afterwards so later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * One Converters instance shared by all binds and reads in this class, so stored ints and
   * strings are always produced and parsed by the same converter code.
   */
  private final Converters __converters = new Converters();

  /**
   * Builds all three statement objects up front. Their SQL is fixed, so only the bound values
   * change between calls.
   */
  public SceneDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With OR REPLACE, inserting a model whose key columns match an existing row replaces that row
    // instead of failing on the conflict.
    this.__insertionAdapterOfSceneModel = new EntityInsertionAdapter<SceneModel>(__db) {
      @Override
      public String createQuery() {
        // The ten placeholders are numbered in this column order, and bind() below must fill
        // positions 1 to 10 in exactly this order.
        return "INSERT OR REPLACE INTO `Scene` (`sceneId`,`index`,`locationId`,`name`,`sceneType`,`iconName`,`isReal`,`showOnHome`,`sceneActions`,`schedule`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SceneModel value) {
        stmt.bindLong(1, value.getSceneId());
        stmt.bindLong(2, value.getIndex());
        // LocationId has no column type of its own, so it is stored as the int the converter
        // returns, and toLocationId must turn that int back into the same id on read.
        final int _tmp = __converters.fromLocationId(value.getLocationId());
        stmt.bindLong(3, _tmp);
        // A null name is written as SQL NULL, which the readers check with isNull and turn back
        // into null.
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        final int _tmp_1 = __converters.fromSceneType(value.getSceneType());
        stmt.bindLong(5, _tmp_1);
        if (value.getIconName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIconName());
        }
        // Booleans are stored as 1 or 0. For example, isReal true and showOnHome false bind 1 at
        // position 7 and 0 at position 8.
        final int _tmp_2 = value.isReal() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final int _tmp_3 = value.getShowOnHome() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        // The action list is stored as one string column. If the converter returns null, the
        // column becomes NULL, and on read the converter gets that null back.
        final String _tmp_4 = __converters.fromSceneActions(value.getSceneActions());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
        final String _tmp_5 = __converters.fromScheduleModel(value.getSchedule());
        if (_tmp_5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_5);
        }
      }
    };
    // Delete adapter: its WHERE clause names three columns, so a scene is identified by the
    // triple, not by sceneId alone.
    this.__deletionAdapterOfSceneModel = new EntityDeletionOrUpdateAdapter<SceneModel>(__db) {
      @Override
      public String createQuery() {
        // All three conditions must match. A model with sceneId 5 and index 0 at another location
        // deletes nothing here.
        return "DELETE FROM `Scene` WHERE `sceneId` = ? AND `index` = ? AND `locationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SceneModel value) {
        // Binds the same three key values in the same order as the WHERE clause above; the other
        // model fields play no part in the delete.
        stmt.bindLong(1, value.getSceneId());
        stmt.bindLong(2, value.getIndex());
        final int _tmp = __converters.fromLocationId(value.getLocationId());
        stmt.bindLong(3, _tmp);
      }
    };
    // Statement with no parameters, so the one compiled form can be shared across deleteAll calls.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Scene";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one scene. Any failure before setTransactionSuccessful makes
   * endTransaction roll the write back.
   */
  @Override
  public void replace(final SceneModel model) {
    // Throws if called from within a suspending Room transaction, because this blocking call would
    // otherwise run outside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSceneModel.insert(model);
      // Marks the transaction to be committed; endTransaction in the finally block commits only if
      // this line was reached.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces a whole list in one transaction, so either every model is written or, on
   * an exception, none is. An empty list commits a transaction that changes nothing.
   */
  @Override
  public void replace(final List<SceneModel> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSceneModel.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose sceneId, index and locationId match the model; if no row matches,
   * nothing changes and no error is raised.
   */
  @Override
  public void delete(final SceneModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() returns the number of rows removed, and that count is dropped here.
      __deletionAdapterOfSceneModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the Scene table in one transaction, using the shared prepared statement.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released after it ends, in the
    // finally block, so it goes back for reuse even if the delete throws.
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

  /**
   * Reads every row into a new list. An empty table gives an empty list, never null, and the order
   * is whatever SQLite returns, since there is no ORDER BY.
   */
  @Override
  public List<SceneModel> getAll() {
    // Each column is aliased to its plain name, so the getColumnIndexOrThrow lookups below find it
    // by that name.
    final String _sql = "SELECT `Scene`.`sceneId` AS `sceneId`, `Scene`.`index` AS `index`, `Scene`.`locationId` AS `locationId`, `Scene`.`name` AS `name`, `Scene`.`sceneType` AS `sceneType`, `Scene`.`iconName` AS `iconName`, `Scene`.`isReal` AS `isReal`, `Scene`.`showOnHome` AS `showOnHome`, `Scene`.`sceneActions` AS `sceneActions`, `Scene`.`schedule` AS `schedule` FROM Scene";
    // The 0 is the number of bound arguments; the pooled query object is released in the finally
    // block once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the calling thread with no cancellation signal; the cursor must
    // be closed, which the finally block does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once per query rather than per row; a missing column throws
      // here, before any row is read.
      final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSceneType = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneType");
      final int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "iconName");
      final int _cursorIndexOfIsReal = CursorUtil.getColumnIndexOrThrow(_cursor, "isReal");
      final int _cursorIndexOfShowOnHome = CursorUtil.getColumnIndexOrThrow(_cursor, "showOnHome");
      final int _cursorIndexOfSceneActions = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneActions");
      final int _cursorIndexOfSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule");
      // The list is sized from the cursor's row count up front, so adding each row does not resize
      // it.
      final List<SceneModel> _result = new ArrayList<SceneModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SceneModel _item;
        final int _tmpSceneId;
        _tmpSceneId = _cursor.getInt(_cursorIndexOfSceneId);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final LocationId _tmpLocationId;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLocationId);
        // Turns the stored int back into a LocationId, the inverse of fromLocationId in the insert
        // bind.
        _tmpLocationId = __converters.toLocationId(_tmp);
        final String _tmpName;
        // An SQL NULL is checked explicitly and kept as a Java null, matching bindNull on write.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final SceneType _tmpSceneType;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSceneType);
        _tmpSceneType = __converters.toSceneType(_tmp_1);
        final String _tmpIconName;
        if (_cursor.isNull(_cursorIndexOfIconName)) {
          _tmpIconName = null;
        } else {
          _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
        }
        final boolean _tmpIsReal;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsReal);
        // Any nonzero value reads as true, so a stored 2 would also give true, not only the 1
        // written by bind.
        _tmpIsReal = _tmp_2 != 0;
        final boolean _tmpShowOnHome;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfShowOnHome);
        _tmpShowOnHome = _tmp_3 != 0;
        final List<SceneActionModel> _tmpSceneActions;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSceneActions)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSceneActions);
        }
        // The converter receives null when the column is NULL, so it decides what a scene without
        // stored actions becomes.
        _tmpSceneActions = __converters.toSceneActions(_tmp_4);
        final ScheduleModel _tmpSchedule;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfSchedule)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfSchedule);
        }
        _tmpSchedule = __converters.toScheduleModel(_tmp_5);
        // Constructor arguments are passed in table column order; this must stay in step if
        // SceneModel's parameters change.
        _item = new SceneModel(_tmpSceneId,_tmpIndex,_tmpLocationId,_tmpName,_tmpSceneType,_tmpIconName,_tmpIsReal,_tmpShowOnHome,_tmpSceneActions,_tmpSchedule);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one scene by its three key values and returns null when no row matches.
   */
  @Override
  protected SceneModel get(final int sceneId, final int sceneIndex, final LocationId locationId) {
    // SELECT * relies on the table's actual column names, which the lookups below require to be
    // exactly those ten names.
    final String _sql = "SELECT * FROM scene WHERE sceneId = ? AND `index` = ? AND locationId = ?";
    // Three arguments are bound in placeholder order: sceneId, then index, then the converted
    // location id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sceneId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sceneIndex);
    _argIndex = 3;
    final int _tmp = __converters.fromLocationId(locationId);
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSceneType = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneType");
      final int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "iconName");
      final int _cursorIndexOfIsReal = CursorUtil.getColumnIndexOrThrow(_cursor, "isReal");
      final int _cursorIndexOfShowOnHome = CursorUtil.getColumnIndexOrThrow(_cursor, "showOnHome");
      final int _cursorIndexOfSceneActions = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneActions");
      final int _cursorIndexOfSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule");
      final SceneModel _result;
      // Only the first row is read; if the cursor is empty, the result falls through to null.
      if(_cursor.moveToFirst()) {
        final int _tmpSceneId;
        _tmpSceneId = _cursor.getInt(_cursorIndexOfSceneId);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final LocationId _tmpLocationId;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLocationId);
        _tmpLocationId = __converters.toLocationId(_tmp_1);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final SceneType _tmpSceneType;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSceneType);
        _tmpSceneType = __converters.toSceneType(_tmp_2);
        final String _tmpIconName;
        if (_cursor.isNull(_cursorIndexOfIconName)) {
          _tmpIconName = null;
        } else {
          _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
        }
        final boolean _tmpIsReal;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsReal);
        _tmpIsReal = _tmp_3 != 0;
        final boolean _tmpShowOnHome;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfShowOnHome);
        _tmpShowOnHome = _tmp_4 != 0;
        final List<SceneActionModel> _tmpSceneActions;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfSceneActions)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfSceneActions);
        }
        _tmpSceneActions = __converters.toSceneActions(_tmp_5);
        final ScheduleModel _tmpSchedule;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfSchedule)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfSchedule);
        }
        _tmpSchedule = __converters.toScheduleModel(_tmp_6);
        _result = new SceneModel(_tmpSceneId,_tmpIndex,_tmpLocationId,_tmpName,_tmpSceneType,_tmpIconName,_tmpIsReal,_tmpShowOnHome,_tmpSceneActions,_tmpSchedule);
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
   * Returns all scenes stored for one location, or an empty list if there are none.
   */
  @Override
  public List<SceneModel> getForLocation(final LocationId id) {
    // The lowercase table name still refers to the Scene table, because SQLite matches table names
    // without regard to case.
    final String _sql = "SELECT * FROM scene WHERE locationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The location is converted to its stored int before binding, so it must convert the same way
    // the insert did for rows to match.
    final int _tmp = __converters.fromLocationId(id);
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSceneType = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneType");
      final int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "iconName");
      final int _cursorIndexOfIsReal = CursorUtil.getColumnIndexOrThrow(_cursor, "isReal");
      final int _cursorIndexOfShowOnHome = CursorUtil.getColumnIndexOrThrow(_cursor, "showOnHome");
      final int _cursorIndexOfSceneActions = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneActions");
      final int _cursorIndexOfSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule");
      final List<SceneModel> _result = new ArrayList<SceneModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SceneModel _item;
        final int _tmpSceneId;
        _tmpSceneId = _cursor.getInt(_cursorIndexOfSceneId);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final LocationId _tmpLocationId;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLocationId);
        _tmpLocationId = __converters.toLocationId(_tmp_1);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final SceneType _tmpSceneType;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSceneType);
        _tmpSceneType = __converters.toSceneType(_tmp_2);
        final String _tmpIconName;
        if (_cursor.isNull(_cursorIndexOfIconName)) {
          _tmpIconName = null;
        } else {
          _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
        }
        final boolean _tmpIsReal;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsReal);
        _tmpIsReal = _tmp_3 != 0;
        final boolean _tmpShowOnHome;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfShowOnHome);
        _tmpShowOnHome = _tmp_4 != 0;
        final List<SceneActionModel> _tmpSceneActions;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfSceneActions)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfSceneActions);
        }
        _tmpSceneActions = __converters.toSceneActions(_tmp_5);
        final ScheduleModel _tmpSchedule;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfSchedule)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfSchedule);
        }
        _tmpSchedule = __converters.toScheduleModel(_tmp_6);
        _item = new SceneModel(_tmpSceneId,_tmpIndex,_tmpLocationId,_tmpName,_tmpSceneType,_tmpIconName,_tmpIsReal,_tmpShowOnHome,_tmpSceneActions,_tmpSchedule);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a Flow that runs the all-rows query and runs it again each time Room invalidates the
   * Scene table, emitting a fresh list each time.
   */
  @Override
  public Flow<List<SceneModel>> observeAll() {
    final String _sql = "SELECT `Scene`.`sceneId` AS `sceneId`, `Scene`.`index` AS `index`, `Scene`.`locationId` AS `locationId`, `Scene`.`name` AS `name`, `Scene`.`sceneType` AS `sceneType`, `Scene`.`iconName` AS `iconName`, `Scene`.`isReal` AS `isReal`, `Scene`.`showOnHome` AS `showOnHome`, `Scene`.`sceneActions` AS `sceneActions`, `Scene`.`schedule` AS `schedule` FROM Scene";
    // The statement is created once and reused by every run of the Flow, so it is not released
    // after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag runs each query outside a transaction; the table-name array is what Room
    // watches to decide when to re-run the callable.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Scene"}, new Callable<List<SceneModel>>() {
      @Override
      public List<SceneModel> call() throws Exception {
        // Each run opens and closes its own cursor, while the shared statement stays alive between
        // runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSceneType = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneType");
          final int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "iconName");
          final int _cursorIndexOfIsReal = CursorUtil.getColumnIndexOrThrow(_cursor, "isReal");
          final int _cursorIndexOfShowOnHome = CursorUtil.getColumnIndexOrThrow(_cursor, "showOnHome");
          final int _cursorIndexOfSceneActions = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneActions");
          final int _cursorIndexOfSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule");
          final List<SceneModel> _result = new ArrayList<SceneModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SceneModel _item;
            final int _tmpSceneId;
            _tmpSceneId = _cursor.getInt(_cursorIndexOfSceneId);
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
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
            final SceneType _tmpSceneType;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSceneType);
            _tmpSceneType = __converters.toSceneType(_tmp_1);
            final String _tmpIconName;
            if (_cursor.isNull(_cursorIndexOfIconName)) {
              _tmpIconName = null;
            } else {
              _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
            }
            final boolean _tmpIsReal;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsReal);
            _tmpIsReal = _tmp_2 != 0;
            final boolean _tmpShowOnHome;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfShowOnHome);
            _tmpShowOnHome = _tmp_3 != 0;
            final List<SceneActionModel> _tmpSceneActions;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSceneActions)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSceneActions);
            }
            _tmpSceneActions = __converters.toSceneActions(_tmp_4);
            final ScheduleModel _tmpSchedule;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSchedule)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfSchedule);
            }
            _tmpSchedule = __converters.toScheduleModel(_tmp_5);
            _item = new SceneModel(_tmpSceneId,_tmpIndex,_tmpLocationId,_tmpName,_tmpSceneType,_tmpIconName,_tmpIsReal,_tmpShowOnHome,_tmpSceneActions,_tmpSchedule);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement outlives any single query, so it is released only when this callable is
      // finalized rather than in the finally block.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Flow counterpart of get(). It emits null whenever the matching row is absent, including after
   * that row is deleted.
   */
  @Override
  protected Flow<SceneModel> observe(final int sceneId, final int sceneIndex, final LocationId locationId) {
    final String _sql = "SELECT * FROM scene WHERE sceneId = ? and `index` = ? AND locationId = ?";
    // Arguments are bound once here, when the Flow is created, so every re-run of the query looks
    // up the same three key values.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sceneId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sceneIndex);
    _argIndex = 3;
    final int _tmp = __converters.fromLocationId(locationId);
    _statement.bindLong(_argIndex, _tmp);
    // Any change that Room reports for the scene table re-runs the lookup, even if the change was
    // to a different scene's row.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"scene"}, new Callable<SceneModel>() {
      @Override
      public SceneModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSceneType = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneType");
          final int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "iconName");
          final int _cursorIndexOfIsReal = CursorUtil.getColumnIndexOrThrow(_cursor, "isReal");
          final int _cursorIndexOfShowOnHome = CursorUtil.getColumnIndexOrThrow(_cursor, "showOnHome");
          final int _cursorIndexOfSceneActions = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneActions");
          final int _cursorIndexOfSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule");
          final SceneModel _result;
          if(_cursor.moveToFirst()) {
            final int _tmpSceneId;
            _tmpSceneId = _cursor.getInt(_cursorIndexOfSceneId);
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            final LocationId _tmpLocationId;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLocationId);
            _tmpLocationId = __converters.toLocationId(_tmp_1);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final SceneType _tmpSceneType;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSceneType);
            _tmpSceneType = __converters.toSceneType(_tmp_2);
            final String _tmpIconName;
            if (_cursor.isNull(_cursorIndexOfIconName)) {
              _tmpIconName = null;
            } else {
              _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
            }
            final boolean _tmpIsReal;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsReal);
            _tmpIsReal = _tmp_3 != 0;
            final boolean _tmpShowOnHome;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfShowOnHome);
            _tmpShowOnHome = _tmp_4 != 0;
            final List<SceneActionModel> _tmpSceneActions;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSceneActions)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfSceneActions);
            }
            _tmpSceneActions = __converters.toSceneActions(_tmp_5);
            final ScheduleModel _tmpSchedule;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfSchedule)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfSchedule);
            }
            _tmpSchedule = __converters.toScheduleModel(_tmp_6);
            _result = new SceneModel(_tmpSceneId,_tmpIndex,_tmpLocationId,_tmpName,_tmpSceneType,_tmpIconName,_tmpIsReal,_tmpShowOnHome,_tmpSceneActions,_tmpSchedule);
          } else {
            // Emitting null rather than throwing lets collectors see the row disappear and later
            // reappear.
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

  /**
   * Flow counterpart of getForLocation(): it emits the list for one location again after each
   * change Room reports for the scene table.
   */
  @Override
  public Flow<List<SceneModel>> observeForLocation(final LocationId id) {
    final String _sql = "SELECT * FROM scene WHERE locationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The location is converted once at creation; all later runs filter on this same stored int.
    final int _tmp = __converters.fromLocationId(id);
    _statement.bindLong(_argIndex, _tmp);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"scene"}, new Callable<List<SceneModel>>() {
      @Override
      public List<SceneModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSceneType = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneType");
          final int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "iconName");
          final int _cursorIndexOfIsReal = CursorUtil.getColumnIndexOrThrow(_cursor, "isReal");
          final int _cursorIndexOfShowOnHome = CursorUtil.getColumnIndexOrThrow(_cursor, "showOnHome");
          final int _cursorIndexOfSceneActions = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneActions");
          final int _cursorIndexOfSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule");
          final List<SceneModel> _result = new ArrayList<SceneModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SceneModel _item;
            final int _tmpSceneId;
            _tmpSceneId = _cursor.getInt(_cursorIndexOfSceneId);
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            final LocationId _tmpLocationId;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLocationId);
            _tmpLocationId = __converters.toLocationId(_tmp_1);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final SceneType _tmpSceneType;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSceneType);
            _tmpSceneType = __converters.toSceneType(_tmp_2);
            final String _tmpIconName;
            if (_cursor.isNull(_cursorIndexOfIconName)) {
              _tmpIconName = null;
            } else {
              _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
            }
            final boolean _tmpIsReal;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsReal);
            _tmpIsReal = _tmp_3 != 0;
            final boolean _tmpShowOnHome;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfShowOnHome);
            _tmpShowOnHome = _tmp_4 != 0;
            final List<SceneActionModel> _tmpSceneActions;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSceneActions)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfSceneActions);
            }
            _tmpSceneActions = __converters.toSceneActions(_tmp_5);
            final ScheduleModel _tmpSchedule;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfSchedule)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfSchedule);
            }
            _tmpSchedule = __converters.toScheduleModel(_tmp_6);
            _item = new SceneModel(_tmpSceneId,_tmpIndex,_tmpLocationId,_tmpName,_tmpSceneType,_tmpIconName,_tmpIsReal,_tmpShowOnHome,_tmpSceneActions,_tmpSchedule);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement bound for this location when the callable is finalized, as in the
      // other observe methods.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list: this class creates its own Converters in a field initializer, so no
   * converter instance has to be supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
