/*
 * Maps each upstream DeviceManager to its BLE controller at index 0, or to null when the manager
 * is null, emitting one value downstream per upstream value and in the same order.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.controller.BleDeviceController
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DeviceControllerFlow(private val upstream: Flow<DeviceManager?>) :
        Flow<BleDeviceController?> {

    override suspend fun collect(collector: FlowCollector<BleDeviceController?>) {
        upstream.collect {
            collector.emit(it?.getDeviceController(0, ConnectionType.BLE) as BleDeviceController?)
        }
    }
}
