/*
 * Turns a flow of Tuya home-bean maps into a flow of home collections by collecting the source
 * through RegisterDeviceChangeListenersMapCollector, which strips the keys from each emission; the
 * work is lazy and runs once per collector.
 */
package com.selrono.oneapp.data.devices.tuya

import com.selrono.tuyasdk.common.TuyaBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class RegisterDeviceChangeListenersMapFlow(
    private val source: Flow<Map<*, TuyaBean.Home>>,
) : Flow<Collection<TuyaBean.Home>> {
    override suspend fun collect(
        collector: FlowCollector<Collection<TuyaBean.Home>>,
    ): Unit =
        source.collect(collector = RegisterDeviceChangeListenersMapCollector(collector = collector))
}
