/*
 * Merges per-device OTA status flows into one flow of lists of the latest statuses, one per
 * source.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.devices.datapoint.OtaUpdateStatusDataPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

internal class CombinedOtaUpdateStatusFlow(
    private val flowArray: Array<Flow<OtaUpdateStatusDataPoint>>
) : Flow<List<OtaUpdateStatusDataPoint>> {
    override suspend fun collect(collector: FlowCollector<List<OtaUpdateStatusDataPoint>>) {
        // combine emits only after every source has emitted once; each list follows the array's
        // order.
        combine(*flowArray) { it.toList() }
            .collect(collector)
    }
}
