/*
 * Forwards the mesh name of each emitted location to the wrapped collector, emitting null for a
 * null location.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.locations.LocationModel
import com.zalnorel.cbygekit.services.locations.meshName
import kotlinx.coroutines.flow.FlowCollector

class DeviceMeshNameCollector(private val collector: FlowCollector<String?>) :
    FlowCollector<LocationModel?> {
    override suspend fun emit(value: LocationModel?) {
        collector.emit(value?.meshName)
    }
}
