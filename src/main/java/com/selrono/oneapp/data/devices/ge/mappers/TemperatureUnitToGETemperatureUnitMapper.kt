/*
 * Maps the domain temperature unit onto the kit's unit enum, so settings can be given in the kit's
 * terms.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.foundation.model.TemperatureUnit as GETemperatureUnit
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.devices.model.TemperatureUnit
import javax.inject.Inject

class TemperatureUnitToGETemperatureUnitMapper @Inject constructor() :
    Mapper<TemperatureUnit, GETemperatureUnit> {

    /**
     * Covers both domain units with no fallback and changes no values.
     */
    override suspend fun map(from: TemperatureUnit): GETemperatureUnit = when (from) {
        TemperatureUnit.Celsius -> GETemperatureUnit.CELSIUS
        TemperatureUnit.Fahrenheit -> GETemperatureUnit.FAHRENHEIT
    }
}
