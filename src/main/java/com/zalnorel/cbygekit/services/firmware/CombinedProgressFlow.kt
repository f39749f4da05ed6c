/*
 * Merges per-device firmware update state flows into one flow of MAC-to-state maps, re-running the
 * combination for each collector.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

internal class CombinedProgressFlow(
    private val flows: Array<Flow<Pair<MacAddress, FirmwareUpdateState>>>,
) : Flow<Map<MacAddress, FirmwareUpdateState>> {
    override suspend fun collect(collector: FlowCollector<Map<MacAddress, FirmwareUpdateState>>) {
        // combineTransform waits until every flow has emitted once, then passes the latest pair
        // from each to the mapper on any change.
        combineTransform<Pair<MacAddress, FirmwareUpdateState>, Map<MacAddress, FirmwareUpdateState>>(*flows) { array ->
            CombinedProgressMapper()(array, this)
        }.collect(collector)
    }
}
