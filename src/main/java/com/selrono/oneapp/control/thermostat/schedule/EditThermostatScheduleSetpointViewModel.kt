/*
 * Lets the user create or edit one setpoint in a thermostat's schedule and save it to the device.
 * On creation it starts two flows: one reads the device's temperature unit and auto-mode deadband,
 * and the other loads the schedule and fills in the existing setpoint when one is being edited.
 * The temperature, time and day handlers then change the view state. `updateSchedule` reads that
 * state, rebuilds the schedule, checks how many setpoints each day would hold and either reports
 * the days over the limit or calls the update use case. `Factory` builds the first state, either
 * from the key of the setpoint being edited or from a default for the mode.
 */
package com.selrono.oneapp.control.thermostat.schedule

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.Loading
import com.selrono.oneapp.Success
import com.selrono.oneapp.value
import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.Temperature
import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.selrono.oneapp.domain.devices.thermostat.ObserveThermostatScheduleUseCase
import com.selrono.oneapp.domain.devices.thermostat.ThermostatScheduleSetpoint
import com.selrono.oneapp.domain.devices.thermostat.UpdateThermostatScheduleUseCase
import com.selrono.oneapp.domain.time.WeekDay
import java.time.LocalTime
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

class EditThermostatScheduleSetpointViewModel private constructor(
    initialState: EditThermostatScheduleSetpointViewState,
    private val deviceId: DeviceId,
    private val mode: ThermostatMode,
    private val oldSetpointKey: ThermostatScheduleSetpoint.Key?,
    private val observeDeviceUseCase: ObserveDeviceUseCase,
    private val observeThermostatScheduleUseCase: ObserveThermostatScheduleUseCase,
    private val updateThermostatScheduleUseCase: UpdateThermostatScheduleUseCase
) : BaseViewModel<EditThermostatScheduleSetpointViewState, EditThermostatScheduleSetpointMessage>(
    initialState
) {
    /**
     * Holds the running save so that repeated `updateSchedule` calls are ignored until it
     * finishes.
     */
    private var updateScheduleJob: Job? = null

    /**
     * Both flows run in `viewModelScope`, so they stop when the view model is cleared.
     */
    init {
        observeDevice(deviceId)
        observeSchedule(deviceId)
    }

    /**
     * Asks only for the unit and deadband components. Each emission updates either field only when
     * that component is present, and an error is logged while the last values stay in the state.
     */
    private fun observeDevice(deviceId: DeviceId) = observeDeviceUseCase.observe(
        ObserveDeviceUseCase.Params(
            deviceId,
            setOf(
                Component.TemperatureUnit.Key,
                Component.ThermostatAutoModeDeadband.Key
            )
        )
    ).onEach { device ->
        device.get(Component.TemperatureUnit)?.unit?.let { units ->
            setState { copy(temperatureUnits = units) }
        }
    }.onEach { device ->
        device.get(Component.ThermostatAutoModeDeadband)?.temperature?.degrees?.let { deadband ->
            setState { copy(deadband = deadband) }
        }
    }.catch { error ->
        Timber.e(error, "Failed to observe device with id: $deviceId for schedule")
    }.launchIn(viewModelScope)

    /**
     * The schedule state moves to `Loading` on start and to `Success` on each emission.
     */
    private fun observeSchedule(deviceId: DeviceId) =
        observeThermostatScheduleUseCase.observe(ObserveThermostatScheduleUseCase.Params(deviceId))
            .onStart { updateState { copy(schedule = Loading) } }
            .onEach { schedule ->
                updateState {
                    // Fills the setpoint from the schedule only while it is still null, as it is
                    // when editing an existing key, so later emissions do not overwrite the user's
                    // edits.
                    copy(
                        setpoint = setpoint ?: oldSetpointKey?.let(schedule::get),
                        schedule = Success(schedule)
                    )
                }
            }
            .catch { error ->
                Timber.e(error, "Failed to observe device schedule")
                // Stores the error in the schedule state, so the UI can show that the schedule
                // could not be loaded.
                updateState { copy(schedule = Complete.withError(error)) }
            }
            .launchIn(viewModelScope)


    /**
     * For an Auto setpoint, the heat value is pushed down to keep it at least the deadband below
     * cool. With cool set to 72, a deadband of 3 and heat at 71, heat becomes min(69, 71) = 69.
     * With heat at 65, it stays 65. A Heat setpoint is left unchanged here.
     */
    fun onCoolTemperatureChanged(temperature: Temperature) {
        val currentState = state.value
        (currentState.setpoint as? ThermostatScheduleSetpoint.Auto)?.let { autoSetpoint ->
            val heatTemperature =
                minOf(
                    temperature - currentState.deadband,
                    autoSetpoint.heatTemperature
                ).withUnits(temperature.units)

            updateState {
                copy(
                    setpoint = autoSetpoint.copy(
                        coolTemperature = temperature,
                        heatTemperature = heatTemperature
                    )
                )
            }
        }
        (currentState.setpoint as? ThermostatScheduleSetpoint.Cool)?.let { coolSetpoint ->
            updateState { copy(setpoint = coolSetpoint.copy(temperature = temperature)) }
        }
    }

    /**
     * Mirrors `onCoolTemperatureChanged`: with heat set to 70, a deadband of 3 and cool at 72,
     * cool becomes max(73, 72) = 73. A Cool setpoint is left unchanged here.
     */
    fun onHeatTemperatureChanged(temperature: Temperature) {
        val currentState = state.value
        (currentState.setpoint as? ThermostatScheduleSetpoint.Auto)?.let { autoSetpoint ->
            val coolTemperature = maxOf(
                temperature + currentState.deadband,
                autoSetpoint.coolTemperature
            ).withUnits(temperature.units)

            updateState {
                copy(
                    setpoint = autoSetpoint.copy(
                        coolTemperature = coolTemperature,
                        heatTemperature = temperature
                    )
                )
            }
        }
        (currentState.setpoint as? ThermostatScheduleSetpoint.Heat)?.let { heatSetpoint ->
            updateState { copy(setpoint = heatSetpoint.copy(temperature = temperature)) }
        }
    }

    fun onTimeChanged(time: LocalTime) = updateState { copy(startTime = time) }

    /**
     * With an empty set, `updateSchedule` passes an empty day map to the update use case.
     */
    fun onDaysChanged(days: Set<WeekDay>) = updateState { copy(days = days) }

    fun updateSchedule() {
        if (updateScheduleJob?.isActive == true) {
            return
        }

        updateScheduleJob = viewModelScope.launch {
            val currentState = state.value
            // Returns without showing loading or sending a message if the schedule is not loaded
            // yet or no setpoint exists.
            val schedule = currentState.schedule.value ?: return@launch
            val setpoint = currentState.setpoint?.withStartTime(currentState.startTime)
                ?: return@launch

            // Makes one copy of the edited setpoint for each selected day.
            val setpoints = currentState.days.map { day -> setpoint.withDay(day) }

            setState { copy(loading = true) }

            // When editing, the old setpoint is removed first, so changing its time or day does
            // not leave a duplicate behind.
            val newSchedule = (oldSetpointKey?.let(schedule::removeSetpoint) ?: schedule)
                .withSetpoints(setpoints)

            // Gathers, for each selected day, every setpoint that day would hold in this mode
            // after the change.
            val daySetpoints = currentState.days.associateWith { day ->
                newSchedule.getSetpoints(mode, day)
            }

            // Days that would end up with more setpoints than allowed
            val days = daySetpoints.filter { (_, dailySetpoints) ->
                dailySetpoints.size > DAILY_SETPOINTS_LIMIT
            }

            // For example, a day that already holds 10 setpoints would reach 11. Nothing is saved,
            // and the message lists every day that is over the limit.
            if (days.isNotEmpty()) {
                sendMessage(EditThermostatScheduleSetpointMessage.DayLimitExceededError(days.keys))
            } else {
                // Sends the complete new setpoint lists for the selected days only.
                val result = updateThermostatScheduleUseCase
                    .invoke(UpdateThermostatScheduleUseCase.Params(deviceId, setpoint.mode, daySetpoints))
                if (result is Ok) sendMessage(EditThermostatScheduleSetpointMessage.Success)
                if (result is Err) sendMessage(EditThermostatScheduleSetpointMessage.UnknownError)
            }

            // Loading is cleared after both the limit error and the update result.
            setState { copy(loading = false) }
        }
    }

    class Factory @Inject constructor(
        private val observeDeviceUseCase: ObserveDeviceUseCase,
        private val observeThermostatScheduleUseCase: ObserveThermostatScheduleUseCase,
        private val updateThermostatScheduleUseCase: UpdateThermostatScheduleUseCase
    ) {
        /**
         * Defaults for new setpoints. Their Sunday day is replaced by each selected day in
         * `updateSchedule`.
         */
        private val defaultSetpoints = mapOf(
            ThermostatMode.AUTO to ThermostatScheduleSetpoint.Auto(
                WeekDay.Sunday,
                LocalTime.NOON,
                Temperature.Fahrenheit(70),
                Temperature.Fahrenheit(65)
            ),
            ThermostatMode.HEAT to ThermostatScheduleSetpoint.Heat(
                WeekDay.Sunday,
                LocalTime.NOON,
                Temperature.Fahrenheit(65)
            ),
            ThermostatMode.COOL to ThermostatScheduleSetpoint.Cool(
                WeekDay.Sunday,
                LocalTime.NOON,
                Temperature.Fahrenheit(70)
            )
        )

        fun create(
            deviceId: DeviceId,
            mode: ThermostatMode,
            oldSetpointKey: ThermostatScheduleSetpoint.Key? = null
        ) = EditThermostatScheduleSetpointViewModel(
            initialState = oldSetpointKey?.let {
                // When editing, the setpoint starts as null until the schedule flow supplies it.
                // The start time and the single selected day come from the key.
                EditThermostatScheduleSetpointViewState(
                    null,
                    oldSetpointKey.startTime,
                    setOf(oldSetpointKey.day)
                )
            } ?: requireNotNull(defaultSetpoints[mode]).let { setpoint ->
                EditThermostatScheduleSetpointViewState(setpoint, setpoint.startTime, emptySet())
            },
            deviceId = deviceId,
            mode = mode,
            oldSetpointKey = oldSetpointKey,
            observeDeviceUseCase = observeDeviceUseCase,
            observeThermostatScheduleUseCase = observeThermostatScheduleUseCase,
            updateThermostatScheduleUseCase = updateThermostatScheduleUseCase
        )
    }

    companion object {
        /**
         * The most setpoints one day may hold in a single mode, checked in `updateSchedule`.
         */
        const val DAILY_SETPOINTS_LIMIT = 10
    }
}
