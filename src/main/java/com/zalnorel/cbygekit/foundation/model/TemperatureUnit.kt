/*
 * Enumerates the two temperature units, each with a single-letter code and a degree-suffixed
 * label, and serializes each unit as that letter.
 */
package com.zalnorel.cbygekit.foundation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TemperatureUnit(val char: Char, val short: String) {
    @SerialName("F")
    FAHRENHEIT('F', "°F"),

    @SerialName("C")
    CELSIUS('C', "°C"),
    ;

    companion object
}
