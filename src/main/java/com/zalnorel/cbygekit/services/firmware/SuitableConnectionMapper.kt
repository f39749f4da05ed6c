/*
 * Emits true downstream for each location whose isHub() is true, and false for any other location,
 * including null.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.locations.LocationModel
import com.zalnorel.cbygekit.services.locations.isHub
import kotlinx.coroutines.flow.FlowCollector

internal class SuitableConnectionMapper(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<LocationModel?> {
    override suspend fun emit(value: LocationModel?) {
        collector.emit(value?.isHub() == true)
    }
}
