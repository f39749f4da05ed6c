/*
 * Starts a KickOutAction as a child of the given scope, waits one second, then asks the Wi-Fi
 * controller, if any, to disconnect. Because launch returns at once, the delay runs alongside the
 * kick-out, so the disconnect does not wait for the kick-out to finish.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.controller.BleDeviceController
import com.zalnorel.cbygekit.services.devices.controller.DeviceController
import com.zalnorel.cbygekit.services.devices.controller.WifiDeviceController
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class WifiDisconnectAction(
    private val wifiDeviceController: WifiDeviceController?,
    private val deviceController: DeviceController,
    private val bleDeviceController: BleDeviceController?,
    private val deviceId: DeviceId
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch(block = KickOutAction(deviceController, bleDeviceController, deviceId))
        delay(1000)
        wifiDeviceController?.disconnectAsync()
    }
}
