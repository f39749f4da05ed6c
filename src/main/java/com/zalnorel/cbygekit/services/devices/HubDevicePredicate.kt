/*
 * Matches devices that sit in one location and are hubs.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.product.isHub
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.locations.LocationId

private class HubDevicePredicate(private val locationId: LocationId) : (DeviceModel) -> Boolean {
    override fun invoke(device: DeviceModel): Boolean {
        // Both must hold; a device in another location returns false before isHub is checked.
        return device.path.locationId == locationId && device.type.isHub()
    }
}
