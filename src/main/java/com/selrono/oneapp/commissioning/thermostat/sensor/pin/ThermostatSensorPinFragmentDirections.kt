/*
 * Exposes the one navigation action from the sensor PIN screen to QR capture; it is action-only,
 * so it carries no arguments.
 */
package com.selrono.oneapp.commissioning.thermostat.sensor.pin

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrono.oneapp.R

class ThermostatSensorPinFragmentDirections private constructor() {
  companion object {
    fun actionThermostatSensorPinToQrCapture(): NavDirections =
        ActionOnlyNavDirections(R.id.action_thermostat_sensor_pin_to_qr_capture)
  }
}
