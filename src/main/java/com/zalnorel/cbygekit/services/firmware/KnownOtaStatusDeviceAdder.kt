/*
 * Each call adds the device given at construction to a shared ArraySet; the set keeps one entry
 * per device, however many notifications arrive.
 */
package com.zalnorel.cbygekit.services.firmware

import androidx.collection.ArraySet
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.notification.OtaUpdateStatusNotification

private class KnownOtaStatusDeviceAdder(
    private val knownOtaStatusDeviceIds: ArraySet<DeviceId>,
    private val deviceId: DeviceId,
) {
    suspend operator fun invoke(notification: OtaUpdateStatusNotification) {
        knownOtaStatusDeviceIds.add(deviceId)
    }
}
