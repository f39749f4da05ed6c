/*
 * Sends stored Wi-Fi credentials to a hub once the phone reports that it has fully joined the
 * hub's own network. The screen passes each WifiInfo update to trySendCredentials. The first
 * qualifying update launches the use case in viewModelScope, raises the sending flag around the
 * call and emits one message for success or failure. A latch then makes every later update a
 * no-op. Factory builds the view model with a default view state and the injected use case.
 */
package com.selrono.oneapp.commissioning.hub.send

import android.net.wifi.SupplicantState
import android.net.wifi.WifiInfo
import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.model.hubNetworkPrefix
import com.selrono.oneapp.domain.wifi.HubSendWifiCredentialsUseCase
import com.selrono.oneapp.domain.wifi.WifiCredentials
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class CommissioningSendHubWifiCredentialsViewModel(
    initialState: CommissioningSendHubWifiCredentialsViewState,
    private val classification: DeviceClassification,
    private val credentials: WifiCredentials,
    private val hubSendWifiCredentialsUseCaseUseCase: HubSendWifiCredentialsUseCase
) : BaseViewModel<CommissioningSendHubWifiCredentialsViewState, CommissioningConnectHubWifiViewMessage>(initialState) {

    /**
     * Latch for this instance; once true, it stays true.
     */
    private var credentialsSent = false

    fun trySendCredentials(wifiInfo: WifiInfo) {
        if (credentialsSent) return
        // The platform usually reports the SSID wrapped in quotes, e.g. "\"MyNet\"" becomes MyNet,
        // so the prefix test can match.
        val ssid = wifiInfo.ssid.removeSurrounding("\"")
        val supplicantState = wifiInfo.supplicantState
        // Send only once the device has fully joined the hub's own network
        if (ssid.startsWith(classification.hubNetworkPrefix) && supplicantState == SupplicantState.COMPLETED) {
            viewModelScope.launch {
                setState { copy(sending = true) }
                val result = hubSendWifiCredentialsUseCaseUseCase(
                    HubSendWifiCredentialsUseCase.Params(classification, credentials)
                )
                // The use case returns either Err or Ok, so exactly one of these two messages is
                // sent.
                if (result is Err) {
                    Timber.e(result.error, "Failed to send credentials to hub to wifi")
                    sendMessage(CommissioningConnectHubWifiViewMessage.FailedToSendCredentials)
                }
                if (result is Ok) {
                    sendMessage(CommissioningConnectHubWifiViewMessage.CredentialsSent)
                }
                // Cleared after either outcome, so the view stops showing progress once the call
                // returns.
                setState { copy(sending = false) }
            }
            // Set synchronously right after launch, before the coroutine finishes, so updates
            // arriving while the send is running return early. It is not reset on Err, so this
            // instance sends at most once.
            credentialsSent = true
        }
    }

    class Factory @Inject constructor(
        private val hubConnectToWifiUseCaseUseCase: HubSendWifiCredentialsUseCase
    ) {
        fun create(classification: DeviceClassification, credentials: WifiCredentials) =
            CommissioningSendHubWifiCredentialsViewModel(
                CommissioningSendHubWifiCredentialsViewState(),
                classification,
                credentials,
                hubConnectToWifiUseCaseUseCase
            )
    }
}
