/*
 * Pairs each firmware update state with the single MAC fixed at construction and emits the pair,
 * so each state carries the device it belongs to.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateState
import kotlinx.coroutines.flow.FlowCollector

internal class FirmwareUpdateStateByMacCollector(
    private val collector: FlowCollector<Pair<MacAddress, FirmwareUpdateState>>,
    private val deviceMac: MacAddress
) : FlowCollector<FirmwareUpdateState> {
    override suspend fun emit(value: FirmwareUpdateState) {
        collector.emit(deviceMac to value)
    }
}
