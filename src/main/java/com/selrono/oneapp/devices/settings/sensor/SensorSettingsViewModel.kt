/*
 * Drives sensor settings for one device: it observes the device, keeps the view state in step and
 * sends the two toggle commands. Each remote device update goes into the restorer, whose bound
 * output fills the state. A toggle first stores a local value in the restorer, then passes through
 * the throttler to the send use case. A failed send clears that local value and emits
 * UnknownError.
 */
package com.selrono.oneapp.devices.settings.sensor

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.devices.settings.sensor.items.SensorSettingsMapper
import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.util.CommandThrottler
import com.selrono.oneapp.util.DeviceComponentRestorer
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class SensorSettingsViewModel(
  initialState: SensorSettingsViewState,
  private val deviceId: DeviceId,
  private val observeDeviceUseCase: ObserveDeviceUseCase,
  private val sendDeviceCommandUseCase: SendDeviceCommandUseCase,
  private val mapper: SensorSettingsMapper
) : BaseViewModel<SensorSettingsViewState, SensorSettingsMessage>(initialState) {

  // Holds locally applied values for 10 s before falling back to the remote device state
  private val restorer = DeviceComponentRestorer(10000L, viewModelScope).apply {
    // Each emitted value becomes the settings list through the mapper and a successful device
    // result.
    bind(observe()) { copy(mapper.map(it), Complete.withSuccess(it)) }
  }

  private val throttler = CommandThrottler(350L, viewModelScope)

  /**
   * Property initializers run in textual order, so restorer and throttler already exist here. If
   * this block moved above them, an early device emission could reach a null restorer.
   */
  init {
    observeDevice()
  }

  fun onMotionEnabledChanged(enabled: Boolean) {
    sendCommand(Command.SetMotionSensorEnabled(enabled))
  }

  fun onAmbientThresholdEnabledChanged(enabled: Boolean) {
    sendCommand(Command.SetAmbientLightThresholdEnabled(enabled))
  }

  private fun sendCommand(command: Command) {
    restorer.setLocalComponents(command)
    throttler.throttle(command) {
      viewModelScope.launch {
        val result = sendDeviceCommandUseCase(SendDeviceCommandUseCase.Params(deviceId, command))

        if (result is Err) {
          Timber.e(result.error, "Failed to send device command: $command")
          // Dropping the local value for this command lets the state fall back to the device's
          // reported value.
          restorer.clearLocalValues(command)
          sendMessage(SensorSettingsMessage.UnknownError)
        }

        if (result is Ok) {
          Timber.d("Successfully sent command: $command")
        }
      }
    }
  }

  private fun observeDevice() {
    observeDeviceUseCase.observe(ObserveDeviceUseCase.Params(deviceId))
        .catch { e ->
          Timber.e(e, "Failed to load device with id: $deviceId")
          // Only failures of the device stream land here, because catch comes before onEach. The
          // stream then ends, and settings keep their last value.
          updateState { copy(device = Complete.withError(e)) }
          sendMessage(SensorSettingsMessage.UnknownError)
        }
        .onEach { device ->
          restorer.setRemoteValue(device)
        }
        .launchIn(viewModelScope)
  }

  class Factory @Inject constructor(
    private val observeDeviceUseCase: ObserveDeviceUseCase,
    private val sendDeviceCommandUseCase: SendDeviceCommandUseCase,
    private val mapper: SensorSettingsMapper
  ) {
    /**
     * Each view model starts with an empty, Loading state. The device id comes from the caller,
     * not from injection.
     */
    fun create(deviceId: DeviceId): SensorSettingsViewModel =
        SensorSettingsViewModel(
            SensorSettingsViewState(),
            deviceId,
            observeDeviceUseCase,
            sendDeviceCommandUseCase,
            mapper
        )
  }
}
