/*
 * Runs a thermostat control screen: it observes devices with a fixed set of thermostat components,
 * keeps user edits visible over remote values, and sends commands to the selected device. Remote
 * device lists go into a component restorer, and the restorer's output is what reaches state as
 * the device list. Schedule setpoints and device time are worked out from the selected device and
 * its mode. Each update method reads the current device from state, applies the command locally
 * first, and only then sends it through a per-device throttler.
 */
package com.selrono.oneapp.control.thermostat

import androidx.lifecycle.viewModelScope
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.Fail
import com.selrono.oneapp.Success
import com.selrono.oneapp.domain.devices.ObserveDeviceTimeUseCase
import com.selrono.oneapp.domain.devices.ObserveDevicesUseCase
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.FanMode
import com.selrono.oneapp.domain.devices.model.FanRunTime
import com.selrono.oneapp.domain.devices.model.Temperature
import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.selrono.oneapp.domain.devices.thermostat.ObserveThermostatModeScheduleUseCase
import com.selrono.oneapp.value
import com.selrono.oneapp.util.CommandThrottler
import com.selrono.oneapp.util.DeviceListComponentRestorer
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class ThermostatControlViewModel(
  initialState: ThermostatControlViewState,
  private val observeDevicesUseCase: ObserveDevicesUseCase,
  private val sendDeviceCommandUseCase: SendDeviceCommandUseCase,
  private val observeThermostatModeScheduleUseCase: ObserveThermostatModeScheduleUseCase,
  private val observeDeviceTimeUseCase: ObserveDeviceTimeUseCase

) : BaseViewModel<ThermostatControlViewState, Unit>(initialState) {

  /**
   * The restorer merges remote lists with pending local edits, and every list it emits is stored
   * in state as a successful Complete value for devices.
   */
  private val restorer = DeviceListComponentRestorer(
    10_000L,
    viewModelScope
  ).also { bind(it.observe()) { devices -> copy(devices = Complete.withSuccess(devices)) } }

  /**
   * Throttlers are created lazily in sendCommand, one per device id, so commands to different
   * devices never hold each other back.
   */
  private val commandThrottlers = mutableMapOf<DeviceId, CommandThrottler>()

  /**
   * Kotlin runs property initializers and init blocks in declaration order, so the restorer and
   * the throttler map already exist when both observers start here.
   */
  init {
    observeDevices()
    observeScheduleSetpoints()
  }

  private fun observeDevices() {
    // The device list is not written to state here; it goes to the restorer, whose bound output
    // updates state.
    observeDevicesUseCase.observe(ObserveDevicesUseCase.Params(setOf(
      Component.TemperatureUnit.Key,
      Component.Temperature.Key,
      Component.Humidity.Key,
      Component.ThermostatMode.Key,
      Component.ThermostatSetpointHeatMode.Key,
      Component.ThermostatSetpointCoolMode.Key,
      Component.ThermostatSetpointAutoMode.Key,
      Component.ThermostatHoldStatus.Key,
      Component.ThermostatWorkStatus.Key,
      Component.FanMode.Key,
      Component.ThermostatAutoModeDeadband.Key,
      Component.ThermostatSystemType.Key,
      Component.ThermostatSensors.Key,
      Component.FanRunTime.Key,
      Component.FanRunStatus.Key
    )) { it[Component.ThermostatMode.Key] != null })
      .catch { e ->
        Timber.e(e, "Failed to observe devices")
        // After catch the upstream has ended, so no further device lists arrive for this view
        // model.
        setState { copy(devices = Fail(e)) }
      }
      .onEach { restorer.setRemoteValue(it) }
      .launchIn(viewModelScope)

  }

  /**
   * Observes the schedule setpoints of the selected device and its mode together with the device time.
   * The setpoints are cleared whenever the device or mode changes and when observing fails.
   */
  private fun observeScheduleSetpoints() {
    // Keying on the device id and mode pair means changes such as temperature or humidity do not
    // restart schedule observation. Setpoints are cleared before flatMapLatest drops the previous
    // schedule flow. A null mode yields emptyFlow, so the setpoints stay cleared.
    state
      .map { it.device.value }
      .filterNotNull()
      .map { it.id to it[Component.ThermostatMode.Key]?.mode }
      .distinctUntilChanged()
      .onEach { clearSetpoints() }
      .flatMapLatest { (deviceId, mode) ->
        mode?.let {
          // combine emits only after both the schedule and the device time have emitted, and then
          // again whenever either one changes.
          combine(
            observeThermostatModeScheduleUseCase.observe(ObserveThermostatModeScheduleUseCase.Params(deviceId, mode)),
            deviceTimeFlow(deviceId)
          ) { schedule, time -> ThermostatScheduleDateTime(mode, schedule, time) }
        } ?: emptyFlow()
      }
      .catch { clearSetpoints() }
      .onEach { scheduleDateTime -> setState { ScheduleSetpointsStateUpdate(scheduleDateTime)(this) } }
      .launchIn(viewModelScope)
  }

  /**
   * Device time is cut to whole minutes and repeats are dropped, so 10:15:07 and 10:15:52 both
   * become 10:15 and only the first is emitted. Each emitted time is also written to deviceTime.
   * On an error, deviceTime becomes null and this flow ends quietly instead of reaching the outer
   * catch.
   */
  internal fun deviceTimeFlow(deviceId: DeviceId): Flow<LocalDateTime> {
    return observeDeviceTimeUseCase
      .observe(ObserveDeviceTimeUseCase.Params(deviceId))
      .map { it.truncatedTo(ChronoUnit.MINUTES) }
      .distinctUntilChanged()
      .catch { setState { copy(deviceTime = null) } }
      .onEach { time -> setState { copy(deviceTime = time) } }
  }

  /**
   * Runs on every new device and mode pair, and when the schedule flow fails.
   */
  private suspend fun clearSetpoints() {
    setState { copy(activeScheduleSetpoint = null, nextScheduleSetpoint = null) }
  }

  /**
   * Only stores the selected id in state; no command is sent here.
   */
  fun updateDevice(deviceId: DeviceId) {
    updateState { copy(selectedDeviceId = deviceId) }
  }

  /**
   * In auto mode, with a deadband of 3 and a cool setpoint of 74, heat 72 gives 75 > 74, so the
   * dual command sends (72, 75). Heat 70 gives 73, so cool stays at 74. Without auto mode or a
   * cool setpoint, only heat is sent.
   */
  fun updateHeatSetpoint(heatSetpoint: Temperature) {
    state.value.device.value?.let { device ->
      val coolSetpoint = (device[Component.ThermostatSetpointAutoMode.Key]?.coolSetpoint)
      val setpoints = if (isAutoMode(device) && coolSetpoint != null) {
        // Keep the cool setpoint at least a deadband above the heat setpoint
        val heatSetpointWithDeadband = (heatSetpoint + getDeadband(device))
        val updatedCoolSetpoint = if (heatSetpointWithDeadband > coolSetpoint) heatSetpointWithDeadband else coolSetpoint
        Command.SetTemperatureSetpoints.createDual(heatSetpoint, updatedCoolSetpoint)
      } else {
        Command.SetTemperatureSetpoints.createHeat(heatSetpoint)
      }
      sendCommand(setpoints, device.id)
    }
  }

  /**
   * With a deadband of 3 and a heat setpoint of 72, cool 73 gives 70 < 72, so the dual command
   * sends (70, 73). Cool 76 gives 73, so heat stays at 72.
   */
  fun updateCoolSetpoint(coolSetpoint: Temperature) {
    state.value.device.value?.let { device ->
      val heatSetpoint = (device[Component.ThermostatSetpointAutoMode.Key]?.heatSetpoint)
      val setpoints = if (isAutoMode(device) && heatSetpoint != null) {
        // Keep the heat setpoint at least a deadband below the cool setpoint
        val coolSetpointWithDeadband = (coolSetpoint - getDeadband(device))
        val updatedHeatSetpoint = if (coolSetpointWithDeadband < heatSetpoint) coolSetpointWithDeadband else heatSetpoint
        Command.SetTemperatureSetpoints.createDual(updatedHeatSetpoint, coolSetpoint)
      } else {
        Command.SetTemperatureSetpoints.createCool(coolSetpoint)
      }
      sendCommand(setpoints, device.id)
    }
  }

  /**
   * Like the setpoint methods, this does nothing when state holds no device.
   */
  fun updateFanMode(mode: FanMode) {
    state.value.device.value?.let {
      sendCommand(Command.SetFanMode(mode), it.id)
    }
  }

  fun updateHvacMode(mode: ThermostatMode) {
    state.value.device.value?.let {
      sendCommand(Command.SetThermostatMode(mode), it.id)
    }
  }

  fun updateFanRunTime(time: Int) {
    state.value.device.value?.let {
      sendCommand(Command.SetFanRunTime(FanRunTime.fromValue(time)), it.id)
    }
  }

  /**
   * Updates the value locally and sends the command to [deviceId], throttled per device.
   */
  private fun sendCommand(command: Command, deviceId: DeviceId) {
    // The command is applied locally before throttling, so the displayed value changes at once
    // even if the throttler holds back the send. The predicate limits the change to the target
    // device.
    restorer.setLocalComponents(command) { it.id == deviceId }
    // The throttler is built with 350L and the view model scope only the first time this device id
    // is seen.
    val throttler = commandThrottlers.getOrPut(deviceId) {
      CommandThrottler(350L, viewModelScope)
    }
    throttler.throttle(command) {
      // The send runs in viewModelScope, so it is cancelled together with the view model, and its
      // result is not inspected here.
      viewModelScope.launch {
        sendDeviceCommandUseCase(SendDeviceCommandUseCase.Params(deviceId, command))
      }
    }
  }

  /**
   * Falls back to 3 degrees when the device reports no deadband component or no deadband
   * temperature.
   */
  private fun getDeadband(device: Device): Float =
    device[Component.ThermostatAutoModeDeadband.Key]?.temperature?.degrees ?: 3f

  /**
   * Returns false when the device has no thermostat mode component.
   */
  private fun isAutoMode(device: Device): Boolean = device[Component.ThermostatMode.Key]?.mode == ThermostatMode.AUTO

  /**
   * The use cases come from injection and the device id is supplied at runtime; the initial state
   * is built from that id.
   */
  class Factory @Inject constructor(
    private val observeDevicesUseCase: ObserveDevicesUseCase,
    private val sendDeviceCommandUseCase: SendDeviceCommandUseCase,
    private val observeThermostatModeScheduleUseCase: ObserveThermostatModeScheduleUseCase,
    private val observeDeviceTimeUseCase: ObserveDeviceTimeUseCase
  ) {
    fun create(initialDeviceId: DeviceId) = ThermostatControlViewModel(
      ThermostatControlViewState(initialDeviceId),
      observeDevicesUseCase,
      sendDeviceCommandUseCase,
      observeThermostatModeScheduleUseCase,
      observeDeviceTimeUseCase
    )
  }
}
