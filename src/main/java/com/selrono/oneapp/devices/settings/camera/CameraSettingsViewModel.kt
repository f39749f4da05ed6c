/*
 * Backs the camera settings screen for one device by combining the device stream and the stored
 * preferred video quality into a settings list in the view state. Each setter records its new
 * value in the restorer first, then sends the command through the throttler, and clears that local
 * value again if the send fails. Remote device updates also flow into the restorer, and its output
 * is the device source for the view state.
 */
package com.selrono.oneapp.devices.settings.camera

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase
import com.selrono.oneapp.domain.devices.camera.IrNightVision
import com.selrono.oneapp.domain.devices.camera.ObservePreferredVideoQualityUseCase
import com.selrono.oneapp.domain.devices.camera.UpdatePreferredVideoQualityUseCase
import com.selrono.oneapp.domain.devices.camera.VideoQuality
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.util.CommandThrottler
import com.selrono.oneapp.util.DeviceComponentRestorer
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class CameraSettingsViewModel(
    initialState: CameraSettingsViewState,
    private val deviceId: DeviceId,
    private val observeDeviceUseCase: ObserveDeviceUseCase,
    private val sendDeviceCommandUseCase: SendDeviceCommandUseCase,
    private val cameraSettingsMapper: CameraSettingsMapper,
    private val observePreferredVideoQualityUseCase: ObservePreferredVideoQualityUseCase,
    private val updatePreferredVideoQualityUseCase: UpdatePreferredVideoQualityUseCase
) : BaseViewModel<CameraSettingsViewState, CameraSettingsMessage>(initialState) {

    /**
     * Shared by the command path, which sets and clears local values, and observeDevice, which
     * feeds remote values. Its observe() stream is the device input for the view state.
     */
    private val restorer = DeviceComponentRestorer(10000L, viewModelScope)
    /**
     * Device commands reach the use case only through its throttle callback.
     */
    private val throttler = CommandThrottler(350L, viewModelScope)

    init {
        // combine first emits once both the restorer and the preferred-quality flow have emitted,
        // then on each new value from either, so every change remaps the whole settings list.
        bind(
            restorer.observe().combine(
                observePreferredVideoQualityUseCase.observe(ObservePreferredVideoQualityUseCase.Params(deviceId))
            ) { device, quality -> Pair(device, quality) }
        ) { (device, quality) ->
            copy(
                settings = cameraSettingsMapper.map(
                    device = device,
                    quality = quality
                )
            )
        }

        // In this class, only this collection feeds remote device values into the restorer.
        observeDevice()
    }

    fun setRecordAudio(enabled: Boolean) {
        sendCommand(Command.SetCameraRecordAudio(enabled))
    }

    fun setStatusLED(enabled: Boolean) {
        sendCommand(Command.SetCameraStatusLED(enabled))
    }

    fun setFlipVideo(enabled: Boolean) {
        sendCommand(Command.SetCameraFlipVideo(enabled))
    }

    fun setTimeWatermark(enabled: Boolean) {
        sendCommand(Command.SetCameraTimeWatermark(enabled))
    }

    fun updateNightMode(mode: IrNightVision) {
        sendCommand(Command.SetCameraIrNightVision(mode))
    }

    fun updateVideoQuality(quality: VideoQuality) {
        // The result is only logged; the view state changes only when the observed
        // preferred-quality flow emits, not from this call.
        viewModelScope.launch {
            updatePreferredVideoQualityUseCase
                .invoke(UpdatePreferredVideoQualityUseCase.Params(deviceId, quality))
                .onFailure { error ->
                    Timber.e(error, "Failed to update preferred video quality $quality for $deviceId")
                }
                .onSuccess {
                    Timber.d("Successfully update preferred video quality $quality for $deviceId")
                }
        }
    }

    private fun sendCommand(command: Command) {
        // Set on every call, before throttling, so the restorer holds the new value before any
        // send happens.
        restorer.setLocalComponents(command)
        throttler.throttle(command) {
            viewModelScope.launch {
                sendDeviceCommandUseCase
                    .invoke(SendDeviceCommandUseCase.Params(deviceId, command))
                    .onFailure { error ->
                        Timber.e(error, "Failed to update camera settings: ${command::class}")
                        // Reverses setLocalComponents for this command, so a failed send does not
                        // leave the local value in place.
                        restorer.clearLocalValues(command)
                    }
                    .onSuccess { Timber.d("Successfully updated camera settings: ${command::class}") }
            }
        }
    }

    private fun observeDevice() {
        // Collected in viewModelScope, so it stops when the ViewModel is cleared.
        observeDeviceUseCase.observe(ObserveDeviceUseCase.Params(deviceId))
            .catch { e ->
                Timber.e(e, "Failed to load device with id: $deviceId")
                // After catch the flow completes, so a load error ends remote updates with no
                // retry. Because catch sits before onEach, it does not catch errors thrown by
                // setRemoteValue.
                sendMessage(CameraSettingsMessage.UnknownError)
            }
            .onEach { device -> restorer.setRemoteValue(device) }
            .launchIn(viewModelScope)
    }

    class Factory @Inject constructor(
        private val observeDeviceUseCase: ObserveDeviceUseCase,
        private val sendDeviceCommandUseCase: SendDeviceCommandUseCase,
        private val cameraSettingsMapper: CameraSettingsMapper,
        private val observePreferredVideoQualityUseCase: ObservePreferredVideoQualityUseCase,
        private val updatePreferredVideoQualityUseCase: UpdatePreferredVideoQualityUseCase
    ) {
        /**
         * deviceId comes from the caller and the use cases from injection, so each instance starts
         * from an empty settings list.
         */
        fun create(deviceId: DeviceId) =
            CameraSettingsViewModel(
                CameraSettingsViewState(),
                deviceId,
                observeDeviceUseCase,
                sendDeviceCommandUseCase,
                cameraSettingsMapper,
                observePreferredVideoQualityUseCase,
                updatePreferredVideoQualityUseCase
            )
    }
}
