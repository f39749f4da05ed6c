package com.selrono.tuyasdk.playback

import com.selrono.tuyasdk.device.CloudStorageStatus

import kotlinx.coroutines.flow.FlowCollector

/** A [FlowCollector] that maps a [CloudStorageStatus] to its available [Boolean].
 *
 * @property downstream The downstream [FlowCollector] that will receive the available values.
 */
class AvailableMapCollector(private val downstream: FlowCollector<Boolean>): FlowCollector<CloudStorageStatus> {
    /**
     * Emits one Boolean for every incoming status, with no filtering, so repeated values all reach
     * downstream.
     */
    override suspend fun emit(value: CloudStorageStatus) {
        downstream.emit(value.available())
    }

}
