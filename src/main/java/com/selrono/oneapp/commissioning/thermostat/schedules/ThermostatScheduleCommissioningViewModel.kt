/*
 * Keeps a thermostat schedule under construction as a map keyed by mode and time of day, and saves
 * it through SaveThermostatScheduleUseCase. addSetpoint and deleteSetpoint each swap in an edited
 * copy of the map through updateState. saveSchedule expands the current map into a
 * ThermostatSchedule and reports Loading, then success or error, in savedSchedule. The constructor
 * is private, so Factory is the way to build one.
 */
package com.selrono.oneapp.commissioning.thermostat.schedules

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.Loading
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.TemperatureUnit
import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.selrono.oneapp.domain.devices.thermostat.SaveThermostatScheduleUseCase
import com.selrono.oneapp.domain.devices.thermostat.ThermostatSchedule
import com.selrono.oneapp.domain.devices.thermostat.ThermostatScheduleSetpoint
import com.selrono.oneapp.domain.time.WeekDay
import javax.inject.Inject
import timber.log.Timber
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ThermostatScheduleCommissioningViewModel private constructor(
    initialState: ThermostatScheduleCommissioningViewState,
    private val deviceId: DeviceId,
    private val saveThermostatScheduleUseCase: SaveThermostatScheduleUseCase
) : BaseViewModel<ThermostatScheduleCommissioningViewState, Unit>(initialState) {

    /**
     * Holds the last launched save. It stays set after finishing, when isActive turns false and a
     * new save is allowed.
     */
    private var saveJob: Job? = null

    /**
     * The key uses the setpoint's own mode, so adding a second setpoint with the same mode and
     * time of day replaces the first.
     */
    fun addSetpoint(timeOfDay: TimeOfDay, setpoint: ThermostatScheduleSetpoint) = updateState {
        copy(scheduleInProgress = scheduleInProgress.toMutableMap().apply {
            this[setpoint.mode to timeOfDay] = setpoint
        })
    }

    fun deleteSetpoint(scheduleMode: ThermostatMode, timeOfDay: TimeOfDay) = updateState {
        copy(scheduleInProgress = scheduleInProgress.toMutableMap().apply {
            this.remove(scheduleMode to timeOfDay)
        })
    }

    // Every setpoint is applied to each day of the week.
    private fun Map<Pair<ThermostatMode, TimeOfDay>, ThermostatScheduleSetpoint>.toSchedule(
        units: TemperatureUnit
    ): ThermostatSchedule = values
        .flatMap { setpoint ->
            WeekDay.values().toList().map { day ->
                setpoint.with(day, units)
            }
        }
        .let(::ThermostatSchedule)

    fun saveSchedule(units: TemperatureUnit) {
        // A call made while a save is still running only logs and launches nothing.
        if (saveJob?.isActive == true) {
            Timber.d("Save job is already running")
        } else {
            saveJob = viewModelScope.launch {
                setState { copy(savedSchedule = Loading) }
                // The map is read after Loading is set, so edits made later are not saved. With
                // two setpoints, the schedule holds two entries per WeekDay value.
                val schedule = state.value
                    .scheduleInProgress
                    .toSchedule(units)
                saveThermostatScheduleUseCase.invoke(
                    SaveThermostatScheduleUseCase.Params(deviceId, schedule)
                )
                    .onSuccess {
                        updateState { copy(savedSchedule = Complete.withSuccess(schedule)) }
                    }
                    .onFailure { error ->
                        Timber.e(error, "saveThermostatSchedules error")
                        setState { copy(savedSchedule = Complete.withError(error)) }
                    }
            }
        }
    }

    class Factory @Inject constructor(
        private val saveThermostatScheduleUseCase: SaveThermostatScheduleUseCase
    ) {
        /**
         * Each call builds a new view model from a default view state, tied to the given device.
         */
        fun create(deviceId: DeviceId): ThermostatScheduleCommissioningViewModel {
            return ThermostatScheduleCommissioningViewModel(
                initialState = ThermostatScheduleCommissioningViewState(),
                deviceId = deviceId,
                saveThermostatScheduleUseCase = saveThermostatScheduleUseCase
            )
        }
    }
}
