/*
 * Passes each map of Tuya home beans on to a downstream collector as only the map's values
 * collection, dropping the keys.
 */
package com.selrono.oneapp.data.devices.tuya

import com.selrono.tuyasdk.common.TuyaBean
import kotlinx.coroutines.flow.FlowCollector

internal class RegisterDeviceChangeListenersMapCollector(
    private val collector: FlowCollector<Collection<TuyaBean.Home>>,
) : FlowCollector<Map<*, TuyaBean.Home>> {
    override suspend fun emit(
        value: Map<*, TuyaBean.Home>,
    ): Unit =
        collector.emit(value = value.values)
}
