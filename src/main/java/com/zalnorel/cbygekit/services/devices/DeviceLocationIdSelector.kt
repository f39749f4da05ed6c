package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.locations.LocationId

internal class DeviceLocationIdSelector {

    /**
     * A non-null assignment wins even if its locationId is null; the device path is then ignored.
     */
    suspend operator fun invoke(
        assignment: DeviceServiceDefault.AddressAssignment?, device: DeviceModel?
    ): LocationId? {
        if (assignment != null) {
            // A pending address assignment takes precedence over the device's own path
            return assignment.locationId
        }
        return device?.path?.locationId
    }
}
