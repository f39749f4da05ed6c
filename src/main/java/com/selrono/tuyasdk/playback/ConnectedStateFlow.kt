/*
 * Turns a device-state flow into a Boolean flow. Nothing runs until collect is called, and each
 * call to collect starts its own collection of the upstream flow.
 */
package com.selrono.tuyasdk.playback

import com.selrono.tuyasdk.device.TuyaDeviceConnection
import com.selrono.tuyasdk.device.TuyaDeviceState
import com.selrono.tuyasdk.device.TuyaDeviceStatePart

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits whether each upstream device state reports a connected device.
internal class ConnectedStateFlow(private val upstream: Flow<TuyaDeviceState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // A state with no Connection part casts to null, so the check yields false instead of
        // throwing.
        upstream.collect { state ->
            collector.emit((state[TuyaDeviceStatePart.Connection] as TuyaDeviceStatePart.Connection?)?.connection == TuyaDeviceConnection.Connected)
        }
    }
}
