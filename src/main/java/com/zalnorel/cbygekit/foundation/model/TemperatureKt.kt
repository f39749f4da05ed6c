/*
 * Extension functions convert a Temperature between Celsius and Fahrenheit, build temperatures
 * from Int and Double receivers, parse strings and format signed offsets. to() wraps getDegrees in
 * a new Temperature.
 */
@file:JvmName("TemperatureKt")

package com.zalnorel.cbygekit.foundation.model

/**
 * Uses floating-point math, so 212°F converts to (212 - 32) * 5 / 9 = 100.0 and 20°C converts to
 * 20 * 9 / 5 + 32 = 68.0.
 */
fun Temperature.getDegrees(unit: TemperatureUnit): Double =
    if (unit == this.unit)
        this.value
    else when (unit) {
        TemperatureUnit.CELSIUS -> {
            (this.value - 32) * 5 / 9
        }
        TemperatureUnit.FAHRENHEIT -> {
            this.value * 9 / 5 + 32
        }
    }

fun Temperature.to(unit: TemperatureUnit): Temperature =
    if (unit == this.unit)
        /**
         * The same instance is returned when the unit already matches, so no conversion rounding
         * occurs.
         */
        this
    else
        Temperature(getDegrees(unit), unit)

fun Temperature.toFahrenheit(): Temperature =
    to(TemperatureUnit.FAHRENHEIT)

fun Temperature.toCelsius(): Temperature =
    to(TemperatureUnit.CELSIUS)

val Int.celsius: Temperature
    get() = Temperature.celsius(this)

val Int.fahrenheit: Temperature
    get() = Temperature.fahrenheit(this)

val Double.celsius: Temperature
    get() = Temperature.celsius(this)

val Double.fahrenheit: Temperature
    get() = Temperature.fahrenheit(this)

fun String.toTemperature(): Temperature =
    Temperature.parse(this)

/**
 * Positive values and zero get an explicit '+', and negative values keep the '-' from number
 * formatting, so 2.0 gives "+2.0" and -2.0 gives "-2.0", each followed by the unit's char.
 */
fun Temperature.toOffsetString(): String =
    if (this.value < 0) {
        encodeToString()
    }
    else {
        "+${encodeToString()}"
    }
