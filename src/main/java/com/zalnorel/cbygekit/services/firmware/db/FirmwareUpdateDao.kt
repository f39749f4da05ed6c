/*
 * Writes firmware update rows; REPLACE deletes any row that conflicts on a key, then inserts the
 * new one.
 */
package com.zalnorel.cbygekit.services.firmware.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.zalnorel.cbygekit.services.firmware.entity.FirmwareUpdateEntity

@Dao
abstract class FirmwareUpdateDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun upsert(info: FirmwareUpdateEntity)
}
