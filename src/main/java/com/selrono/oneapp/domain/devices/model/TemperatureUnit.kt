/*
 * Names the two units a Temperature value can carry.
 */
package com.selrono.oneapp.domain.devices.model

enum class TemperatureUnit {
    Fahrenheit,
    Celsius
}
