/*
 * Converts the device's light-sensor sensitivity into the ambient-light level used by the domain
 * model.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.product.LightSensorSensitivity
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.devices.model.AmbientLightLevel
import javax.inject.Inject

class GELightSensorSensitivityToAmbientLightLevelMapper  @Inject constructor() :
    Mapper<LightSensorSensitivity, AmbientLightLevel> {

    override suspend fun map(from: LightSensorSensitivity): AmbientLightLevel {
        // The scale is inverted: the lowest sensitivity maps to the Bright level and the highest
        // to Any, so do not reorder these cases by name alone.
        return when (from) {
            LightSensorSensitivity.LOW -> AmbientLightLevel.Bright
            LightSensorSensitivity.HIGH -> AmbientLightLevel.Any
            LightSensorSensitivity.MEDIUM -> AmbientLightLevel.Average
        }
    }
}
