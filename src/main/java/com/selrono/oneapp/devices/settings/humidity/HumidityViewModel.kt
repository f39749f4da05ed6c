/*
 * Holds the editable humidity setpoint and dry-mode state for one device. The values are seeded
 * from a device observation started in init, and on save they are sent as one command. User edits
 * go through updateState, and the observation only fills fields that are still null, so edits made
 * before the device reports are kept. saveSettings reports each outcome as a HumidityMessage and
 * sets the saving flag around the send.
 */
package com.selrono.oneapp.devices.settings.humidity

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
import com.selrono.oneapp.domain.devices.model.HumiditySettings
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class HumidityViewModel(
  initialState: HumidityViewState,
  private val deviceId: DeviceId,
  private val observeDeviceUseCase: ObserveDeviceUseCase,
  private val sendDeviceCommandUseCase: SendDeviceCommandUseCase
) : BaseViewModel<HumidityViewState, HumidityMessage>(initialState) {

  fun updateHumidity(percentage: Int) = updateState {
    copy(humiditySetpoint = percentage)
  }

  fun toggleDryMode() = updateState {
    // While dryMode is still null, before any device data arrives, the toggle leaves it null.
    copy(dryMode = dryMode?.not())
  }

  fun saveSettings() {
    // The state is read once here, so the command uses the values from when save was called, not
    // later edits.
    val state = this.state.value
    // Having nothing to send counts as success, for example when isModified is false, so the
    // screen gets the same message as after a real save.
    if (!state.isModified || state.dryMode == null || state.humiditySetpoint == null) {
      sendMessage(HumidityMessage.SuccessfulChange)
      return
    }

    viewModelScope.launch {
      setState { copy(saving = true) }

      val params = SendDeviceCommandUseCase.Params(deviceId, Command.SetHumiditySettings(
        HumiditySettings(state.humiditySetpoint, state.dryMode)))
      when (val result = sendDeviceCommandUseCase(params)) {
        is Err -> {
          Timber.e(result.error, "Failed to update humidity settings")
          sendMessage(HumidityMessage.UnknownError)
        }
        is Ok -> {
          Timber.d("Successfully updated humidity settings")
          sendMessage(HumidityMessage.SuccessfulChange)
        }
      }

      // This runs after either branch, so saving is cleared on both success and error.
      setState { copy(saving = false) }
    }
  }

  init {
    observeDevice()
  }

  private fun observeDevice() {
    val params = ObserveDeviceUseCase.Params(deviceId, setOf(Component.HumiditySettings.Key))
    observeDeviceUseCase.observe(params)
      .catch { error -> updateState { copy(initialSettings = Complete.withError(error)) } }
      .onEach { device ->
        val humiditySettings = device[Component.HumiditySettings.Key]?.settings ?: return@onEach
        updateState {
          // Only set the values if they haven't been set by the user
          val currentDryMode = dryMode
          val currentPercentage = humiditySetpoint
          copy(
            initialSettings = Complete.withSuccess(humiditySettings),
            dryMode = currentDryMode ?: humiditySettings.dryMode,
            humiditySetpoint = currentPercentage ?: humiditySettings.percentage
          )
        }
      }
      .launchIn(viewModelScope)
  }

  class Factory @Inject constructor(
    private val observeDeviceUseCase: ObserveDeviceUseCase,
    private val sendDeviceCommandUseCase: SendDeviceCommandUseCase
  ) {
    fun create(deviceId: DeviceId) = HumidityViewModel(HumidityViewState(), deviceId, observeDeviceUseCase, sendDeviceCommandUseCase)
  }
}
