/*
 * Turns one snapshot of (MAC, state) pairs into a map and emits it downstream.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateState
import kotlinx.coroutines.flow.FlowCollector

internal class CombinedProgressMapper {
    suspend operator fun invoke(
        array: Array<Pair<MacAddress, FirmwareUpdateState>>,
        collector: FlowCollector<Map<MacAddress, FirmwareUpdateState>>,
    ) {
        // Duplicate MACs collapse to one entry, and the later pair in the array wins.
        val map = array.associate { it }
        collector.emit(map)
    }
}
