/*
 * After a fixed wait, logs and then asks the device state manager for one device to require its
 * firmware version, passing true.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.devices.model.DeviceId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DeviceFirmwareVersionRequester(
    private val deviceId: DeviceId,
    private val service: FirmwareServiceDefault,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends 25,000 ms, which is 25 seconds, before logging or making the request.
        delay(25_000L)
        FirmwareServiceDefault.log.i("Requesting firmware version of $deviceId...")
        service.deviceService.getDeviceStateManager(deviceId).requireFirmwareVersion(true)
    }
}
