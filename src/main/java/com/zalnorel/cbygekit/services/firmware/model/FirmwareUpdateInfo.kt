/*
 * Sealed base for firmware update offers; subclasses supply the device type, update type, target
 * version and their own equality.
 */
package com.zalnorel.cbygekit.services.firmware.model

import com.zalnorel.cbygekit.product.DeviceType

sealed class FirmwareUpdateInfo {
    abstract val deviceType: DeviceType
    abstract val updateType: FirmwareUpdateType
    abstract val targetVersion: FirmwareVersion

    abstract override fun equals(other: Any?): Boolean

    abstract override fun hashCode(): Int
}
