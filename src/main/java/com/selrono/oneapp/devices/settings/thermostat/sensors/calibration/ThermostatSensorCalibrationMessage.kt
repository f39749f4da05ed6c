/*
 * A closed set of three single-instance outcome messages for the sensor calibration screen.
 */
package com.selrono.oneapp.devices.settings.thermostat.sensors.calibration

sealed class ThermostatSensorCalibrationMessage {
    object SuccessfulChange : ThermostatSensorCalibrationMessage()
    object NotModified : ThermostatSensorCalibrationMessage()
    object UnknownError : ThermostatSensorCalibrationMessage()
}
