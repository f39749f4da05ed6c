/*
 * Sends a kick-out command through the device's general controller. If that fails because the
 * proxy device was not available and a BLE controller exists, it sends the same command directly
 * over BLE. Any other failure is only logged at verbose level. The result of the BLE send is not
 * inspected. In every case the BLE controller, if present, is then asked to disconnect.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.command.KickOutDeviceCommand
import com.zalnorel.cbygekit.services.devices.controller.BleDeviceController
import com.zalnorel.cbygekit.services.devices.controller.DeviceController
import com.zalnorel.cbygekit.services.devices.exception.DeviceCommandException
import com.zalnorel.cbygekit.services.devices.exception.ProxyDeviceNotAvailableException
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.github.michaelbull.result.Err
import kotlinx.coroutines.CoroutineScope

internal class KickOutAction(
    private val deviceController: DeviceController,
    private val bleDeviceController: BleDeviceController?,
    private val deviceId: DeviceId
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val kickOutResult = deviceController.sendCommand(KickOutDeviceCommand())
        if (kickOutResult is Err) {
            val kickOutError: DeviceCommandException = kickOutResult.error
            // Retry directly over BLE when the proxy device could not be reached
            if (bleDeviceController != null && kickOutError.cause is ProxyDeviceNotAvailableException) {
                bleDeviceController.sendCommand(KickOutDeviceCommand())
            } else {
                DeviceServiceDefault.log.v(kickOutError, "Kick out of $deviceId failed or device rebooted")
            }
        }
        // Neither branch returns early, so this runs after success and failure alike.
        bleDeviceController?.disconnectAsync()
    }
}
