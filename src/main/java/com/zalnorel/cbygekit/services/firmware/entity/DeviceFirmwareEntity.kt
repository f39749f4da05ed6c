/*
 * Holds one device's firmware state, keyed by MAC address and device type: current version, wifi
 * update version and last check failure, each with its own timestamp. Each nested class repeats
 * the MAC and type and carries just one of these groups.
 */
package com.zalnorel.cbygekit.services.firmware.entity

import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateType
import com.zalnorel.cbygekit.services.firmware.model.FirmwareVersion
import com.zalnorel.cbygekit.services.firmware.model.firmwareUpdateType

/**
 * 设备升级信息
 *
 * @param deviceMac 设备mac
 * @param deviceType 设备类型
 * @param updateType 升级方式
 * @param currentVersion 当前版本
 * @param currentVersionTimestamp 当前版本更新时间
 * @param wifiUpdateVersion wifi版本信息
 * @param wifiUpdateTimestamp wifi版本信息更新时间
 * @param checkFailureTimestamp 检查失败时间
 */
data class DeviceFirmwareEntity(
    val deviceMac: MacAddress,
    val deviceType: DeviceType,
    val updateType: FirmwareUpdateType,
    val currentVersion: FirmwareVersion?,
    val currentVersionTimestamp: Long,
    val wifiUpdateVersion: FirmwareVersion?,
    val wifiUpdateTimestamp: Long,
    val checkFailureTimestamp: Long
) {
    /**
     * The version may be null here, as in the outer class, and the caller passes the update type.
     */
    data class WifiUpdateVersion(
        val deviceMac: MacAddress,
        val deviceType: DeviceType,
        val wifiUpdateVersion: FirmwareVersion?,
        val wifiUpdateTimestamp: Long,
        val updateType: FirmwareUpdateType
    )

    /**
     * Unlike the outer field, the version here must be non-null.
     */
    data class CurrentVersion(
        val deviceMac: MacAddress,
        val deviceType: DeviceType,
        val currentVersion: FirmwareVersion,
        val currentVersionTimestamp: Long,
        val updateType: FirmwareUpdateType
    )

    /**
     * The update type is declared in the body rather than the constructor, so equals, hashCode,
     * copy and toString ignore it.
     */
    data class CheckFailure(
        val deviceMac: MacAddress,
        val deviceType: DeviceType,
        val checkFailureTimestamp: Long
    ) {
        // 升级方式由设备类型推出
        val updateType = deviceType.firmwareUpdateType
    }

}
