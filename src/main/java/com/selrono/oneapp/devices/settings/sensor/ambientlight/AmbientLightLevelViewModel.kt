/*
 * Lets the user pick and save the ambient light threshold sensitivity of one device. On creation
 * it subscribes to the device and fills selectedLevel from the device's reported sensitivity, but
 * only while the user has made no choice. selectLevel records a choice, and saveLevel sends it as
 * a device command. saveLevel sets loading around the call and emits a success or error message.
 * Factory builds a fresh default state for each device id.
 */
package com.selrono.oneapp.devices.settings.sensor.ambientlight

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase
import com.selrono.oneapp.domain.devices.model.AmbientLightLevel
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.DeviceId
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class AmbientLightLevelViewModel(
    initialState: AmbientLightLevelViewState,
    private val deviceId: DeviceId,
    private val observeDeviceUseCase: ObserveDeviceUseCase,
    private val sendDeviceCommandUseCase: SendDeviceCommandUseCase
) : BaseViewModel<AmbientLightLevelViewState, AmbientLightMessage>(initialState) {

    /**
     * Observation starts at construction and runs for as long as viewModelScope lives, so callers
     * never start it themselves.
     */
    init {
        observeDevice()
    }

    fun selectLevel(level: AmbientLightLevel) {
        updateState {
            copy(selectedLevel = level)
        }
    }

    fun saveLevel() {
        viewModelScope.launch {
            // If the device has not reported a level and the user has not picked one, save is a
            // no-op and loading is never set.
            val level = state.value.selectedLevel ?: return@launch
            setState { copy(loading = true) }

            // onFailure and onSuccess each run only for the matching outcome, so exactly one
            // message is sent per save.
            sendDeviceCommandUseCase(SendDeviceCommandUseCase.Params(deviceId, Command.SetAmbientLightThresholdSensitivity(level)))
                .onFailure {
                    sendMessage(AmbientLightMessage.UnknownError)
                    Timber.e(it, "Failed to change Ambient Light threshold")
                }.onSuccess {
                    Timber.d("Successfully changed Ambient Light threshold")
                    sendMessage(AmbientLightMessage.SuccessfulUpdate)
                }
            // Reached after either outcome, so the loading flag is cleared whether the command
            // succeeded or failed.
            setState { copy(loading = false) }
        }
    }

    private fun observeDevice() {
        observeDeviceUseCase.observe(ObserveDeviceUseCase.Params(deviceId))
            .catch {
                Timber.e(it, "Failed to load device with id: $deviceId")
                sendMessage(AmbientLightMessage.UnknownError)
            }.onEach {
                // This is null when the device has no such component, and then the state is left
                // unchanged.
                val sensitivity = it.get<Component.AmbientLightThresholdSensitivity>(
                    Component.AmbientLightThresholdSensitivity.Key)
                // Keep a level the user already picked; otherwise take the device's current one
                if (sensitivity != null) {
                    // If the device reports Bright while the user has picked Average, Average
                    // stays; if nothing was picked yet, Bright becomes the selection.
                    setState { copy(selectedLevel = selectedLevel ?: sensitivity.level) }
                }
            }.launchIn(viewModelScope)
    }


    class Factory @Inject constructor(
        private val observeDeviceUseCase: ObserveDeviceUseCase,
        private val sendDeviceCommandUseCase: SendDeviceCommandUseCase
    ) {
        /**
         * Each call makes a new ViewModel that starts observing this device immediately.
         */
        fun create(deviceId: DeviceId): AmbientLightLevelViewModel {
            return AmbientLightLevelViewModel(AmbientLightLevelViewState(), deviceId,
                observeDeviceUseCase, sendDeviceCommandUseCase)
        }
    }
}
