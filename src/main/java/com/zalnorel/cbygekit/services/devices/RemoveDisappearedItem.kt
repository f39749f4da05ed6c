/*
 * Waits keepAlive milliseconds, then sets the item's state flow to null so observers see the
 * removal, and drops its map entry.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.foundation.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

suspend fun <ItemId, Item> removeDisappearedItem(
    log: Logger,
    keepAlive: Long,
    disappearedStates: MutableMap<ItemId, Pair<Item, MutableStateFlow<Item?>>>,
    id: ItemId
) {
    log.v { "start cache remove $id" }
    delay(keepAlive)
    log.v { "complete cache remove $id ${disappearedStates[id]}" }
    // A missing id leaves this a no-op.
    disappearedStates[id]?.second?.value = null
    disappearedStates.remove(id)
}
