/*
 * Translates a domain ambient light level into the GE kit's light sensor sensitivity through one
 * exhaustive when, as a stateless Mapper that Dagger can inject.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.product.LightSensorSensitivity
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.devices.model.AmbientLightLevel
import javax.inject.Inject

class AmbientLightLevelToGELightSensorSensitivityMapper @Inject constructor() :
    Mapper<AmbientLightLevel, LightSensorSensitivity> {
    override suspend fun map(from: AmbientLightLevel): LightSensorSensitivity = when(from) {
        // The order is inverted: Any gives HIGH, Average gives MEDIUM and Bright gives LOW.
        AmbientLightLevel.Any -> LightSensorSensitivity.HIGH
        AmbientLightLevel.Average -> LightSensorSensitivity.MEDIUM
        AmbientLightLevel.Bright -> LightSensorSensitivity.LOW
    }
}
