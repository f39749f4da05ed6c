/*
 * Lets a user pick a thermostat hold status and sends it to the device as a command. On
 * construction it subscribes to the device stream and fills both the initial and current selection
 * from the first hold status the device reports. selectStatus changes only the current selection,
 * and saveSelection sends a SetThermostatHoldStatus command when the state reports a change, then
 * posts a success or error message. The Factory builds each instance with an empty
 * ThermostatHoldsViewState.
 */
package com.selrono.oneapp.control.thermostat.climate

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.ThermostatHoldStatus
import com.selrono.oneapp.domain.devices.thermostat.ThermostatScheduleSetpoint
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class ThermostatHoldsViewModel(
    initialState: ThermostatHoldsViewState,
    private val deviceId: DeviceId,
    private val observeDeviceUseCase: ObserveDeviceUseCase,
    private val sendDeviceCommandUseCase: SendDeviceCommandUseCase
) : BaseViewModel<ThermostatHoldsViewState, ThermostatHoldsMessage>(initialState) {

    /**
     * Subscribing in init keeps the device stream running for the whole life of viewModelScope.
     */
    init {
        observeDevice()
    }

    fun selectStatus(status: ThermostatHoldStatus) {
        updateState { copy(currentSelection = status) }
    }

    /**
     * When nothing changed or no selection exists, it reports success without sending a command;
     * the setpoint is passed through unchanged and may be null.
     */
    fun saveSelection(activeScheduleSetpoint: ThermostatScheduleSetpoint?) {
        viewModelScope.launch {
            setState { copy(loading = true) }
            val value = state.value
            val currentSelection = value.currentSelection
            if (value.isModified && currentSelection != null) {
                val params = SendDeviceCommandUseCase.Params(deviceId, Command.SetThermostatHoldStatus(currentSelection, activeScheduleSetpoint))
                val result = sendDeviceCommandUseCase(params)
                // Err and Ok are checked separately, and only one of them matches, so each save
                // posts a single message.
                if (result is Err) {
                    Timber.e(result.error, "Failed to change Thermostat Hold status")
                    sendMessage(ThermostatHoldsMessage.UnknownError)
                }
                if (result is Ok) {
                    Timber.d("Successfully changed Thermostat Hold status")
                    sendMessage(ThermostatHoldsMessage.SuccessfulUpdate)
                }
            } else {
                sendMessage(ThermostatHoldsMessage.SuccessfulUpdate)
            }
            // loading is cleared after the message is sent, on both the command path and the
            // unchanged path.
            setState { copy(loading = false) }
        }
    }

    private fun observeDevice() {
        observeDeviceUseCase.observe(ObserveDeviceUseCase.Params(deviceId))
            .catch {
                Timber.e(it, "Failed to load device with id: $deviceId")
                sendMessage(ThermostatHoldsMessage.UnknownError)
            }
            .onEach { device ->
                val thermostatHoldStatus = device[Component.ThermostatHoldStatus.Key]
                // Device updates without a hold status component leave the state untouched.
                thermostatHoldStatus?.let { holdStatus ->
                    updateState {
                        // The elvis operators keep values already set: if the device reports one
                        // status and the user then selects another, a later device update keeps
                        // the first reported status as the baseline and the user's pick as the
                        // current selection.
                        copy(
                            initialSelection = initialSelection ?: holdStatus.status,
                            currentSelection = currentSelection ?: holdStatus.status
                        )
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Holds the injected use cases and receives the device id only at call time through create.
     */
    class Factory @Inject constructor(
        private val observeDeviceUseCase: ObserveDeviceUseCase,
        private val sendDeviceCommandUseCase: SendDeviceCommandUseCase
    ) {
        fun create(deviceId: DeviceId): ThermostatHoldsViewModel =
            ThermostatHoldsViewModel(ThermostatHoldsViewState(), deviceId, observeDeviceUseCase, sendDeviceCommandUseCase)
    }

}
