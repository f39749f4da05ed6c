/*
 * Translates the domain schedule state into the kit's motion sensor response mode. The schedule
 * item mapper uses it for each item it builds.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.product.MotionSensorResponseMode
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.devices.model.MotionSensorScheduleState
import javax.inject.Inject

class MotionSensorScheduleStateToGEMotionSensorResponseModeMapper @Inject constructor() :
    Mapper<MotionSensorScheduleState, MotionSensorResponseMode> {

    override suspend fun map(from: MotionSensorScheduleState): MotionSensorResponseMode = when (from) {
        MotionSensorScheduleState.Disabled -> MotionSensorResponseMode.DISABLED
        MotionSensorScheduleState.Simple -> MotionSensorResponseMode.SIMPLE
        // Custom schedules map to OCCUPANCY, the only case where the names differ.
        MotionSensorScheduleState.Custom -> MotionSensorResponseMode.OCCUPANCY
    }
}
