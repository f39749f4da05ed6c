/*
 * Emits an availability state, holding back None for 150 milliseconds while other states go out
 * immediately.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.AvailabilityState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<AvailabilityState>.emitAfterNoneDelay(state: AvailabilityState) {
    if (state == AvailabilityState.None) {
        delay(150)
    }
    emit(state)
}
