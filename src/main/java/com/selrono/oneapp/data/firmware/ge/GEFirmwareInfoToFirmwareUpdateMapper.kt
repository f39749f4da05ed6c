/*
 * Converts a library DeviceFirmwareUpdate into the domain FirmwareUpdate, passing the device id
 * through toAppType and keeping only the formatted update version.
 */
package com.selrono.oneapp.data.firmware.ge

import com.zalnorel.cbygekit.services.firmware.model.DeviceFirmwareUpdate
import com.selrono.oneapp.data.extensions.toAppType
import com.selrono.oneapp.domain.firmware.FirmwareUpdate
import javax.inject.Inject

class GEFirmwareInfoToFirmwareUpdateMapper @Inject constructor() {
    /**
     * The version is passed in formatted form.
     */
    fun map(from: DeviceFirmwareUpdate) =
        FirmwareUpdate(
            from.deviceId.toAppType(),
            from.updateVersion.formatted
        )
}
