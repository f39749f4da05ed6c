/*
 * Stores firmware update records with Room. The constructor prepares one insert statement bound
 * from the entity's getters. The suspending upsert runs that insert inside a transaction, so a row
 * whose key already exists is replaced rather than rejected.
 */
package com.zalnorel.cbygekit.services.firmware.db;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalnorel.cbygekit.foundation.db.Converters;
import com.zalnorel.cbygekit.services.firmware.entity.FirmwareUpdateEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for the FirmwareUpdate table: one row per device type, replaced on conflict.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FirmwareUpdateDao_Impl extends FirmwareUpdateDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FirmwareUpdateEntity> __insertionAdapterOfFirmwareUpdateEntity;

  private final Converters __converters = new Converters();

  public FirmwareUpdateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles the INSERT OR REPLACE once and rebinds it on every call; on a key
    // conflict SQLite deletes the old row and inserts the new one.
    this.__insertionAdapterOfFirmwareUpdateEntity = new EntityInsertionAdapter<FirmwareUpdateEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FirmwareUpdate` (`deviceType`,`updateVersion`,`updateTimestamp`,`firmwareUrl`,`firmwareSize`,`firmwareMd5`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final FirmwareUpdateEntity value) {
        // Positions follow the column list in createQuery. A null version string is bound as NULL,
        // but the URL and MD5 at positions 4 and 6 are bound without a null check, so they must be
        // non-null.
        stmt.bindLong(1, __converters.toInt(value.getDeviceType()));
        final String _tmp = __converters.toString(value.getUpdateVersion());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getUpdateTimestamp());
        stmt.bindString(4, value.getFirmwareUrl());
        stmt.bindLong(5, value.getFirmwareSize());
        stmt.bindString(6, value.getFirmwareMd5());
      }
    };
  }

  @Override
  public Object upsert(final FirmwareUpdateEntity info, final Continuation<? super Unit> $completion) {
    // Passing true makes Room run the callable on its transaction dispatcher. The returned Object
    // follows the Kotlin suspend convention: it is either the suspension marker or Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFirmwareUpdateEntity.insert(info);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
