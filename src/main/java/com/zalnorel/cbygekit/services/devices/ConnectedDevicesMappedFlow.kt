/*
 * Wraps a flow of connection flags so that each emitted list becomes the managers whose flag at
 * the same index is true.
 */
package com.zalnorel.cbygekit.services.devices

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectedDevicesMappedFlow(
    private val flow: Flow<List<Boolean>>,
    private val managers: List<DeviceManager>
) : Flow<List<DeviceManager>> {

    override suspend fun collect(collector: FlowCollector<List<DeviceManager>>) {
        flow.collect(ConnectedDevicesMapCollector(collector, managers))
    }
}
