/*
 * Connects the camera detection settings screen of one device to that device. Each setter builds a
 * Command that sendCommand records locally with the restorer and then sends through the throttler,
 * and a failed send clears that local value. Device updates from observeDevice also go to the
 * restorer, whose bound lambda rebuilds the settings list with the mapper.
 */
package com.selrono.oneapp.devices.settings.camera.detection

import androidx.lifecycle.viewModelScope

import com.github.michaelbull.result.mapBoth
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.MotionSensitivityLevel
import com.selrono.oneapp.domain.devices.model.NoiseSensitivityLevel
import com.selrono.oneapp.util.CommandThrottler
import com.selrono.oneapp.util.DeviceComponentRestorer

import javax.inject.Inject

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import timber.log.Timber

class CameraDetectionSettingsViewModel(
    initialState: CameraDetectionSettingsViewState,
    val deviceId: DeviceId,
    private val observeDeviceUseCase: ObserveDeviceUseCase,
    val sendDeviceCommandUseCase: SendDeviceCommandUseCase,
    private val cameraDetectionSettingsMapper: CameraDetectionSettingsMapper
) : BaseViewModel<CameraDetectionSettingsViewState, CameraDetectionSettingsMessage>(initialState) {

    // Keeps local command values for up to 10 seconds while waiting for the remote device to confirm them
    private val restorer = DeviceComponentRestorer(10_000L, viewModelScope).apply {
        // The lambda runs with the view state as receiver and replaces only its settings with the
        // mapper's list for the device the restorer yields.
        bind(observe()) { device -> copy(settings = cameraDetectionSettingsMapper.map(device)) }
    }

    private val throttler = CommandThrottler(350L, viewModelScope)

    /**
     * Runs after restorer and throttler exist, because Kotlin executes property initializers and
     * init blocks in declaration order.
     */
    init {
        observeDevice()
    }

    fun setPeopleDetection(enabled: Boolean) {
        sendCommand(Command.SetCameraPeopleDetectionEnabled(enabled))
    }

    fun setMotionDetection(enabled: Boolean) {
        sendCommand(Command.SetCameraMotionDetectionEnabled(enabled))
    }

    fun updateMotionSensitivity(level: MotionSensitivityLevel) {
        sendCommand(Command.SetCameraMotionDetectionSensitivity(level))
    }

    fun setNoiseDetection(enabled: Boolean) {
        sendCommand(Command.SetCameraNoiseDetectionEnabled(enabled))
    }

    fun updateNoiseSensitivity(level: NoiseSensitivityLevel) {
        sendCommand(Command.SetCameraNoiseDetectionSensitivity(level))
    }

    private fun sendCommand(command: Command) {
        // The local value is recorded before throttle is called, so this happens on every call,
        // whether or when the throttled block later runs.
        restorer.setLocalComponents(command)

        throttler.throttle(command) {
            viewModelScope.launch {
                val param = SendDeviceCommandUseCase.Params(deviceId, command)
                // mapBoth runs exactly one branch; on failure the local value is cleared so the
                // restorer no longer holds the unconfirmed setting.
                sendDeviceCommandUseCase(param).mapBoth(success = {
                    Timber.d("Successfully updated camera settings: ${command::class}")
                }, failure = { error ->
                    Timber.e(error, "Failed to update camera settings: ${command::class}")
                    restorer.clearLocalValues(command)
                })
            }
        }
    }

    private fun observeDevice() {
        // catch sits before onEach, so it handles only errors from the use case's flow; after one,
        // the flow completes and no further device values reach the restorer.
        observeDeviceUseCase.observe(ObserveDeviceUseCase.Params(deviceId))
            .catch { e ->
                Timber.e(e, "Failed to load device with id: $deviceId")
            }
            .onEach { device ->
                restorer.setRemoteValue(device)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Takes the device id at create time alongside the injected dependencies; each view model
     * starts from an empty state.
     */
    class Factory @Inject constructor(
        private val observeDeviceUseCase: ObserveDeviceUseCase,
        private val sendDeviceCommandUseCase: SendDeviceCommandUseCase,
        private val cameraDetectionSettingsMapper: CameraDetectionSettingsMapper
    ) {
        fun create(deviceId: DeviceId): CameraDetectionSettingsViewModel {
            return CameraDetectionSettingsViewModel(
                CameraDetectionSettingsViewState(),
                deviceId,
                observeDeviceUseCase, sendDeviceCommandUseCase, cameraDetectionSettingsMapper
            )
        }
    }
}
