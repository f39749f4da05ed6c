/*
 * Emits one empty device list to the collector and returns, reading no source.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.DeviceRecord
import kotlinx.coroutines.flow.FlowCollector

private class FindHubDevicesFallback {
    suspend operator fun invoke(collector: FlowCollector<List<DeviceRecord>>) {
        collector.emit(emptyList())
    }
}
