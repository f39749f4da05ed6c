/*
 * Converts an SDK temperature to the domain Temperature, choosing the Celsius or Fahrenheit
 * subtype by the source unit and keeping the number as it is.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.foundation.model.Temperature as GETemperature
import com.zalnorel.cbygekit.foundation.model.TemperatureUnit as GETemperatureUnit
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.devices.model.Temperature
import javax.inject.Inject

class GETemperatureToTemperatureMapper @Inject constructor() : Mapper<GETemperature, Temperature> {

    /**
     * No unit conversion happens, only toFloat on the value, so 21.5 Celsius stays 21.5 Celsius;
     * with no else branch, a new SDK unit stops compilation here.
     */
    override suspend fun map(from: GETemperature): Temperature =
        when (from.unit) {
            GETemperatureUnit.FAHRENHEIT -> Temperature.Fahrenheit(from.value.toFloat())
            GETemperatureUnit.CELSIUS -> Temperature.Celsius(from.value.toFloat())
        }
}
