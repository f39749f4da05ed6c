/*
 * Observes status notifications for each location's mesh, updates the fragment's matching device
 * item as each notification arrives, and emits the latest notification from every mesh together as
 * one list.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.services.locations.LocationModel
import com.zalnorel.cbygekit.services.locations.meshName
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach

internal class LocationStatusFlows(private val fragment: CoreDebugDevicesFragment) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, locations: List<LocationModel>) {
        // One status notification flow per location mesh, combined into a single flow
        val flow =
            combine(
                locations.map { location ->
                    fragment.deviceService.observeStatusNotifications(location.meshName).onEach(
                        StatusNotificationUpdater(fragment)::invoke
                    )
                }
            ) { it.toList() }
        // combine emits nothing until every mesh flow has produced at least one value, then a new
        // list whenever any of them emits.
        collector.emitAll(flow)
    }
}
