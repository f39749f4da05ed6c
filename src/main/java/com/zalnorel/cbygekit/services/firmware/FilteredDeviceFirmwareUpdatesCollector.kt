/*
 * Forwards each emitted list of firmware updates downstream, keeping only the entries the
 * predicate accepts. A list with no matches is still emitted, as an empty list.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.firmware.model.DeviceFirmwareUpdate
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredDeviceFirmwareUpdatesCollector(
    private val collector: FlowCollector<List<DeviceFirmwareUpdate>>,
    private val predicate: (DeviceFirmwareUpdate) -> Boolean,
) : FlowCollector<List<DeviceFirmwareUpdate>> {
    override suspend fun emit(value: List<DeviceFirmwareUpdate>) {
        collector.emit(value.filter(predicate))
    }
}
