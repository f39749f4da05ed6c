/*
 * Converts temperature units to and from an integer code, Celsius to 1 and Fahrenheit to 0;
 * decoding any other integer throws IllegalArgumentException.
 */
@file:JvmName("TemperatureUnitKt")

package com.zalnorel.cbygekit.foundation.model

val TemperatureUnit.xlinkCode: Int
    get() = when (this) {
        TemperatureUnit.CELSIUS -> 1
        TemperatureUnit.FAHRENHEIT -> 0
    }

fun TemperatureUnit.Companion.byXlinkCode(code: Int): TemperatureUnit = when (code) {
    1 -> TemperatureUnit.CELSIUS
    0 -> TemperatureUnit.FAHRENHEIT
    else -> throw IllegalArgumentException("Unexpected TemperatureUnit xlinkCode: $code")
}
