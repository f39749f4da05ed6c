/*
 * Each call adds the device given at construction to a shared ArraySet of devices with a known
 * version; repeated calls leave one entry.
 */
package com.zalnorel.cbygekit.services.firmware

import androidx.collection.ArraySet
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.firmware.model.FirmwareVersion

private class KnownVersionDeviceAdder(
    private val knownVersionDeviceIds: ArraySet<DeviceId>,
    private val deviceId: DeviceId,
) {
    suspend operator fun invoke(version: FirmwareVersion) {
        knownVersionDeviceIds.add(deviceId)
    }
}
