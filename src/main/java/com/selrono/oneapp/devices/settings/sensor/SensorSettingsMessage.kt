/*
 * One-off messages the sensor settings view model sends; the only case is a generic error.
 */
package com.selrono.oneapp.devices.settings.sensor

sealed class SensorSettingsMessage {
  object UnknownError : SensorSettingsMessage()
}
