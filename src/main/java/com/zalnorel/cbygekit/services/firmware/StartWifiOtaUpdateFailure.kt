/*
 * Builds a per-device callback for failed StartWifiOtaUpdateCommand attempts that logs at error
 * level on every attempt, with a final message once attempt equals maxAttempts.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.description

internal fun StartWifiOtaUpdateFailure(device: DeviceModel): (Throwable, Int, Int) -> Unit = { e, attempt, maxAttempts ->

    if (attempt == maxAttempts) {
        FirmwareServiceDefault.log.e(e, "StartWifiOtaUpdateCommand failed after $maxAttempts attempts @ ${device.description()}")
    } else {
        // Example: attempt 1 of 3 lands here.
        FirmwareServiceDefault.log.e(e, "StartWifiOtaUpdateCommand failed on attempt $attempt. Will retry... @ ${device.description()}")
    }
}
