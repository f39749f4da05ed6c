/*
 * Forwards each device's path location id to the wrapped collector, emitting null when the device,
 * its path or the id is null.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.locations.LocationId
import kotlinx.coroutines.flow.FlowCollector

class DeviceLocationIdCollector(private val collector: FlowCollector<LocationId?>) :
    FlowCollector<DeviceModel?> {
    override suspend fun emit(value: DeviceModel?) {
        collector.emit(value?.path?.locationId)
    }
}
