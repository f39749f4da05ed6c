/*
 * Turns a stream of device control view states into a stream of their item lists.
 */
package com.selrono.oneapp.home.devicecontrol

import com.selrono.oneapp.home.adapter.DeviceControlItem
import com.selrono.oneapp.value
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AvailableItemsFlow(
    private val flow: Flow<DeviceControlViewState>,
) : Flow<List<DeviceControlItem>> {

    /**
     * States whose items hold no value emit nothing.
     */
    override suspend fun collect(
        collector: FlowCollector<List<DeviceControlItem>>,
    ) = flow.collect { state ->
        state.items.value?.let { items -> collector.emit(items) }
    }
}
