/*
 * Offers one navigation action, from the sensor pairing screen to home, with no arguments; the
 * private constructor leaves only the companion factory.
 */
package com.selrono.oneapp.commissioning.thermostat.sensor.pairing

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrono.oneapp.R

class ThermostatSensorPairingFragmentDirections private constructor() {
    companion object {
        fun actionSensorPairingToHome() : NavDirections =
            ActionOnlyNavDirections(R.id.action_sensor_pairing_to_home)

    }
}
