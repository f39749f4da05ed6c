/*
 * Drives a thermostat schedule screen for one device by keeping a view state and changing it from
 * device data, schedule data and user actions. When the state's device id changes, it restarts two
 * observers: one that derives the selectable schedule modes and temperature unit from the device,
 * and one that tracks the schedule's load status. The clear and delete actions share one update
 * job, so only one schedule change runs at a time and any call made while one is active is
 * dropped. Each change sets the loading flag around the use case call and sends an error message
 * if the call returns an error.
 */
package com.selrono.oneapp.control.thermostat.schedule

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.Loading
import com.selrono.oneapp.Success
import com.selrono.oneapp.Uninitialized
import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.selrono.oneapp.domain.devices.thermostat.ClearDailyThermostatScheduleUseCase
import com.selrono.oneapp.domain.devices.thermostat.ClearWeeklyThermostatScheduleUseCase
import com.selrono.oneapp.domain.devices.thermostat.ObserveThermostatScheduleUseCase
import com.selrono.oneapp.domain.devices.thermostat.ThermostatScheduleSetpoint
import com.selrono.oneapp.domain.devices.thermostat.UpdateThermostatScheduleUseCase
import com.selrono.oneapp.domain.devices.thermostat.allowedModes
import com.selrono.oneapp.domain.time.WeekDay
import com.selrono.oneapp.value
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

/**
 * The constructor is private, so instances come from the nested Factory, which seeds the state
 * with a device id.
 */
