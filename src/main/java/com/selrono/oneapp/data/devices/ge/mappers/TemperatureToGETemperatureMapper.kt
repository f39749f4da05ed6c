/*
 * Builds the kit's temperature value from a domain temperature. It keeps the reading as it is and
 * tags it with the matching unit, so no unit conversion happens.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.foundation.model.Temperature as GETemperature
import com.zalnorel.cbygekit.foundation.model.TemperatureUnit as GETemperatureUnit
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.devices.model.Temperature
import javax.inject.Inject

class TemperatureToGETemperatureMapper @Inject constructor() :
    Mapper<Temperature, GETemperature> {

    /**
     * Degrees are widened to Double for the kit. For example, a Fahrenheit reading of 72 is sent
     * as 72.0 with FAHRENHEIT.
     */
    override suspend fun map(from: Temperature): GETemperature = when (from) {
        is Temperature.Fahrenheit -> GETemperature(
            from.degrees.toDouble(),
            GETemperatureUnit.FAHRENHEIT
        )
        is Temperature.Celsius -> GETemperature(
            from.degrees.toDouble(),
            GETemperatureUnit.CELSIUS
        )
    }
}
