/*
 * Stores and reads per-device firmware records through two DAOs of the core database, keyed by MAC
 * address. Callers pass DeviceId or DeviceModel values, and the MAC is extracted from them before
 * each DAO call. Collections are collapsed into a set, so a repeated device is sent only once.
 * Writes go through upsert with one of three DeviceFirmwareEntity variants: current version, wifi
 * update version or check failure. A timestamp of -1 marks an invalidated or cleared entry.
 */
package com.zalnorel.cbygekit.services.firmware

import androidx.collection.ArraySet

import com.zalnorel.cbygekit.foundation.db.CoreDatabase
import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.firmware.db.DeviceFirmwareDao
import com.zalnorel.cbygekit.services.firmware.db.FirmwareUpdateDao
import com.zalnorel.cbygekit.services.firmware.entity.DeviceFirmwareEntity
import com.zalnorel.cbygekit.services.firmware.entity.DeviceFirmwareUpdateEntity
import com.zalnorel.cbygekit.services.firmware.entity.FirmwareUpdateEntity
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateType
import com.zalnorel.cbygekit.services.firmware.model.FirmwareVersion

import kotlinx.coroutines.flow.Flow

class FirmwareRepository(private val coreDatabase: CoreDatabase) {

    /**
     * Both DAOs are read from the database on every access instead of being held in a field.
     */
    private val firmwareDao: DeviceFirmwareDao get() = coreDatabase.deviceFirmwareDao
    private val firmwareUpdateDao: FirmwareUpdateDao get() = coreDatabase.firmwareUpdateDao

    suspend fun store(entity: FirmwareUpdateEntity) {
        firmwareUpdateDao.upsert(entity)
    }

    suspend fun getDeviceFirmware(deviceId: DeviceId): DeviceFirmwareEntity? {
        return firmwareDao.getDeviceFirmware(deviceId.mac)
    }

    suspend fun getDeviceFirmwares(deviceIds: Collection<DeviceId>): List<DeviceFirmwareEntity> {
        // The ArraySet drops duplicate MACs, so two ids that share a MAC give a single lookup key.
        return firmwareDao.listDeviceFirmware(deviceIds.mapTo(ArraySet()) { it.mac })
    }

    /**
     * Not suspend, because it only hands back the DAO's Flow.
     */
    fun observeDeviceUpdates(deviceIds: Collection<DeviceId>): Flow<List<DeviceFirmwareUpdateEntity>> {
        return firmwareDao.observeDeviceUpdates(deviceIds.mapTo(ArraySet()) { it.mac })
    }

    suspend fun storeFirmwareVersion(
        deviceId: DeviceId,
        deviceType: DeviceType,
        firmwareVersion: FirmwareVersion,
        timestamp: Long,
        updateType: FirmwareUpdateType,
    ) {
        firmwareDao.upsert(
            DeviceFirmwareEntity.CurrentVersion(
                deviceId.mac,
                deviceType,
                firmwareVersion,
                timestamp,
                updateType,
            ),
        )
    }

    /**
     * The version is nullable and goes to the upsert unchanged, so null is not filtered out here.
     */
    suspend fun storeWifiUpdateVersion(
        device: DeviceModel,
        wifiUpdateVersion: FirmwareVersion?,
        timestamp: Long,
        updateType: FirmwareUpdateType,
    ) {
        firmwareDao.upsert(
            DeviceFirmwareEntity.WifiUpdateVersion(
                device.mac,
                device.type,
                wifiUpdateVersion,
                timestamp,
                updateType,
            ),
        )
    }

    /**
     * Records only the MAC, type and time of a failed check, with no version.
     */
    suspend fun storeFirmwareCheckFailure(device: DeviceModel, timestamp: Long) {
        firmwareDao.upsert(DeviceFirmwareEntity.CheckFailure(device.mac, device.type, timestamp))
    }

    /** Make the current firmware version invalid by setting its timestamp to -1. */
    suspend fun invalidateCurrentVersion(deviceMac: MacAddress) {
        firmwareDao.setCurrentVersionTimestamp(deviceMac, -1)
    }

    /**
     * Removes the wifi update version from the database and optionally the current version.
     */
    suspend fun clearWifiUpdateVersion(
        deviceMac: MacAddress,
        clearCurrentVersion: Boolean,
        timestamp: Long = -1,
    ) {
        // The default -1 is the same value invalidateCurrentVersion writes for an invalid entry.
        firmwareDao.clearWifiUpdateVersion(deviceMac, timestamp, clearCurrentVersion)
    }

    suspend fun removeDeviceUpdates(deviceIds: Collection<DeviceId>) {
        firmwareDao.deleteDeviceUpdates(deviceIds.mapTo(ArraySet()) { it.mac })
    }
}
