/*
 * Forwards every device list observed for one location through the fragment's device service into
 * the given collector, suspending until that source flow ends.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.services.devices.DeviceFilter
import com.zalnorel.cbygekit.services.locations.LocationId
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class LocationDevicesFlow(private val fragment: CoreDebugDevicesFragment) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, id: LocationId) {
        val flow = fragment.deviceService.observeDevices(DeviceFilter.Location(id))
        collector.emitAll(flow)
    }
}
