/*
 * Builds a retry-failure callback for one device that logs each failed
 * QueryWifiOtaUpdateStatusCommand attempt: a warning while retries remain, an error once attempt
 * equals maxAttempts.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.description

private fun QueryWifiOtaUpdateStatusFailure(device: DeviceModel): (Throwable, Int, Int) -> Unit = { e, attempt, maxAttempts ->

    if (attempt == maxAttempts) {
        // Example: attempt 3 of 3 logs here.
        FirmwareServiceDefault.log.e(e, "QueryWifiOtaUpdateStatusCommand failed after $maxAttempts attempts @ ${device.description()}")
    } else {
        FirmwareServiceDefault.log.w(e, "QueryWifiOtaUpdateStatusCommand failed on attempt $attempt. Will retry... @ ${device.description()}")
    }
}
