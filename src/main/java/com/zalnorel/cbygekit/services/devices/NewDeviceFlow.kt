/*
 * Exposes a CommissioningStatus flow as a Boolean new-device flow, routing every source value
 * through NewDeviceCollector with the shared service and device manager.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.CommissioningStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NewDeviceFlow(
    private val source: Flow<CommissioningStatus>,
    private val service: DeviceServiceDefault,
    private val deviceManager: DeviceManager
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(NewDeviceCollector(collector, service, deviceManager))
    }

}
