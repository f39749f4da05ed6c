/*
 * Emits one freshly generated random UUID string as a tracking id.
 */
package com.selrono.oneapp.data.devices.tuya

import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<String>.emitTrackingId() {
    val trackingId = UUID.randomUUID().toString()
    emit(trackingId)
}
