/*
 * Drives the camera QR commissioning screen: on creation it requests an activation code for the
 * indoor camera from the given Wi-Fi credentials, renders the code as a QR bitmap and stores both
 * in the view state. Once a code exists, it watches activation status for that code and turns
 * Activated and Error updates into one-off messages. On failure both state fields carry the same
 * error and no status watch starts. The nested Factory pairs the injected dependencies with the
 * caller's credentials.
 */
package com.selrono.oneapp.commissioning.camera.qr

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.domain.commissioning.GetActivationCodeUseCase
import com.selrono.oneapp.domain.commissioning.ObserveActivationStatusUseCase
import com.selrono.oneapp.domain.commissioning.model.ActivationParameters
import com.selrono.oneapp.domain.commissioning.model.ActivationStatus
import com.selrono.oneapp.domain.devices.model.DeviceModel
import com.selrono.oneapp.domain.wifi.WifiCredentials
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The credentials come per instance through Factory.create, since this constructor has no
 * injection annotation.
 */
class CommissioningCameraQrViewModel(
    private val wifiCredentials: WifiCredentials,
    private val qrCodeGenerator: CameraQrCodeGenerator,
    private val getActivationCodeUseCase: GetActivationCodeUseCase,
    private val observeActivationStatusUseCase: ObserveActivationStatusUseCase
) : BaseViewModel<CommissioningCameraQrViewState, CommissioningCameraQrMessage>(CommissioningCameraQrViewState()) {

    init {
        // Runs once per instance; until it finishes, both state fields keep their Loading
        // defaults.
        viewModelScope.launch {
            val param = GetActivationCodeUseCase.Params(
                model = DeviceModel.GEIndoorCamera,
                activationParams = ActivationParameters.WifiCamera(wifiCredentials)
            )
            getActivationCodeUseCase(param).let { result ->
                when {
                    // Both fields leave Loading in one setState call, so the screen never shows a
                    // bitmap without its code.
                    result is Ok -> {
                        val code = result.value
                        val bitmap = qrCodeGenerator.generate(code)
                        setState {
                            copy(
                                qrCode = Complete.withSuccess(bitmap),
                                activationCode = Complete.withSuccess(code)
                            )
                        }

                        // Start observing activation status only if the code is available
                        observeStatus(code)
                    }
                    // With no code there is nothing to observe, so on this path status is never
                    // watched.
                    result is Err -> {
                        val error = result.error
                        Timber.e(error, "Unable to generate QR code")
                        setState {
                            copy(
                                qrCode = Complete.withError(error),
                                activationCode = Complete.withError(error)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Its only caller is the success branch in init, so it runs at most once per instance.
     */
    private fun observeStatus(activationCode: String) {
        val params = ObserveActivationStatusUseCase.Params(
            model = DeviceModel.GEIndoorCamera,
            activationCode = activationCode
        )

        // Collection is tied to viewModelScope and stops when the ViewModel is cleared; any status
        // other than Activated or Error sends no message.
        observeActivationStatusUseCase.observe(params).onEach {
            when {
                it is ActivationStatus.Activated -> {
                    sendMessage(CommissioningCameraQrMessage.CameraConnected)
                }
                it is ActivationStatus.Error -> {
                    sendMessage(CommissioningCameraQrMessage.ConnectionFailed(it.reason))
                }
            }
        }.launchIn(viewModelScope)
    }

    class Factory @Inject constructor(
        private val qrCodeGenerator: CameraQrCodeGenerator,
        private val getActivationCodeUseCase: GetActivationCodeUseCase,
        private val observeActivationStatusUseCase: ObserveActivationStatusUseCase
    ) {
        fun create(credentials: WifiCredentials): CommissioningCameraQrViewModel {
            return CommissioningCameraQrViewModel(
                credentials,
                qrCodeGenerator,
                getActivationCodeUseCase,
                observeActivationStatusUseCase
            )
        }
    }
}
