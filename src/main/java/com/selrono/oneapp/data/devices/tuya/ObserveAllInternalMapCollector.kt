/*
 * Wraps a downstream collector so that each list of standalone device models emitted into it is
 * passed on as only their ids, in the same order.
 */
package com.selrono.oneapp.data.devices.tuya

import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceId
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceModel
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveAllInternalMapCollector(
    private val collector: FlowCollector<List<StandaloneDeviceId>>
) : FlowCollector<List<StandaloneDeviceModel>> {
    override suspend fun emit(geDevices: List<StandaloneDeviceModel>): Unit =
        collector.emit(geDevices.map(StandaloneDeviceModel::id))
}
