/*
 * Picks a default temperature unit from a locale: Fahrenheit for a fixed set of locales and
 * Celsius for every other locale.
 */
package com.selrono.oneapp.devices

import com.selrono.oneapp.domain.devices.model.TemperatureUnit

import java.util.Locale

object TemperatureUtils {

    /**
     * Matched by Locale equality, so language and country must both match; for example,
     * Locale("fr", "US") falls through to Celsius.
     */
    private val fahrenheitLocales = setOf(
        Locale.US,
        Locale("en", "AS"),
        Locale("en", "GU"),
        Locale("en", "MP"),
        Locale("en", "PR"),
        Locale("en", "VI"),
        Locale("es", "PR"),
        Locale("es", "US")
    )

    fun getDefaultTemperatureUnits(locale: Locale = Locale.getDefault()): TemperatureUnit =
        if (locale in fahrenheitLocales) TemperatureUnit.Fahrenheit else TemperatureUnit.Celsius

}
