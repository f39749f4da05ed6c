/*
 * Turns a Tuya device's manager and connection state into a stream of one-element Wi-Fi signal
 * lists. A new manager replaces the previous pipeline, and a change of connection state restarts
 * the inner flow, so polling stops once the device leaves the connected state. While connected,
 * each tick fetches the RSSI through the manager's API. A missing manager or state, a failed
 * fetch, and any non-connected state all yield no signal.
 */
package com.selrono.oneapp.data.devices.tuya.observers

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.common.extensions.interval
import com.selrono.oneapp.data.devices.tuya.TuyaDeviceManagerDataSource
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.TuyaDeviceId
import com.selrono.oneapp.domain.devices.model.WifiRssiLevel
import com.selrono.tuyasdk.device.TuyaDeviceConnection
import com.selrono.tuyasdk.device.TuyaDeviceState
import com.selrono.tuyasdk.device.TuyaDeviceStatePart
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform

class TuyaWifiRssiObserver @Inject constructor(
    private val deviceManagerDataSource: TuyaDeviceManagerDataSource
) : TuyaComponentObserver {

    /**
     * 30 seconds expressed in milliseconds (30000), the spacing handed to the interval flow.
     */
    private val interval = TimeUnit.SECONDS.toMillis(30)
    /**
     * One shared list reused for every no-signal case, so emissions always hold exactly one
     * component.
     */
    private val noSignal = listOf(Component.WiFiRssi(WifiRssiLevel.NO_SIGNAL))

    override suspend fun observe(id: TuyaDeviceId): Flow<List<Component>> =
        deviceManagerDataSource.observeDeviceManager(id).flatMapLatest { manager ->
            manager?.deviceState?.map { state: TuyaDeviceState ->
                state[TuyaDeviceStatePart.Connection.Key]?.connection
            }?.distinctUntilChanged()?.flatMapLatest { connection: TuyaDeviceConnection? ->
                when (connection) {
                    // Poll the Wi-Fi signal level only while the device is connected
                    TuyaDeviceConnection.Connected -> interval(interval).transform {
                        // An Err result is emitted as no signal instead of ending the flow, so
                        // polling continues on the next tick.
                        emit(
                            when (val result = manager.api.fetchWifiRssi()) {
                                is Ok -> listOf(Component.WiFiRssi(result.value))
                                is Err -> noSignal
                            }
                        )
                    }
                    TuyaDeviceConnection.Connecting, TuyaDeviceConnection.Disconnected, null -> flowOf(noSignal)
                }
            } ?: flowOf(noSignal)
        }
}
