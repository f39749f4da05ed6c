package com.zalnorel.cbygekit.services.firmware.entity

import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateType
import com.zalnorel.cbygekit.services.firmware.model.FirmwareVersion

/**
 * 设备固件更新实体类
 * @property deviceMac 设备 MAC 地址
 * @property deviceType 设备类型
 * @property updateType 固件更新类型
 * @property currentVersion 当前固件版本
 * @property currentVersionTimestamp 当前固件版本时间戳
 * @property wifiUpdateVersion WiFi 固件待更新版本
 * @property wifiUpdateTimestamp WiFi 固件待更新时间戳
 * @property bleUpdateVersion BLE 固件待更新版本
 * @property bleUpdateTimestamp BLE 固件待更新时间戳
 * @property checkFailureTimestamp 检查固件更新失败的时间戳
 */
data class DeviceFirmwareUpdateEntity(
    val deviceMac: MacAddress,
    val deviceType: DeviceType,
    val updateType: FirmwareUpdateType,
    val currentVersion: FirmwareVersion?,
    val currentVersionTimestamp: Long,
    val wifiUpdateVersion: FirmwareVersion?,
    val wifiUpdateTimestamp: Long,
    val bleUpdateVersion: FirmwareVersion?,
    val bleUpdateTimestamp: Long,
    val checkFailureTimestamp: Long,
)
