/*
 * Converts the device's three-step motion-sensor sensitivity into the matching domain sensitivity
 * level, name for name.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.product.MotionSensorSensitivity
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.devices.model.MotionSensitivityLevel
import javax.inject.Inject

class GEMotionSensorSensitivityToMotionSensitivityLevelMapper @Inject constructor() :
    Mapper<MotionSensorSensitivity, MotionSensitivityLevel> {

    override suspend fun map(from: MotionSensorSensitivity): MotionSensitivityLevel {
        // No else branch, so every MotionSensorSensitivity constant must appear here; adding one
        // to the device enum breaks compilation until it is mapped.
        return when (from) {
            MotionSensorSensitivity.HIGH -> MotionSensitivityLevel.High
            MotionSensorSensitivity.MEDIUM -> MotionSensitivityLevel.Medium
            MotionSensorSensitivity.LOW -> MotionSensitivityLevel.Low
        }
    }
}
