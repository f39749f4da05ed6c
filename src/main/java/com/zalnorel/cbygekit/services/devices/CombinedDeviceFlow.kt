// combineInternal is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.DeviceRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * A flow of combined device records.
 *
 * @property flowArray The array of flows representing individual device records.
 * @property newItems The collection of device records to be combined.
 */
internal class CombinedDeviceFlow internal constructor(
    private val flowArray: Array<Flow<DeviceRecord?>>,
    private val newItems: Collection<DeviceRecord?>,
) : Flow<List<DeviceRecord?>> {
    /**
     * Collects the combined items from the [flowArray] and emits them into the [collector].
     *
     * @param collector The collector to emit the combined items to.
     */
    override suspend fun collect(collector: FlowCollector<List<DeviceRecord?>>) = collector.combineInternal(
        flows = flowArray,
        arrayFactory = RecordArrayFactory(flowArray = flowArray),
        transform = CombinedItemsEmitter(newItems = newItems)
    )
}