class ThermostatScheduleViewModel private constructor(
  initialState: ThermostatScheduleViewState,
  private val observeDeviceUseCase: ObserveDeviceUseCase,
  private val observeThermostatScheduleUseCase: ObserveThermostatScheduleUseCase,
  private val clearDailyThermostatScheduleUseCase: ClearDailyThermostatScheduleUseCase,
  private val clearWeeklyThermostatScheduleUseCase: ClearWeeklyThermostatScheduleUseCase,
  private val updateThermostatScheduleUseCase: UpdateThermostatScheduleUseCase
) : BaseViewModel<ThermostatScheduleViewState, ThermostatScheduleMessage>(initialState) {

  /**
   * Orders the schedule modes as AUTO, COOL, HEAT. For example, allowed modes [HEAT, COOL] sort to
   * [COOL, HEAT].
   */
  private val scheduleModeComparator = compareBy<ThermostatMode> {
    when (it) {
      ThermostatMode.AUTO -> 0
      ThermostatMode.COOL -> 1
      ThermostatMode.HEAT -> 2
      // Fallback to preserve any mode not included for schedules to the original order
      else -> Int.MAX_VALUE
    }
  }

  /**
   * Kept so that each observer can be cancelled when the device changes, and so that a running
   * update can block new ones.
   */
  private var observeDeviceJob: Job? = null
  private var observeScheduleJob: Job? = null
  private var updateScheduleJob: Job? = null

  init {
    // The first device id emitted starts both observers. distinctUntilChanged restarts them only
    // when the id really changes, as it does after onDeviceUpdated.
    viewModelScope.launch {
      state.map { it.deviceId }
        .distinctUntilChanged()
        .collect { id ->
          observeDeviceJob?.cancel()
          // The old job is cancelled before the new one is stored, so updates from the previous
          // device stop before the new device is observed.
          observeDeviceJob = observeDevice(id)
          observeScheduleJob?.cancel()
          observeScheduleJob = observeSchedule(id)
        }
    }
  }

  /**
   * Only the system type and temperature unit components are requested. Each onEach stage runs for
   * every emission, and a missing component skips only its own stage.
   */
  private fun observeDevice(deviceId: DeviceId) =
    observeDeviceUseCase
      .observe(
        ObserveDeviceUseCase.Params(
          deviceId = deviceId,
          componentKeys = setOf(
            Component.ThermostatSystemType.Key,
            Component.TemperatureUnit.Key
          )
        )
      )
      .onEach { device ->
        val systemType = device.get(Component.ThermostatSystemType.Key)?.systemType
          ?: return@onEach
        // The selection is kept if it is still offered. Otherwise it falls back to the first mode,
        // or to AUTO when no mode is left. For example, modes [AUTO, HEAT] with COOL selected give
        // AUTO.
        setState {
          val modes = systemType.allowedModes.filter(::isSupportedForSchedule).sortedWith(scheduleModeComparator)
          copy(
            scheduleModes = modes,
            selectedMode = selectedMode.takeIf { modes.contains(it) } ?: modes.firstOrNull() ?: ThermostatMode.AUTO
          )
        }
      }
      .onEach { device ->
        val temperatureUnit = device.get(Component.TemperatureUnit.Key)?.unit ?: return@onEach
        // The unit is stored only when the device reports one, so the last known unit stays in
        // place otherwise.
        setState { copy(temperatureUnits = temperatureUnit) }
      }
      .catch {
        // An error is logged and ends this observation; the flow is not started again until the
        // device id changes.
        Timber.e(it, "Failed to observe device with id: $deviceId for schedule")
      }
      .launchIn(viewModelScope)

  /**
   * Marks the schedule as Loading before the first value arrives, then stores each emitted
   * schedule as Success.
   */
  private fun observeSchedule(deviceId: DeviceId) =
    observeThermostatScheduleUseCase
      .observe(ObserveThermostatScheduleUseCase.Params(deviceId = deviceId))
      .onStart { updateState { copy(schedule = Loading) } }
      .onEach { schedule -> updateState { copy(schedule = Success(schedule)) } }
      .catch { e ->
        Timber.e(e, "Failed to observe device schedule")
        // The error is kept in the state so the screen can show it in place of a schedule.
        updateState { copy(schedule = Complete.withError(e)) }
      }
      .launchIn(viewModelScope)

  fun onScheduleModeSelected(mode: ThermostatMode) {
    updateState { copy(selectedMode = mode) }
  }

  fun onDaySelected(day: WeekDay) {
    updateState { copy(selectedDay = day) }
  }

  /**
   * Clear the schedule configured for the specified day of the week.
   */
  fun clearDailySchedule(day: WeekDay) {
    // A call made while another schedule update is active returns at once and is not queued.
    if (updateScheduleJob?.isActive == true) {
      return
    }

    updateScheduleJob = viewModelScope.launch {
      setState { copy(loading = true) }

      // The mode is read inside the coroutine, so it is the mode selected when the job starts.
      val currentMode = state.value.selectedMode
      val updateResult = clearDailyThermostatScheduleUseCase(
        ClearDailyThermostatScheduleUseCase.Params(
          deviceId = state.value.deviceId,
          day = day,
          mode = currentMode
        )
      )

      // Only an error result is handled here. A success needs no state change, since the schedule
      // observer delivers the new data.
      with(updateResult) {
        if (this is Err) {
          Timber.e(error, "Failed to clear thermostat schedule for $day")
          sendMessage(ThermostatScheduleMessage.UnknownError)
        }
      }

      // Loading is cleared after both success and an error result.
      setState { copy(loading = false) }
    }
  }

  /**
   * Clear all setpoints for the currently selected schedule mode.
   */
  fun clearWeeklySchedule() {
    // This uses the same job as the daily and setpoint actions, so all three exclude one another.
    if (updateScheduleJob?.isActive == true) {
      return
    }

    updateScheduleJob = viewModelScope.launch {
      setState { copy(loading = true) }

      val currentMode = state.value.selectedMode
      val updateResult = clearWeeklyThermostatScheduleUseCase(
        ClearWeeklyThermostatScheduleUseCase.Params(
          deviceId = state.value.deviceId,
          mode = currentMode
        )
      )

      with(updateResult) {
        if (this is Err) {
          Timber.e(error, "Failed to clear weekly thermostat schedule")
          sendMessage(ThermostatScheduleMessage.UnknownError)
        }
      }

      setState { copy(loading = false) }
    }
  }

  /**
   * Deletes the specified [ThermostatScheduleSetpoint.Key] from the schedule for the current device.
   */
  fun deleteSetpoint(key: ThermostatScheduleSetpoint.Key) {
    if (updateScheduleJob?.isActive == true) {
      return
    }

    // Nothing happens while the schedule has no loaded value. The schedule is captured here,
    // before the coroutine starts.
    val schedule = state.value.schedule.value ?: return
    updateScheduleJob = viewModelScope.launch {
      setState { copy(loading = true) }

      // The setpoint is removed from a local copy, and only that day's remaining setpoints for the
      // key's mode are sent to replace the stored ones.
      val updatedSchedule = schedule.removeSetpoint(key)
      val setpoints = updatedSchedule.getSetpoints(mode = key.mode, day = key.day)
      val updateResult = updateThermostatScheduleUseCase(
        UpdateThermostatScheduleUseCase.Params(
          deviceId = state.value.deviceId,
          mode = key.mode,
          day = key.day,
          setpoints = setpoints
        )
      )

      with(updateResult) {
        if (this is Err) {
          Timber.e(error, "Failed to delete thermostat schedule setpoint ${key}")
          sendMessage(ThermostatScheduleMessage.UnknownError)
        }
      }

      setState { copy(loading = false) }
    }
  }

  fun copyDailySchedule(fromDay: WeekDay, toDays: Set<WeekDay>) {
    // Not implemented yet; does nothing.
  }

  /**
   * Switches the schedule state to [deviceId], resetting the schedule, the modes and the selected
   * mode, so observers will have to wait until the schedule catches up. Does nothing if [deviceId]
   * is already the current device.
   */
  fun onDeviceUpdated(deviceId: DeviceId) {
    // Repeating the current id does nothing, which keeps the loaded schedule and selection.
    if (state.value.deviceId == deviceId) {
      return
    }

    // The modes reset to the full supported list in comparator order until the device observer
    // narrows them down.
    updateState {
      copy(
        deviceId = deviceId,
        schedule = Uninitialized,
        scheduleModes = listOf(ThermostatMode.AUTO, ThermostatMode.COOL, ThermostatMode.HEAT),
        selectedMode = ThermostatMode.AUTO,
        loading = false
      )
    }
  }

  /**
   * Only AUTO, COOL and HEAT can be scheduled, and the device's allowed modes are filtered down to
   * these.
   */
  private fun isSupportedForSchedule(mode: ThermostatMode): Boolean {
    return when (mode) {
      ThermostatMode.AUTO,
      ThermostatMode.COOL,
      ThermostatMode.HEAT -> true

      // All other modes are not supported
      else -> false
    }
  }

  class Factory @Inject constructor(
    private val observeDeviceUseCase: ObserveDeviceUseCase,
    private val observeThermostatScheduleUseCase: ObserveThermostatScheduleUseCase,
    private val clearDailyThermostatScheduleUseCase: ClearDailyThermostatScheduleUseCase,
    private val clearWeeklyThermostatScheduleUseCase: ClearWeeklyThermostatScheduleUseCase,
    private val updateThermostatScheduleUseCase: UpdateThermostatScheduleUseCase
  ) {
    /**
     * Each call builds a new view model whose starting state holds only the given device id, which
     * then starts both observers.
     */
    fun create(deviceId: DeviceId) = ThermostatScheduleViewModel(
      ThermostatScheduleViewState(deviceId = deviceId),
      observeDeviceUseCase,
      observeThermostatScheduleUseCase,
      clearDailyThermostatScheduleUseCase,
      clearWeeklyThermostatScheduleUseCase,
      updateThermostatScheduleUseCase
    )
  }
}
