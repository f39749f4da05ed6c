package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.foundation.model.MacAddress
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Emits the online devices of the given BLE proxy manager, or an empty set when there is none.
 */
internal suspend fun FlowCollector<Set<MacAddress>?>.emitBleOnlineDevices(
    manager: BleProxyManager?
) {
    // A null manager gives a single empty set, then completion, so collectors still see a value
    // instead of nothing.
    emitAll(manager?.observeOnlineDevices() ?: flowOf(emptySet()))
}
