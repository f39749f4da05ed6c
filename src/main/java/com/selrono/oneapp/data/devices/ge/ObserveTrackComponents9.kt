/*
 * For devices that pass the predicate, asks the data source to track the given component keys
 * under one tracking id, covering each device and its children. An empty list, or one where no
 * device matches, makes no calls.
 */
package com.selrono.oneapp.data.devices.ge

import com.selrono.oneapp.domain.devices.model.ComponentKey
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.children

private suspend fun List<Device>.trackComponents(
    predicate: (Device) -> Boolean,
    source: GEDeviceDataSource,
    trackingId: String,
    componentKeys: Set<ComponentKey<*>>
) {
    // Each matching device is tracked first, then each of its children.
    filter(predicate).forEach {
        source.trackComponents(trackingId, it, componentKeys)
        it.children.forEach { source.trackComponents(trackingId, it, componentKeys) }
    }
}
