/*
 * Works out PIN validity from the typed pin, the device's known sensors and the reserved pins. The
 * derived values are computed at construction, so each copy made by updateState gets fresh
 * results.
 */
package com.selrono.oneapp.commissioning.thermostat.sensor.pin

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Loading
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.value

data class ThermostatSensorPinViewState(
  val existingSensors: Async<List<Device>, Throwable> = Loading,
  val pinNumber: String = "",
  val reservedPins: List<String> = emptyList()
) : BaseViewState {

  // Pins already taken by known sensors, plus the explicitly reserved ones
  private val existingPins = (existingSensors.value ?: listOf())
    .mapNotNull { it[Component.ThermostatSensorPinCode.Key]?.pin }
    .toSet() + reservedPins

  /**
   * While existingSensors is still Loading or holds an error, only reservedPins can make a pin
   * count as taken.
   */
  val isPinReserved = existingPins.contains(pinNumber)

  /**
   * For example, "012345" passes when it is not taken, because toIntOrNull accepts the leading
   * zero; "12a456" fails.
   */
  val isValidPinNumber = pinNumber.length == 6 && pinNumber.toIntOrNull() != null && !isPinReserved
}
