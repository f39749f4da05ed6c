/*
 * Extension that builds a FirmwareVersion from text using the version kind tied to a device type.
 */
package com.zalnorel.cbygekit.services.firmware.model

import com.zalnorel.cbygekit.product.DeviceType

fun String.toFirmwareVersion(deviceType: DeviceType): FirmwareVersion =
    FirmwareVersion(this, deviceType)

private fun String.trimVersion(): String = this.trimStart('V', 'v')
