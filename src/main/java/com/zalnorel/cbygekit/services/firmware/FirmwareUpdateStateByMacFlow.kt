/*
 * Presents one device's firmware update state flow as a flow of MAC-state pairs. Each collect
 * subscribes to the source and routes states through FirmwareUpdateStateByMacCollector, which
 * attaches the stored MAC.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FirmwareUpdateStateByMacFlow(
    private val flow: Flow<FirmwareUpdateState>,
    private val deviceMac: MacAddress,
) : Flow<Pair<MacAddress, FirmwareUpdateState>> {
    override suspend fun collect(collector: FlowCollector<Pair<MacAddress, FirmwareUpdateState>>) {
        flow.collect(FirmwareUpdateStateByMacCollector(collector, deviceMac))
    }
}
