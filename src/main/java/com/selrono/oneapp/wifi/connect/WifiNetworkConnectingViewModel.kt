/*
 * Runs a Wi-Fi connection attempt for one device and exposes its progress as view state. Factory
 * builds the view model with a fresh Uninitialized state, and init starts the first attempt at
 * once. connect can be called again to retry. Each attempt sets status to Loading, calls
 * ConnectToWifiUseCase with the device id and credentials, then sets Complete with the result's
 * error or value.
 */
package com.selrono.oneapp.wifi.connect

import androidx.lifecycle.viewModelScope
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.Loading
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.wifi.ConnectToWifiUseCase
import com.selrono.oneapp.domain.wifi.WifiCredentials
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WifiNetworkConnectingViewModel(
    initialState: WifiNetworkConnectingViewState,
    private val deviceId: DeviceId,
    private val credentials: WifiCredentials,
    private val connectToWifiUseCase: ConnectToWifiUseCase
) : BaseViewModel<WifiNetworkConnectingViewState, Unit>(initialState) {

    /**
     * Holds the latest attempt so that a later call can cancel it.
     */
    private var connectJob: Job? = null

    init {
        connect()
    }

    fun connect() {
        // Calls made while an attempt is Loading are ignored, so a retry starts only after the
        // earlier attempt has ended.
        if (state.value.status !is Loading) {
            connectJob?.cancel(CancellationException("Cancelling connect to wifi"))
            connectJob = viewModelScope.launch {
                setState { copy(status = Loading) }
                val result = connectToWifiUseCase.invoke(ConnectToWifiUseCase.Params(deviceId, credentials))

                // The error is applied before the value, so if a result carried both, the success
                // state set afterwards would be the one left.
                result.component2()?.let { error ->
                    setState { copy(status = Complete.withError(error)) }
                }
                result.component1()?.let { value ->
                    setState { copy(status = Complete.withSuccess(value)) }
                }
            }
        }
    }

    class Factory @Inject constructor(
        private val connectToWifiUseCase: ConnectToWifiUseCase
    ) {
        fun create(deviceId: DeviceId, credentials: WifiCredentials): WifiNetworkConnectingViewModel =
            WifiNetworkConnectingViewModel(
                initialState = WifiNetworkConnectingViewState(),
                deviceId = deviceId,
                credentials = credentials,
                connectToWifiUseCase = connectToWifiUseCase
            )
    }
}
