/*
 * Reduces the device's motion-sensor response mode to one of three schedule states used by the
 * domain model.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.product.MotionSensorResponseMode
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.devices.model.MotionSensorScheduleState
import javax.inject.Inject

class GEMotionSensorResponseModeToMotionSensorScheduleStateMapper @Inject constructor() :
    Mapper<MotionSensorResponseMode, MotionSensorScheduleState> {

    override suspend fun map(from: MotionSensorResponseMode): MotionSensorScheduleState {
        // Unlike the other enum mappers here, this when has an else branch, so every response mode
        // other than DISABLED or SIMPLE, including constants added later, silently becomes Custom.
        return when (from) {
            MotionSensorResponseMode.DISABLED -> {
                MotionSensorScheduleState.Disabled
            }
            MotionSensorResponseMode.SIMPLE -> {
                MotionSensorScheduleState.Simple
            }
            else -> {
                MotionSensorScheduleState.Custom
            }
        }
    }
}
