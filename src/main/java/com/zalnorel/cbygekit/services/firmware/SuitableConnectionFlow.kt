/*
 * A cold Boolean flow: each collection collects the location source anew and turns every location
 * into a Boolean through SuitableConnectionMapper.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.locations.LocationModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SuitableConnectionFlow(
    private val source: Flow<LocationModel?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(SuitableConnectionMapper(collector))
    }
}
