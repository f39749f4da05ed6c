/*
 * Backs a screen that edits a thermostat's eco-mode heat and cool setpoints. On creation it logs
 * every state change and subscribes to the device, filling the state with the eco settings, the
 * modes allowed by the system type and the temperature unit. If observing fails, it marks both the
 * settings and the modes as failed and sends an error message. User edits change the minimum and
 * maximum, and saveSettings sends both as one command, setting the saving flag around the call and
 * reporting the outcome as a message.
 */
package com.selrono.oneapp.devices.settings.thermostat.eco

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.Temperature
import com.selrono.oneapp.domain.devices.thermostat.allowedModes
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class ThermostatEcoTemperatureViewModel(
    initialState: ThermostatEcoTemperatureViewState,
    private val deviceId: DeviceId,
    private val observeDeviceUseCase: ObserveDeviceUseCase,
    private val sendDeviceCommandUseCase: SendDeviceCommandUseCase
) : BaseViewModel<ThermostatEcoTemperatureViewState, ThermostatEcoTemperatureMessage>(initialState) {

    init {
        logStateChanges()
        observeDevice()
    }

    private fun logStateChanges() {
        state.onEach { Timber.d("Eco temperature state: $it") }.launchIn(viewModelScope)
    }

    private fun observeDevice() {
        observeDeviceUseCase.observe(
            ObserveDeviceUseCase.Params(
                deviceId,
                setOf(
                    Component.ThermostatSystemType.Key,
                    Component.ThermostatEcoModeSetting.Key,
                    Component.TemperatureUnit.Key
                )
            )
        ).catch { throwable ->
            Timber.e(throwable, "Thermostat device observe error")

            sendMessage(ThermostatEcoTemperatureMessage.UnknownError)
            // Both loads are failed together, because without the device stream neither the
            // settings nor the modes can arrive.
            setState {
                copy(
                    initialSettings = Complete.withError(throwable),
                    allowedModes = Complete.withError(throwable),
                )
            }
        }.onEach { device ->
            device.get(Component.ThermostatEcoModeSetting.Key)?.let { settings ->
                setState {
                    // The minimum and maximum are only seeded from the device while they are null,
                    // so later emissions don't overwrite user edits. For example, after the user
                    // picks 18 for the minimum, a device report of 16 leaves it at 18, while
                    // initialSettings is still refreshed.
                    copy(
                        initialSettings = Complete.withSuccess(settings),
                        minimumTemperature = minimumTemperature ?: settings.minimum,
                        maximumTemperature = maximumTemperature ?: settings.maximum,
                    )
                }
            }

            // A missing component or a null system type leaves allowedModes as it was rather than
            // completing it.
            device.get(Component.ThermostatSystemType.Key)?.systemType?.let { systemType ->
                setState { copy(allowedModes = Complete.withSuccess(systemType.allowedModes)) }
            }

            // The unit is only replaced when the device reports one; otherwise the previous unit
            // is kept.
            device.get(Component.TemperatureUnit.Key)?.let { unitSetting ->
                unitSetting.unit?.let { unit ->
                    setState { copy(temperatureUnits = unit) }
                }
            }
        }.launchIn(viewModelScope)
    }

    fun saveSettings() {
        // A local snapshot means the command uses the values at the moment of the call, and it
        // lets the null checks below smart-cast both temperatures to non-null.
        val state = state.value

        // Nothing is sent when there are no edits or when either bound is still unknown; the user
        // is told NotChanged instead.
        if (state.isModified.not() || state.minimumTemperature == null || state.maximumTemperature == null) {
            sendMessage(ThermostatEcoTemperatureMessage.NotChanged)

            return
        }

        viewModelScope.launch {
            setState { copy(saving = true) }

            val params = SendDeviceCommandUseCase.Params(
                deviceId,
                Command.SetEcoSetpointsSettings(state.minimumTemperature, state.maximumTemperature)
            )

            when (val result = sendDeviceCommandUseCase(params)) {
                is Err -> {
                    Timber.e(result.error, "Failed to update eco temperature settings")
                    sendMessage(ThermostatEcoTemperatureMessage.UnknownError)
                }

                is Ok -> {
                    Timber.d("Successfully updated eco temperature settings")
                    sendMessage(ThermostatEcoTemperatureMessage.SaveSuccess)
                }
            }

            // The saving flag is cleared after both the Err and the Ok branch.
            setState { copy(saving = false) }
        }
    }

    fun onHeatTemperatureChanged(temperature: Temperature) {
        // The heat setpoint is stored as the minimum and the cool setpoint as the maximum,
        // matching the argument order of SetEcoSetpointsSettings.
        updateState { copy(minimumTemperature = temperature) }
    }

    fun onCoolTemperatureChanged(temperature: Temperature) {
        updateState { copy(maximumTemperature = temperature) }
    }

    class Factory @Inject constructor(
        private val observeDeviceUseCase: ObserveDeviceUseCase,
        private val sendDeviceCommandUseCase: SendDeviceCommandUseCase
    ) {
        /**
         * Each instance starts from a default view state for the given device.
         */
        fun create(deviceId: DeviceId) = ThermostatEcoTemperatureViewModel(
            ThermostatEcoTemperatureViewState(),
            deviceId,
            observeDeviceUseCase,
            sendDeviceCommandUseCase
        )
    }
}
