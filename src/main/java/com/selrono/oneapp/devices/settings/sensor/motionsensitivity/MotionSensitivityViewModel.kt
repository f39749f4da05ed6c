/*
 * Holds the motion sensitivity screen state for one device. Observation starts in init and runs in
 * viewModelScope. It seeds selectedLevel from the device only while selectedLevel is still null,
 * so later device updates never override a choice the user has made. A save reads the current
 * selection, sets loading, sends the command, and emits an error or success message. It then
 * clears loading.
 */
package com.selrono.oneapp.devices.settings.sensor.motionsensitivity

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.MotionSensitivityLevel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class MotionSensitivityViewModel(
    initialState: MotionSensitivityViewState,
    private val deviceId: DeviceId,
    private val observeDeviceUseCase: ObserveDeviceUseCase,
    private val sendDeviceCommandUseCase: SendDeviceCommandUseCase
) : BaseViewModel<MotionSensitivityViewState, MotionSensitivityMessage>(initialState) {

    init {
        observeDevice()
    }

    fun selectSensitivity(level: MotionSensitivityLevel) {
        // This only changes local state, and nothing reaches the device until saveSensitivity
        // runs.
        updateState { copy(selectedLevel = level) }
    }

    fun saveSensitivity() {
        viewModelScope.launch {
            // If no level has been chosen or observed, the save does nothing and loading is never
            // set.
            val level = state.value.selectedLevel ?: return@launch
            setState { copy(loading = true) }
            sendDeviceCommandUseCase
                .invoke(SendDeviceCommandUseCase.Params(deviceId, Command.SetMotionSensorSensitivity(level)))
                .onFailure { error ->
                    sendMessage(MotionSensitivityMessage.UnknownError)
                    Timber.e(error, "Failed to change Motion Sensitivity")
                }.onSuccess {
                    Timber.d("Successfully changed Motion Sensitivity")
                    sendMessage(MotionSensitivityMessage.SuccessfulUpdate)
                }
            // This runs after either outcome, so loading is cleared whether the command failed or
            // succeeded.
            setState { copy(loading = false) }
        }
    }

    private fun observeDevice() {
        observeDeviceUseCase
            .observe(ObserveDeviceUseCase.Params(deviceId))
            .catch { error ->
                Timber.e(error, "Failed to load device with id: $deviceId")
                // After catch the flow completes, so device changes are no longer observed.
                sendMessage(MotionSensitivityMessage.UnknownError)
            }
            .onEach { device ->
                device[Component.MotionSensorSensitivity.Key]?.let { sensitivity ->
                    updateState { copy(selectedLevel = selectedLevel ?: sensitivity.level) }
                }
            }
            .launchIn(viewModelScope)
    }

    class Factory @Inject constructor(
        private val observeDeviceUseCase: ObserveDeviceUseCase,
        private val sendDeviceCommandUseCase: SendDeviceCommandUseCase
    ) {
        /**
         * Combines the injected use cases with a device id that is known only at call time.
         */
        fun create(deviceId: DeviceId) = MotionSensitivityViewModel(MotionSensitivityViewState(), deviceId, observeDeviceUseCase, sendDeviceCommandUseCase)
    }
}
