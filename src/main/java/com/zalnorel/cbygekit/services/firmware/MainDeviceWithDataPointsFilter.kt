/*
 * Predicate that accepts a device only when it is the main device and its type supports data
 * points.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.product.supportsDataPoints
import com.zalnorel.cbygekit.services.devices.model.DeviceModel

internal object MainDeviceWithDataPointsFilter : (DeviceModel) -> Boolean {
    override fun invoke(device: DeviceModel): Boolean {
        return device.isMainDevice && device.type.supportsDataPoints
    }
}
