/*
 * Converts each list of filter and image pairs into a map keyed by filter.
 */
package com.selrono.oneapp.home.devicecontrol

import com.selrono.oneapp.domain.images.trueimage.TrueImageSet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DeviceFilterMapFlow(
    private val flow: Flow<List<Pair<DeviceControlFilter, TrueImageSet>>>,
) : Flow<Map<DeviceControlFilter, TrueImageSet>> {

    override suspend fun collect(collector: FlowCollector<Map<DeviceControlFilter, TrueImageSet>>) {
        // If two pairs share a filter, toMap keeps the later one.
        flow.collect { collector.emit(it.toMap()) }
    }
}
