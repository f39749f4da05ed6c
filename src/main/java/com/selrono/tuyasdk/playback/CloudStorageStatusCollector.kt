package com.selrono.tuyasdk.playback

import com.selrono.tuyasdk.device.CloudStorageStatus
import com.selrono.tuyasdk.device.TuyaDeviceState
import com.selrono.tuyasdk.device.TuyaDeviceStatePart

import kotlinx.coroutines.flow.FlowCollector

/** A [FlowCollector] that maps a [TuyaDeviceState] to a [CloudStorageStatus].
 *
 * @property downstream The downstream flow collector that will receive the [CloudStorageStatus].
 */
class CloudStorageStatusCollector(private val downstream: FlowCollector<CloudStorageStatus>) : FlowCollector<TuyaDeviceState> {
    override suspend fun emit(value: TuyaDeviceState) {
        // States lacking a cloud storage part, or whose part carries a null status, are skipped.
        val status = value[TuyaDeviceStatePart.CloudStorage]?.status
        // Downstream therefore only ever receives non-null statuses.
        status?.let { downstream.emit(it) }
    }
}
