/*
 * Holds the PIN entry screen's state and keeps the list of sensors already on the device current.
 * Factory seeds the state with the reserved pins. Construction at once starts observing the
 * device's thermostat sensor component in viewModelScope. Each emission replaces existingSensors,
 * and a failure stores the error instead. Typed pins go straight into state.
 */
package com.selrono.oneapp.commissioning.thermostat.sensor.pin

import androidx.lifecycle.viewModelScope
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.DeviceId
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class ThermostatSensorPinViewModel(
  initialState: ThermostatSensorPinViewState,
  deviceId: DeviceId,
  private val observeDeviceUseCase: ObserveDeviceUseCase
) : BaseViewModel<ThermostatSensorPinViewState, Unit>(initialState) {

  init {
    observeDevice(deviceId)
  }

  fun onPinNumberChanged(pinNumber: String) = updateState {
    copy(pinNumber = pinNumber)
  }

  private fun observeDevice(deviceId: DeviceId) {
    observeDeviceUseCase.observe(
      ObserveDeviceUseCase.Params(deviceId, setOf(Component.ThermostatSensors.Key))
    )
      .catch { e ->
        Timber.e(e, "Failed to observe device $deviceId")
        // Once catch runs, the upstream flow has ended, so no further sensor updates arrive after
        // an error is stored.
        setState {
          copy(existingSensors = Complete.withError(e))
        }
      }
      .onEach { device ->
        updateState {
          val sensors = device[Component.ThermostatSensors.Key]

          // A device that lacks the sensors component yields an empty success list rather than an
          // error.
          copy(existingSensors = Complete.withSuccess(sensors?.sensors.orEmpty()))
        }
      }
      .launchIn(viewModelScope)
  }

  class Factory @Inject constructor(
    private val observeDeviceUseCase: ObserveDeviceUseCase
  ) {
    fun create(deviceId: DeviceId, reservedPins: List<String>): ThermostatSensorPinViewModel {
      return ThermostatSensorPinViewModel(
        ThermostatSensorPinViewState(reservedPins = reservedPins),
        deviceId,
        observeDeviceUseCase
      )
    }
  }
}
