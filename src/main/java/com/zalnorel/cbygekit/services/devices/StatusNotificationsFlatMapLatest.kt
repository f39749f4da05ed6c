/*
 * Forwards status notifications for a location's mesh from the device service into the given
 * collector.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.locations.LocationModel
import com.zalnorel.cbygekit.services.locations.meshName
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

// Switches to the status notifications of the location's mesh, or to nothing without one.
internal class StatusNotificationsFlatMapLatest(
    private val deviceService: DeviceServiceDefault
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        location: LocationModel?
    ) {
        // A null location or a null mesh name both fall back to an empty flow.
        val statusNotifications = location?.meshName?.let { meshName ->
            deviceService.observeStatusNotifications(meshName)
        } ?: emptyFlow()

        // Suspends until the chosen flow completes, so an empty flow returns at once.
        collector.emitAll(statusNotifications)
    }
}
