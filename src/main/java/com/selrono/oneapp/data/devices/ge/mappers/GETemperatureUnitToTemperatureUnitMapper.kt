/*
 * Translates the SDK temperature unit enum into the domain TemperatureUnit one to one, with no
 * value conversion involved.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.foundation.model.TemperatureUnit as GETemperatureUnit
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.devices.model.TemperatureUnit
import javax.inject.Inject

class GETemperatureUnitToTemperatureUnitMapper @Inject constructor() :
    Mapper<GETemperatureUnit, TemperatureUnit> {

    /**
     * The when has no else branch, so a new SDK unit fails compilation here until it is mapped.
     */
    override suspend fun map(from: GETemperatureUnit): TemperatureUnit =
        when (from) {
            GETemperatureUnit.CELSIUS -> TemperatureUnit.Celsius
            GETemperatureUnit.FAHRENHEIT -> TemperatureUnit.Fahrenheit
        }
}
