package com.zalnorel.cbygekit.services.firmware

import androidx.collection.LruCache
import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.foundation.http.Cloud
import com.zalnorel.cbygekit.foundation.http.HttpController
import com.zalnorel.cbygekit.foundation.http.UploadTask
import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.isHub
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.firmware.entity.DeviceFirmwareUpdateEntity
import com.zalnorel.cbygekit.services.firmware.model.DeviceFirmwareUpdate
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateInfo
import com.zalnorel.cbygekit.services.firmware.model.FirmwareVersion
import com.zalnorel.cbygekit.services.locations.LocationId
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.mapError
import io.ktor.http.HttpMethod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.suspendCoroutine

/**
 * Every read and write of the cache goes through the injected mutex, so both must stay paired.
 */
internal class FirmwareServiceDefault (
    private val httpController: HttpController,
    private val firmwareRepository: FirmwareRepository,
    private val bleDeviceUpdateInfoCache: LruCache<FirmwareUpdateCacheKey, FirmwareUpdateInfo>,
    private val bleDeviceUpdateInfoCacheMutex: Mutex
) : FirmwareService {
        /**
         * Equal consecutive lists are dropped, so collectors see only real changes.
         */
        private fun createAvailableFirmwareUpdatesFlow(filterDeviceIds: Collection<DeviceId>): Flow<List<DeviceFirmwareUpdate>> =
            firmwareRepository.observeDeviceUpdates(filterDeviceIds)
                .mappedFirmwareUpdatesFlow(this)
                .distinctUntilChanged()

        private fun DeviceFirmwareUpdateEntity.compareUpdateVersion(updateVersion: FirmwareVersion): Boolean {
            // Hubs may be offered the same version again when the SDK config allows loop updates
            if (this.deviceType.isHub && GEManager.sdkConfig.allowHubLoopUpdates) {
                return true
            }
            // A device with no known current version is never offered an update, and an equal
            // version counts as no update.
            return this.currentVersion?.let { updateVersion > it } ?: false
        }

        private suspend fun fetchLatestFirmwareUpdateInfo(
            locationId: LocationId,
            deviceType: DeviceType
        ): Result<FirmwareUpdateInfo, FirmwareService.GetLatestFirmwareUpdateInfoError> {

            val call = UploadTask(
                cloudResource = Cloud.Firmware.upgradeFirmwareCheck(locationId.value),
                requestPayload = FirmwareUpgradeTaskRequest(deviceType = deviceType),
                method = HttpMethod.Post,
                responseSerializer = FirmwareUpgradeTaskResponse.serializer()
            )

            // The coroutine stays suspended until the callback resumes the continuation, and a
            // continuation may be resumed only once.
            val result: Result<FirmwareUpdateInfo, FirmwareService.GetLatestFirmwareUpdateInfoError> = suspendCoroutine { continuation ->
                httpController.sendTask(call, callback = fetchLatestCallback(continuation, deviceType))
            }
            when (result) {
                is Ok<FirmwareUpdateInfo> -> {
                    val updateInfo = result.value
                    val key = FirmwareUpdateCacheKey(locationId = locationId, deviceType = deviceType)
                    // Only successful lookups are cached, so an error is not remembered and the
                    // next call asks the cloud again.
                    bleDeviceUpdateInfoCacheMutex.withLock {
                        bleDeviceUpdateInfoCache.put(key, updateInfo)
                    }
                }
                is Err -> {
                }
            }
            return result
        }

        private suspend fun getBleFirmwareUpdateInfo(locationId: LocationId, deviceMac: MacAddress): Result<FirmwareUpdateInfo, Throwable> {
            val deviceId = DeviceId.main(deviceMac)

            val device = getDeviceService().getDevice(deviceId)
            if (device == null) {
                // A missing device fails before any cache lookup or network call.
                return Err(FirmwareService.UpdateDeviceError.DeviceDoesNotExist())
            }

            val deviceType = device.type

            val key = FirmwareUpdateCacheKey(locationId = locationId, deviceType = deviceType)
            // Entries are keyed by location and device type, so every device of one type at a
            // location shares one cached result. A hit skips the network call.
            val maybeUpdateInfo = bleDeviceUpdateInfoCacheMutex.withLock {
                bleDeviceUpdateInfoCache[key]
            }

            if (maybeUpdateInfo != null) {
                return Ok(maybeUpdateInfo)
            }

            // Cloud errors are wrapped in ErrorGettingUpdateInfo so callers see only
            // UpdateDeviceError types.
            val getUpdateCallResult = fetchLatestFirmwareUpdateInfo(
                locationId = locationId,
                deviceType = deviceType
            ).mapError { error ->
                FirmwareService.UpdateDeviceError.ErrorGettingUpdateInfo(error)
            }

            return getUpdateCallResult
        }

        companion object

}
