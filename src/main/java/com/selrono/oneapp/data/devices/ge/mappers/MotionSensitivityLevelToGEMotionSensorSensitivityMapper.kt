/*
 * Converts the domain motion sensitivity level into the kit's motion sensor sensitivity, pairing
 * constants by name.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.product.MotionSensorSensitivity
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.devices.model.MotionSensitivityLevel
import javax.inject.Inject

class MotionSensitivityLevelToGEMotionSensorSensitivityMapper @Inject constructor() :
    Mapper<MotionSensitivityLevel, MotionSensorSensitivity> {

    /**
     * There is no else branch, so every domain level needs a case; a new level fails to compile
     * until it is mapped here.
     */
    override suspend fun map(from: MotionSensitivityLevel): MotionSensorSensitivity = when (from) {
        MotionSensitivityLevel.High -> MotionSensorSensitivity.HIGH
        MotionSensitivityLevel.Low -> MotionSensorSensitivity.LOW
        MotionSensitivityLevel.Medium -> MotionSensorSensitivity.MEDIUM
    }
}
