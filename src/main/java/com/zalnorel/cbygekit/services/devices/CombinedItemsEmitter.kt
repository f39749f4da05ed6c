package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.DeviceRecord
import kotlinx.coroutines.flow.FlowCollector

/**
 * A class responsible for emitting combined items in a [Flow] collection.
 *
 * @property newItems The collection of device records to be emitted.
 */
internal class CombinedItemsEmitter(
    private val newItems: Collection<DeviceRecord?>
) : suspend (FlowCollector<List<DeviceRecord?>>, Array<DeviceRecord?>) -> Unit {
    /**
     * Collects the items from the [records] array and emits them with the [newItems] collection into the [collector].
     *
     * @param collector The collector to emit the items to.
     * @param records The array of device records to be combined with the [newItems] collection.
     */
    override suspend operator fun invoke(
        collector: FlowCollector<List<DeviceRecord?>>,
        records: Array<DeviceRecord?>
    ) {
        // New items come first. Null slots are dropped, so only kept records are appended:
        // newItems [A] and records [B, null] emit [A, B].
        collector.emit(newItems + records.filterNotNull())
    }

}
