/*
 * Watches the activation status of an indoor camera, found by its activation code, and turns each
 * status into the screen's Async state. The init block starts collecting on viewModelScope while
 * the ViewModel is being built, so collection stops when the ViewModel is cleared. Activated or
 * Subscribed first stores the Wi-Fi credentials and then reports Success. Error reports Fail with
 * its reason, and every other status reports Loading. The nested Factory holds the injected use
 * cases and takes the activation code and credentials for each screen at creation.
 */
package com.selrono.oneapp.commissioning.camera.connection

import androidx.lifecycle.viewModelScope
import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Fail
import com.selrono.oneapp.Loading
import com.selrono.oneapp.Success
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.commissioning.ObserveActivationStatusUseCase
import com.selrono.oneapp.domain.commissioning.model.ActivationStatus
import com.selrono.oneapp.domain.devices.model.DeviceModel
import com.selrono.oneapp.domain.wifi.StoreWifiCredentialsUseCase
import com.selrono.oneapp.domain.wifi.WifiCredentials
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CommissioningCameraConnectingViewModel(
    activationCode: String,
    credentials: WifiCredentials,
    observeActivationStatusUseCase: ObserveActivationStatusUseCase,
    private val storeWifiCredentialsUseCase: StoreWifiCredentialsUseCase,
) : BaseViewModel<CommissioningCameraConnectingViewState, Unit>(
    initialState = CommissioningCameraConnectingViewState()
) {

    /**
     * Suspends the status collector until the store use case returns, so the Success state is set
     * only after the credentials are stored.
     */
    private suspend fun storeCredentials(credentials: WifiCredentials) {
        storeWifiCredentialsUseCase(StoreWifiCredentialsUseCase.Params(credentials))
    }

    /**
     * Lets injection supply the use cases while the caller passes the activation code and
     * credentials, which are known only at runtime.
     */
    class Factory @Inject constructor(
        private val observeActivationStatusUseCase: ObserveActivationStatusUseCase,
        private val storeWifiCredentialsUseCase: StoreWifiCredentialsUseCase,
    ) {
        @Suppress("EXPERIMENTAL_API_USAGE")
        fun create(activationCode: String, credentials: WifiCredentials): CommissioningCameraConnectingViewModel {
            return CommissioningCameraConnectingViewModel(
                    activationCode = activationCode,
                    credentials = credentials,
                    observeActivationStatusUseCase = observeActivationStatusUseCase,
                    storeWifiCredentialsUseCase = storeWifiCredentialsUseCase,
            )
        }
    }

    init {
        // The device model is fixed to GEIndoorCamera, so only that model's activation is
        // observed.
        observeActivationStatusUseCase.observe(ObserveActivationStatusUseCase.Params(DeviceModel.GEIndoorCamera, activationCode))
                .onEach { status ->
                    val async: Async<Unit, OneAppError> = when (status) {
                        // Once the camera is activated, the Wi-Fi credentials are stored before reporting success
                        is ActivationStatus.Activated,
                        is ActivationStatus.Subscribed -> {
                            // This runs on every Activated or Subscribed emission, so repeated
                            // emissions store the credentials again each time.
                            storeCredentials(credentials)
                            Success(Unit)
                        }
                        is ActivationStatus.Error -> {
                            Fail(status.reason)
                        }
                        else -> Loading
                    }
                    // copy replaces only the status field of the current state, leaving any other
                    // state unchanged.
                    setState { copy(status = async) }
                }.launchIn(viewModelScope)
    }
}
