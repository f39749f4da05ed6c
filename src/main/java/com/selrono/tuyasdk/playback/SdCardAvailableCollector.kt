package com.selrono.tuyasdk.playback

import com.selrono.tuyasdk.device.TuyaDps
import com.selrono.tuyasdk.device.TuyaDpsState

import kotlinx.coroutines.flow.FlowCollector

/** Flow collector that scans for the [TuyaDps.SdCardStatus] status within [TuyaDpsState] and then maps it
 * to an available [Boolean]
 *
 * @property downstream The downstream [FlowCollector] that will receive emitted available values
 * that were mapped from raw DPS data.
 */
class SdCardAvailableCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<TuyaDpsState> {
    override suspend fun emit(value: TuyaDpsState) {
        // A state without an SD card entry yields null here and emits nothing.
        val status = value[TuyaDps.SdCardStatus]
        // A null status or availability is dropped, so missing data never reaches downstream as
        // false.
        status?.status?.available()?.let { available -> downstream.emit(available) }
    }
}
