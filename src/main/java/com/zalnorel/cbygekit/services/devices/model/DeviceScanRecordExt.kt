@file:JvmName("DeviceScanRecordKt")

package com.zalnorel.cbygekit.services.devices.model

/**
 * A scan result is a record of a device seen nearby, not one connected.
 */
fun DeviceScanRecord.toDeviceRecord() = DeviceRecord(
    mac = mac,
    meshAddress = meshAddress,
    deviceType = deviceType,
    isNewDevice = isNewDevice,
    isConnected = false,
)
