@file:JvmName("DeviceScanRecordKt")

package com.zalnorel.cbygekit.services.devices.model

/**
 * isNewDevice becomes isPrimaryElement, and a scan result is never marked obsolete.
 */
fun DeviceScanRecord.toDeviceRecord() = DeviceRecord(
    mac = mac,
    meshAddress = meshAddress,
    deviceType = deviceType,
    isPrimaryElement = isNewDevice,
    isObsoleteDeviceRecord = false,
)
