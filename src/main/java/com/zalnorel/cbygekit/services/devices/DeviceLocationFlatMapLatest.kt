package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.services.locations.LocationModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

// Switches to the location with the given id, or emits null when there is no id.
internal class DeviceLocationFlatMapLatest(
    private val deviceService: DeviceServiceDefault
) {
    suspend operator fun invoke(
        collector: FlowCollector<LocationModel?>,
        locationId: LocationId?
    ) {
        // A null id still emits one null, so downstream sees the location cleared rather than
        // keeping the last one.
        val locationFlow =
            locationId?.let { id -> deviceService.locationService.observeLocation(id) }
                ?: flowOf(null)

        collector.emitAll(locationFlow)
    }
}
