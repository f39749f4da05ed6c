/*
 * Merges several streams of filter and image pairs into a single stream of lists, the input shape
 * DeviceFilterMapFlow expects.
 */
package com.selrono.oneapp.home.devicecontrol

import com.selrono.oneapp.domain.images.trueimage.TrueImageSet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * No list is emitted until every source has emitted at least once, and list order follows argument
 * order.
 */
internal class CombinedFiltersFlow(
    private vararg val flows: Flow<Pair<DeviceControlFilter, TrueImageSet>>,
) : Flow<List<Pair<DeviceControlFilter, TrueImageSet>>> {

    // Emits the latest value of every source flow as one list.
    override suspend fun collect(
        collector: FlowCollector<List<Pair<DeviceControlFilter, TrueImageSet>>>,
    ) = combine(*flows) { values -> values.toList() }.collect(collector)
}
