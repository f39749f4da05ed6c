/*
 * Turns a flow of standalone device model lists into a flow of id lists by collecting the source
 * through ObserveAllInternalMapCollector, which maps each emission; nothing runs until a collector
 * starts collecting.
 */
package com.selrono.oneapp.data.devices.tuya

import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceId
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ObserveAllInternalMapFlow(
    private val source: Flow<List<StandaloneDeviceModel>>
) : Flow<List<StandaloneDeviceId>> {
    override suspend fun collect(collector: FlowCollector<List<StandaloneDeviceId>>): Unit =
        source.collect(ObserveAllInternalMapCollector(collector))
}
