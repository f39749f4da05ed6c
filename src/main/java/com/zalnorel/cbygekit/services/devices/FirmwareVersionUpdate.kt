/*
 * Serves as an update function for one device, returning a copy that carries the fresh firmware
 * version, or null when the version already matches.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.firmware.model.FirmwareVersion

internal class FirmwareVersionUpdate(
    private val freshFirmwareVersion: FirmwareVersion
) : (DeviceModel) -> DeviceModel? {

    override fun invoke(device: DeviceModel) =
        if (device.firmwareVersion != freshFirmwareVersion) {
            device.copy(firmwareVersion = freshFirmwareVersion)
        } else null

}
