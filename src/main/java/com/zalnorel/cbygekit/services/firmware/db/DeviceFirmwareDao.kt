/*
 * Room data access for the DeviceFirmware table, whose rows are looked up by device MAC and hold
 * current and Wi-Fi update versions with their timestamps. Each of the three entity kinds is
 * written through an upsert that tries an insert and falls back to an update, so callers never
 * choose between them. Column updates stamp timestamps or null out versions for one device, and a
 * Flow over DeviceFirmwareUpdateView lets callers watch devices with a pending update.
 */
package com.zalnorel.cbygekit.services.firmware.db

import android.database.sqlite.SQLiteConstraintException
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.services.firmware.entity.DeviceFirmwareEntity
import com.zalnorel.cbygekit.services.firmware.entity.DeviceFirmwareUpdateEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class DeviceFirmwareDao {

    /**
     * An empty collection expands to IN () and returns no rows.
     */
    @Query("SELECT * FROM DeviceFirmware WHERE deviceMac IN (:deviceMacs)")
    abstract suspend fun listDeviceFirmware(deviceMacs: Collection<MacAddress>): List<DeviceFirmwareEntity>

    @Query("SELECT * FROM DeviceFirmware WHERE deviceMac = :deviceMac LIMIT 1")
    abstract suspend fun getDeviceFirmware(deviceMac: MacAddress): DeviceFirmwareEntity?

    // Inserts the row, or updates it when it already exists.
    suspend fun upsert(entity: DeviceFirmwareEntity.CurrentVersion) {
        // The plain @Insert aborts with SQLiteConstraintException on a conflicting row, and the
        // catch retries as an @Update of the same entity, so any constraint failure, not only a
        // duplicate, ends in update.
        try { insert(entity) } catch (e: SQLiteConstraintException) { update(entity) }
    }

    suspend fun upsert(entity: DeviceFirmwareEntity.WifiUpdateVersion) {
        try { insert(entity) } catch (e: SQLiteConstraintException) { update(entity) }
    }

    suspend fun upsert(entity: DeviceFirmwareEntity.CheckFailure) {
        try { insert(entity) } catch (e: SQLiteConstraintException) { update(entity) }
    }

    @Update
    protected abstract suspend fun update(entity: DeviceFirmwareEntity.CurrentVersion)

    @Update
    protected abstract suspend fun update(entity: DeviceFirmwareEntity.WifiUpdateVersion)

    @Update
    protected abstract suspend fun update(entity: DeviceFirmwareEntity.CheckFailure)

    @Insert
    protected abstract suspend fun insert(entity: DeviceFirmwareEntity.CurrentVersion)

    @Insert
    protected abstract suspend fun insert(entity: DeviceFirmwareEntity.WifiUpdateVersion)

    @Insert
    protected abstract suspend fun insert(entity: DeviceFirmwareEntity.CheckFailure)

    @Query("DELETE FROM DeviceFirmware WHERE deviceMac IN (:deviceMacs)")
    abstract suspend fun deleteDeviceUpdates(deviceMacs: Collection<MacAddress>)

    /**
     * A MAC with no row changes nothing.
     */
    @Query("UPDATE DeviceFirmware SET currentVersionTimestamp = :timestamp WHERE deviceMac = :deviceMac")
    abstract suspend fun setCurrentVersionTimestamp(deviceMac: MacAddress, timestamp: Long)

    @Query(
        "UPDATE DeviceFirmware SET currentVersion = NULL, currentVersionTimestamp = :timestamp" +
                " WHERE deviceMac = :deviceMac"
    )
    abstract suspend fun clearCurrentVersion(deviceMac: MacAddress, timestamp: Long)

    @Query(
        "UPDATE DeviceFirmware SET wifiUpdateTimestamp = :timestamp, wifiUpdateVersion = NULL" +
                " WHERE deviceMac = :deviceMac"
    )
    protected abstract suspend fun clearWifiUpdateVersion(deviceMac: MacAddress, timestamp: Long)

    /**
     * The current version is cleared before the Wi-Fi update version, which goes through the
     * protected overload.
     */
    open suspend fun clearWifiUpdateVersion(deviceMac: MacAddress, timestamp: Long, clearCurrentVersion: Boolean) {
        // Both clears stamp the given timestamp.
        if (clearCurrentVersion) {
            this.clearCurrentVersion(deviceMac, timestamp)
        }
        clearWifiUpdateVersion(deviceMac, timestamp)
    }

    /**
     * Reads the DeviceFirmwareUpdateView, which holds only the devices that have an update version.
     */
    @Query("SELECT * FROM DeviceFirmwareUpdateView WHERE deviceMac IN (:deviceMacs)")
    abstract fun observeDeviceUpdates(deviceMacs: Collection<MacAddress>): Flow<List<DeviceFirmwareUpdateEntity>>
}
