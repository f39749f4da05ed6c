/*
 * Emits one empty device list to the given collector and then returns, reading no source.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.DeviceRecord
import kotlinx.coroutines.flow.FlowCollector

private class FindDevicesEmptyFlow {
    suspend operator fun invoke(collector: FlowCollector<Collection<DeviceRecord>>) {
        collector.emit(emptyList())
    }
}
