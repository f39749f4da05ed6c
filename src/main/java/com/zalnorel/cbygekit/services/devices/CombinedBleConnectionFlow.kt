/*
 * Merges several flows of connection-type sets into one Boolean flow that is re-evaluated whenever
 * any source emits. It needs the suppression to call the library-internal combineInternal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

class CombinedBleConnectionFlow(private val flowArray: Array<Flow<Set<ConnectionType>?>>) :
    Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        collector.combineInternal(flowArray,  { arrayOfNulls<Set<ConnectionType>?>(flowArray.size) }, {

            // True if any source's latest set holds BLE; a null set counts as not connected.
            val connected = it.any {
                it?.contains(ConnectionType.BLE) == true
            }

            emit(connected)
        })
    }

}
