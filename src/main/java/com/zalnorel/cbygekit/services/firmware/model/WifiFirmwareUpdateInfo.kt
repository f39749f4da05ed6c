/*
 * Describes a firmware update of the WIFI update type for one device type and its target version.
 */
package com.zalnorel.cbygekit.services.firmware.model

import com.zalnorel.cbygekit.product.DeviceType

data class WifiFirmwareUpdateInfo(
    override val deviceType: DeviceType,
    override val targetVersion: FirmwareVersion
) : FirmwareUpdateInfo() {

    override val updateType: FirmwareUpdateType = FirmwareUpdateType.WIFI

}
