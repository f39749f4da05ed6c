/*
 * Emits a single newly generated random UUID string as the tracking id.
 */
package com.selrono.oneapp.data.devices.ge

import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID

private suspend fun FlowCollector<String>.observeTrackingIdFlow() {
    val trackingId = UUID.randomUUID().toString()
    emit(trackingId)
}
