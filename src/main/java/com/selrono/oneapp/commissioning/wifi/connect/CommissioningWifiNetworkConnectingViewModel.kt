/*
 * Runs the commissioning Wi-Fi connection for one device and publishes its progress in the
 * connectWifi state. Construction starts an attempt at once, and connectWifi can be called again
 * to retry, cancelling any attempt still active first. Each attempt sets Loading, then calls the
 * use case with the device id and credentials. It then records either the error or, on success,
 * the credentials. The Factory supplies the injected use case and a fresh default state.
 */
package com.selrono.oneapp.commissioning.wifi.connect

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.Loading
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.wifi.CommissioningConnectToWifiUseCase
import com.selrono.oneapp.domain.wifi.WifiCredentials
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class CommissioningWifiNetworkConnectingViewModel(
    initialState: CommissioningWifiNetworkConnectingViewState,
    private val deviceId: DeviceId,
    private val credentials: WifiCredentials,
    private val commissioningConnectToWifiUseCase: CommissioningConnectToWifiUseCase
) :
    BaseViewModel<CommissioningWifiNetworkConnectingViewState, Unit>(initialState) {

    /**
     * Holds the current attempt so a retry can cancel it. It runs in viewModelScope, so it is also
     * cancelled when the view model is cleared.
     */
    private var connectingJob: Job? = null

    init {
        connectWifi()
    }

    fun connectWifi() {
        if (connectingJob?.isActive == true) {
            connectingJob?.cancel(CancellationException("Cancelling connection job on connect to wifi"))
        }

        connectingJob = viewModelScope.launch {
            setState { copy(connectWifi = Loading) }

            val result = commissioningConnectToWifiUseCase(
                CommissioningConnectToWifiUseCase.Params(
                    deviceId = deviceId,
                    credentials = credentials
                )
            )

            when (result) {
                is Err -> {
                    val error = result.error
                    Timber.d(error, "Failed to connect to wifi")
                    // Failures are logged at debug level and kept in state rather than rethrown.
                    setState { copy(connectWifi = Complete.withError(error)) }
                }
                is Ok -> {
                    // On success the state carries the same credentials that were used for the
                    // attempt.
                    setState { copy(connectWifi = Complete.withSuccess(credentials)) }
                }
            }
        }
    }

    class Factory @Inject constructor(
        private val commissioningConnectToWifiUseCase: CommissioningConnectToWifiUseCase
    ) {
        fun create(deviceId: DeviceId, credentials: WifiCredentials) =
            CommissioningWifiNetworkConnectingViewModel(
                CommissioningWifiNetworkConnectingViewState(),
                deviceId,
                credentials,
                commissioningConnectToWifiUseCase
            )
    }
}
