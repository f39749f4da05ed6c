/*
 * Exposes a filtered view of a flow of firmware-update lists. Every collection subscribes to the
 * source anew and passes each list through FilteredDeviceFirmwareUpdatesCollector, which keeps the
 * predicate's matches in order.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.firmware.model.DeviceFirmwareUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredDeviceFirmwareUpdatesFlow(
    private val flow: Flow<List<DeviceFirmwareUpdate>>,
    private val predicate: (DeviceFirmwareUpdate) -> Boolean
) : Flow<List<DeviceFirmwareUpdate>> {
    override suspend fun collect(collector: FlowCollector<List<DeviceFirmwareUpdate>>) {
        flow.collect(FilteredDeviceFirmwareUpdatesCollector(collector, predicate))
    }
}
