package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.description

/**
 * OTA update status query before device update has failed.
 * Just log it to do not interfere with actual update process.
 */
private suspend fun logOtaStatusQueryFailure(e: Throwable, device: DeviceModel) {
    // Logged as a warning and not rethrown, so the caller carries on.
    FirmwareServiceDefault.log.w(e, "OTA update status query before device update has failed @ ${device.description()}")
}
