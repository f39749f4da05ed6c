/*
 * Tags each image set from the source stream with the filter matching its fixed request, producing
 * pairs CombinedFiltersFlow can merge.
 */
package com.selrono.oneapp.home.devicecontrol

import com.selrono.oneapp.domain.images.trueimage.DeviceTrueImageRequest
import com.selrono.oneapp.domain.images.trueimage.GroupTrueImageRequest
import com.selrono.oneapp.domain.images.trueimage.TrueImageRequest
import com.selrono.oneapp.domain.images.trueimage.TrueImageSet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredTrueImageFlow(
    private val flow: Flow<TrueImageSet>,
    private val request: TrueImageRequest,
) : Flow<Pair<DeviceControlFilter, TrueImageSet>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<DeviceControlFilter, TrueImageSet>>,
    ) = flow.collect { trueImageSet ->
        val filter = when (request) {
            is DeviceTrueImageRequest -> DeviceControlFilter.DeviceFilter(request.deviceId)
            is GroupTrueImageRequest -> DeviceControlFilter.GroupFilter(request.groupId, request.roomId)
        }
        collector.emit(filter to trueImageSet)
    }
}
