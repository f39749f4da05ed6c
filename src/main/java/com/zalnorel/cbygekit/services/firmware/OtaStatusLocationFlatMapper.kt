/*
 * Switches to the status notification stream of a location and forwards its items to the
 * collector.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.locations.LocationId
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

internal class OtaStatusLocationFlatMapper(
    private val firmwareService: FirmwareServiceDefault,
) {
    suspend operator fun invoke(locationId: LocationId?, collector: FlowCollector<Any?>) {
        // A null location yields an empty flow, so emitAll returns without emitting.
        val flow = locationId?.let {
            firmwareService.deviceService.observeStatusNotifications(it)
        } ?: emptyFlow()
        collector.emitAll(flow)
    }
}
