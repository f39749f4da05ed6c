/*
 * Adds hub operations to a Wi-Fi controller: querying device statuses, setting Wi-Fi credentials,
 * waiting until device search is inactive and querying a device's firmware version. Failures come
 * back as Result errors. queryFirmwareVersion also declares DeviceNotFoundException for Java
 * callers.
 */
package com.zalnorel.cbygekit.services.devices.controller

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.services.devices.exception.DeviceNotFoundException
import com.zalnorel.cbygekit.services.devices.exception.DeviceOperationException
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.firmware.model.FirmwareVersion
import com.github.michaelbull.result.Result

interface HubDeviceController : WifiDeviceController {
    suspend fun queryDeviceStatuses(): Result<Unit, DeviceOperationException>
    suspend fun setWifiCredentials(ssid: String, password: String): Result<Unit, GEError>
    suspend fun awaitDeviceSearchIsInactive(allowStop: Boolean)

    @Throws(DeviceNotFoundException::class)
    suspend fun queryFirmwareVersion(deviceId: DeviceId): Result<FirmwareVersion, DeviceOperationException>
}
