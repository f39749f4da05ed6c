/*
 * Lets the user adjust a thermostat's temperature and humidity sensor offsets and send them to the
 * device. On creation it subscribes to the device's two offset components and fills each editable
 * offset from the device's reading unless a value is already set. Edits only change view state.
 * applySettings sends one command per modified offset at the same time, combines the results and
 * reports a single success or error message. The nested Factory builds an instance for a given
 * device id with a default view state.
 */
package com.selrono.oneapp.devices.settings.thermostat.sensors.calibration

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.common.extensions.reduceCompletions
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.HumidityOffset
import com.selrono.oneapp.domain.devices.model.Temperature
import com.selrono.oneapp.domain.devices.model.TemperatureOffset
import com.selrono.oneapp.domain.extensions.mapCompositeError
import com.selrono.oneapp.value
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class ThermostatSensorCalibrationViewModel(
    initialState: ThermostatSensorCalibrationViewState,
    private val deviceId: DeviceId,
    private val observeDeviceUseCase: ObserveDeviceUseCase,
    private val sendDeviceCommandUseCase: SendDeviceCommandUseCase
) : BaseViewModel<ThermostatSensorCalibrationViewState, ThermostatSensorCalibrationMessage>(initialState) {

    init {
        // Collection runs in viewModelScope, so it lasts as long as the view model and is
        // cancelled with it.
        observeDevice()
    }

    fun updateTemperatureOffset(offset: Int) {
        updateState { copy(temperatureOffset = offset) }
    }

    fun updateHumidityOffset(offset: Int) {
        updateState { copy(humidityOffset = offset) }
    }

    fun applySettings() {
        // A snapshot taken before launching, so edits made while saving do not change what is
        // sent.
        val state = this.state.value
        // When neither offset is flagged as modified, no command is sent and the screen gets
        // NotModified instead.
        if (!state.isHumidityOffsetModified && !state.isTemperatureOffsetModified) {
            sendMessage(ThermostatSensorCalibrationMessage.NotModified)
            return
        }

        viewModelScope.launch {
            // isSaving stays true from here until the combined result has been reported further
            // down.
            setState { copy(isSaving = true) }
            val deferredCalibrations = mutableListOf<Deferred<Result<Unit, OneAppError>>>()

            if (state.isTemperatureOffsetModified && state.temperatureOffset != null) {
                // The unit follows the offset the device first reported. Celsius is used only if
                // that reading was Celsius. Otherwise Fahrenheit is used, including when the load
                // failed or has not arrived and value is null. For example, user value 2 with a
                // Celsius reading sends Temperature.Celsius(2).
                val offsetTemp = state.initialTemperatureOffset.value?.offset
                val temperatureOffset = TemperatureOffset(
                    if (offsetTemp is Temperature.Celsius) {
                        Temperature.Celsius(state.temperatureOffset!!.toInt())
                    } else {
                        Temperature.Fahrenheit(state.temperatureOffset!!.toInt())
                    }
                )
                // Each command runs in its own async child of viewModelScope, so the temperature
                // and humidity commands are sent concurrently.
                deferredCalibrations.add(async { sendCommand(Command.SetThermostatTemperatureOffset(temperatureOffset)) })
            }

            if (state.isHumidityOffsetModified && state.humidityOffset != null) {
                val humidityOffset = HumidityOffset(state.humidityOffset!!)
                deferredCalibrations.add(async { sendCommand(Command.SetThermostatHumidityOffset(humidityOffset)) })
            }

            // Waits for every queued command before merging their results into one.
            val results = deferredCalibrations.awaitAll().reduceCompletions()

            // Both branches send exactly one message to the screen, so the user gets a single
            // outcome for both offsets.
            results.mapCompositeError()
                .onSuccess {
                    Timber.d("Thermostat was successfully calibrated")
                    sendMessage(ThermostatSensorCalibrationMessage.SuccessfulChange)
                }.onFailure {
                    Timber.e(it, "Failed to calibrate thermostat")
                    sendMessage(ThermostatSensorCalibrationMessage.UnknownError)
                }

            setState { copy(isSaving = false) }
        }
    }

    /**
     * Wraps the command with this view model's deviceId and returns the use case's result
     * unchanged.
     */
    internal suspend fun sendCommand(command: Command): Result<Unit, OneAppError> {
        val params = SendDeviceCommandUseCase.Params(deviceId, command)
        return sendDeviceCommandUseCase.invoke(params)
    }

    private fun observeDevice() {
        val requestedComponents = setOf(
            Component.TemperatureOffset.Key,
            Component.HumidityOffset.Key,
        )
        val params = ObserveDeviceUseCase.Params(deviceId, requestedComponents)
        // catch handles only upstream errors and then lets the flow complete. After a load failure
        // both initial offsets hold the same error and no later readings arrive.
        observeDeviceUseCase.observe(params)
            .catch { error ->
                Timber.e(error, "Failed to load thermostat details for calibration")
                updateState {
                    copy(
                        initialTemperatureOffset = Complete.withError(error),
                        initialHumidityOffset = Complete.withError(error)
                    )
                }
            }
            .onEach { device ->
                device[Component.TemperatureOffset.Key]?.offset?.let { offset ->
                    updateState {
                        // The Elvis operator keeps any value the user already entered. The device
                        // value fills temperatureOffset only while it is null, and the allowed
                        // range always comes from the device.
                        copy(
                            initialTemperatureOffset = Complete.withSuccess(offset),
                            temperatureOffset = temperatureOffset ?: offset.offset.degrees.toInt(),
                            temperatureOffsetRange = offset.allowedRange
                        )
                    }
                }

                device[Component.HumidityOffset.Key]?.offset?.let { offset ->
                    updateState {
                        // Unlike temperature, the humidity range is fixed at -5..5 whatever the
                        // device reports. The offset is filled from its percentage only while
                        // null.
                        copy(
                            initialHumidityOffset = Complete.withSuccess(offset),
                            humidityOffset = humidityOffset ?: offset.percentage,
                            humidityOffsetRange = IntRange(-5, 5)
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    class Factory @Inject constructor(
        private val observeDeviceUseCase: ObserveDeviceUseCase,
        private val sendDeviceCommandUseCase: SendDeviceCommandUseCase
    ) {
        /**
         * Each call builds a new view model with a fresh default state for the given device.
         */
        fun create(deviceId: DeviceId): ThermostatSensorCalibrationViewModel {
            return ThermostatSensorCalibrationViewModel(
                initialState = ThermostatSensorCalibrationViewState(),
                deviceId,
                observeDeviceUseCase,
                sendDeviceCommandUseCase
            )
        }
    }
}
