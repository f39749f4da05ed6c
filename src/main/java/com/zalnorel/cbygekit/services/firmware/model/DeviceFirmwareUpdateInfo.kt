/*
 * Pairs a device's MAC address with the firmware update offered for it.
 */
package com.zalnorel.cbygekit.services.firmware.model

import com.zalnorel.cbygekit.foundation.model.MacAddress

data class DeviceFirmwareUpdateInfo(
    val deviceMac: MacAddress,
    val firmwareUpdateInfo: FirmwareUpdateInfo
)
