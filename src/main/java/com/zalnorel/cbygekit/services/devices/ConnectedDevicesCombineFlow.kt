/*
 * Combines an array of Boolean flows into a flow of Boolean lists by calling the coroutines
 * library's internal combineInternal. The suppression at the top makes that call reachable, and
 * the transform emits each array of latest values as a list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zalnorel.cbygekit.services.devices

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * A [Flow] that combines the values of each [Flow], and emits the result.
 */
internal class ConnectedDevicesCombineFlow(
    private val flowArray: Array<Flow<Boolean>>,
) : Flow<List<Boolean>> {

    override suspend fun collect(collector: FlowCollector<List<Boolean>>) {
        collector.combineInternal(
            flows = flowArray,
            arrayFactory = ConnectedDevicesCombineArrayFactory(flowArray),
            transform = ConnectedDevicesCombineTransform()
        )
    }
}
