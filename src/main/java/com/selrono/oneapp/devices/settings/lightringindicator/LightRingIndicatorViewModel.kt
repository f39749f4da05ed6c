/*
 * Backs the light ring indicator settings screen, keeping a list of indicator options with one of
 * them marked as selected. On construction it starts observing the device and marks the mode the
 * device currently reports. The user picks an option through selectStatus, and onDoneClicked sends
 * the current selection to the device as a command. The result of that send is reported through a
 * one-off message, and the loading flag is raised while the command is in flight.
 */
package com.selrono.oneapp.devices.settings.lightringindicator

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.LightRingIndicatorMode
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class LightRingIndicatorViewModel(
    initialState: LightRingIndicatorViewState,
    private val deviceId: DeviceId,
    /* some pucks don't have a motion sensor attached to them, which limits the indicator options available to the
    end user. */
    private val hasMotionSensor: Boolean,
    private val observeDeviceUseCase: ObserveDeviceUseCase,
    private val sendDeviceCommandUseCase: SendDeviceCommandUseCase
) : BaseViewModel<LightRingIndicatorViewState, LightRingIndicatorMessage>(initialState) {

    init {
        // Observation starts on construction and runs in viewModelScope, so it is cancelled when
        // the view model is cleared.
        observeDevice()
    }

    /**
     * For example, if possibleTypes yields [A, B, C] and mode is B, selections becomes [A false, B
     * true, C false]; a mode outside that list leaves nothing selected.
     */
    fun selectStatus(mode: LightRingIndicatorMode) {
        /* Recreates the entire list of [IndicatorSelection] objects so that it reflects which option is currently
        selected.
        * */
        LightRingIndicatorMode.possibleTypes(hasMotionSensor).map { IndicatorSelection(it, it == mode) }.let { updated ->
            updateState { state ->
                state.copy(selections = updated)
            }
        }
    }

    fun onDoneClicked() {
        viewModelScope.launch {
            setState { it.copy(loading = true) }
            // The command carries whatever currentSelection holds in state at the moment Done is
            // pressed, read after loading is set.
            sendDeviceCommandUseCase(
                SendDeviceCommandUseCase.Params(
                deviceId,
                Command.SetLightRingIndicatorMode(state.value.currentSelection)
            )
            ).onFailure { error ->
                Timber.e(error, "Failed to change Light Ring Indicator status")
                sendMessage(LightRingIndicatorMessage.UnknownError)
            }.onSuccess {
                Timber.d("Successfully changed Light Ring Indicator status")
                sendMessage(LightRingIndicatorMessage.SuccessfulUpdate)
            }
            // Runs after either the failure or the success branch, so the loading flag is cleared
            // whatever the outcome.
            setState { it.copy(loading = false) }
        }
    }

    private fun observeDevice() {
        observeDeviceUseCase.observe(ObserveDeviceUseCase.Params(deviceId))
            .catch { error ->
                Timber.e(error, "Failed to load device with id: $deviceId")
                // Only errors from the observe flow reach this handler, and the flow ends
                // afterwards, so no further device updates arrive.
                sendMessage(LightRingIndicatorMessage.UnknownError)
                updateState { state -> state.copy(loading = false) }
            }
            .map { device -> device[Component.LightRingIndicator.Key]?.mode }
            .filterNotNull()
            .distinctUntilChanged()
            .onEach { mode ->
                updateState { state -> state.copy(loading = false) }
                // Repeated modes were dropped upstream, so only a change on the device overwrites
                // the option the user has picked.
                selectStatus(mode)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Supplies the injected use cases, while deviceId and hasMotionSensor come from the caller at
     * creation time.
     */
    class Factory @Inject constructor(
        private val observeDeviceUseCase: ObserveDeviceUseCase,
        private val sendDeviceCommandUseCase: SendDeviceCommandUseCase
    ) {

        fun create(deviceId: DeviceId, hasMotionSensor: Boolean) = LightRingIndicatorViewModel(
            LightRingIndicatorViewState(),
            deviceId,
            hasMotionSensor,
            observeDeviceUseCase,
            sendDeviceCommandUseCase
        )
    }
}
