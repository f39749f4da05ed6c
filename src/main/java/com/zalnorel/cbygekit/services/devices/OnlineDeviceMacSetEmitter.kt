/*
 * Emits a single Unit into a collector, serving as a one-shot trigger.
 */
package com.zalnorel.cbygekit.services.devices

import kotlinx.coroutines.flow.FlowCollector

private class OnlineDeviceMacSetEmitter {
    suspend operator fun FlowCollector<Unit>.invoke() {
        emit(Unit)
    }
}
