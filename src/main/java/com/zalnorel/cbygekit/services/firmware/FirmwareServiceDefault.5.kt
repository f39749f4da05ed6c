package com.zalnorel.cbygekit.services.firmware

import android.util.Log
import androidx.collection.LruCache
import com.zalnorel.cbygekit.foundation.http.HttpController
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.firmware.model.DownloadableFirmwareImageInfo
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateInfo
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateState
import com.zalnorel.cbygekit.services.locations.LocationId
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.flatMap
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import io.ktor.client.request.get
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class FirmwareServiceDefault(
    private val httpController: HttpController,
) : FirmwareService {
    
    private val firmwareImageCacheMutex = Mutex()
    private val firmwareImageCache = LruCache<FirmwareImageKey, ByteArray>(3)
    
    private suspend fun updateBleDeviceFirmware(locationId: LocationId, device: DeviceModel) {
        
        val deviceMac = device.mac
        
        setFirmwareUpdateState(
            deviceMac = deviceMac,
            state = FirmwareUpdateState.WaitingStatus,
        )
        
        val firmwareInfo = getBleFirmwareUpdateInfo(
            locationId = locationId,
            deviceMac = deviceMac,
        )
            .flatMap { firmwareInfo ->
                getFirmwareImage(
                    firmwareInfo = firmwareInfo,
                )
                    .onSuccess { firmwareData ->
                        uploadBleDeviceFirmware(
                            device = device,
                            data = firmwareData,
                            version = firmwareInfo.targetVersion,
                        )
                    }
                    .onFailure { error ->
                        Log.e(LOG_TAG, "Can't upload device firmware image", error)
                    }
            }
        
        firmwareInfo.onFailure { error ->
            Log.e(LOG_TAG, "Can't get device firmware image", error)
            setFirmwareUpdateState(
                deviceMac = deviceMac,
                state = FirmwareUpdateState.UpdateFailed(error = error),
                device = device,
            )
        }
    }
    
    override suspend fun getFirmwareImage(
        firmwareInfo: FirmwareUpdateInfo,
    ): Result<ByteArray, FirmwareService.GetFirmwareImageError> {
        
        require(firmwareInfo is DownloadableFirmwareImageInfo) {
            "Unsupported FirmwareUpdateInfo type: ${firmwareInfo.updateType}"
        }
        
        return firmwareImageCacheMutex.withLock {
            
            val cacheKey = FirmwareImageKey(
                firmwareInfo.targetFirmwareUrl,
                firmwareInfo.targetFirmwareSize,
            )
            
            val cachedData = firmwareImageCache[cacheKey]
            
            if (cachedData == null) {
                
                val result = fetchFirmwareImage(
                    firmwareInfo = firmwareInfo,
                )
                
                result
                    .onSuccess { firmwareData ->
                        firmwareImageCache.put(cacheKey, firmwareData)
                    }
                
                result
            } else {
                Ok(cachedData)
            }
        }
    }
    
    private suspend fun fetchFirmwareImage(
        firmwareInfo: DownloadableFirmwareImageInfo,
    ): Result<ByteArray, FirmwareService.GetFirmwareImageError> {
        
        val firmwareData = try {
            
            httpController.client.get<ByteArray>(
                urlString = firmwareInfo.targetFirmwareUrl,
            )
        } catch (e: Exception) {
            return Err(
                FirmwareService.GetFirmwareImageError.HttpError(
                    error = e,
                ),
            )
        }
        
        return when (firmwareData.size) {
            
            firmwareInfo.targetFirmwareSize -> Ok(firmwareData)
            
            else -> Err(
                FirmwareService.GetFirmwareImageError.WrongData(
                    description = "Firmware data size doesn't match",
                ),
            )
        }
    }
    
    companion object {
        
        private const val LOG_TAG = "FirmwareServiceDefault"
    }
}
