/*
 * Wraps each WriteDao operation in a Room database transaction. Every override hands the inherited
 * implementation to RoomDatabaseKt.withTransaction along with the caller's continuation, so the
 * suspending body runs as one unit that commits when it finishes and rolls back if it throws. The
 * operations cover inserting location and storage change records, reading location and storage
 * snapshots, and tearing down.
 */
package com.zalnorel.cbygekit.services.locations;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import com.zalnorel.cbygekit.foundation.db.LocationSnapshot;
import com.zalnorel.cbygekit.foundation.db.StorageSnapshot;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds the RoomDatabase that every transaction below is opened on.
 */
public final class WriteDao_Impl extends WriteDao {
  private final RoomDatabase __db;

  public WriteDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Empty list: none of these methods need type converters registered.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final LocationChangeRecord update, final Dependencies deps,
      final Continuation<? super Unit> $completion) {
    // The lambda's own continuation, not $completion, is passed to super so the inherited body
    // suspends inside the transaction; $completion resumes the caller only after commit or
    // rollback.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> WriteDao_Impl.super.insert(update, deps, __cont), $completion);
  }

  @Override
  public Object insert(final StorageChangeRecord update, final Dependencies deps,
      final Continuation<? super Unit> $completion) {
    // Same wrapping as the location insert, so a failure part way through a storage record write
    // leaves no partial rows behind.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> WriteDao_Impl.super.insert(update, deps, __cont), $completion);
  }

  @Override
  public Object getLocationSnapshot(final LocationId id, final Dependencies deps,
      final Continuation<? super LocationSnapshot> $completion) {
    // Running the read in a transaction means any queries the inherited method makes all see one
    // consistent database state.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> WriteDao_Impl.super.getLocationSnapshot(id, deps, __cont), $completion);
  }

  @Override
  public Object getStorageSnapshot(final Dependencies deps,
      final Continuation<? super StorageSnapshot> $completion) {
    // Same transactional read as getLocationSnapshot, without a location id since it covers the
    // whole storage snapshot.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> WriteDao_Impl.super.getStorageSnapshot(deps, __cont), $completion);
  }

  @Override
  public Object tearDown(final Dependencies deps, final Continuation<? super Unit> $completion) {
    // Teardown is atomic too: if the inherited body throws part way, its earlier changes are
    // rolled back.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> WriteDao_Impl.super.tearDown(deps, __cont), $completion);
  }
}
