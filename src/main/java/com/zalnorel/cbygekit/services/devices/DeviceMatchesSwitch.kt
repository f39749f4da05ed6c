/*
 * Predicate that matches a device model against the device id carried by a change event.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.foundation.xlink.DeviceChangeNotification
import com.zalnorel.cbygekit.foundation.xlink.EventNotification
import com.zalnorel.cbygekit.services.devices.model.DeviceModel

internal class DeviceMatchesSwitch(
    private val event: EventNotification
) : (DeviceModel) -> Boolean {
    override fun invoke(device: DeviceModel): Boolean {
        // The event must be a DeviceChangeNotification or the cast fails, and only main devices
        // can match.
        return device.switchId == (event as DeviceChangeNotification).xDeviceId && device.isMainDevice
    }
}
