/*
 * Converts the domain fan run time into the GE kit's value with the same step, from 0 to 60
 * minutes per hour in 15-minute steps. Both enums are named FanRunTime, so the GE one is imported
 * as GEFanRunTime. The exhaustive when breaks compilation if a step is added without a mapping.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.devices.model.FanRunTime
import javax.inject.Inject
import com.zalnorel.cbygekit.foundation.model.FanRunTime as GEFanRunTime

class FanRunTimeToGEFanRunTimeMapper @Inject constructor() :
    Mapper<FanRunTime, GEFanRunTime> {
    override suspend fun map(from: FanRunTime): GEFanRunTime =
        when (from) {
            FanRunTime.RUN_0_MINUTES_PER_HOUR -> GEFanRunTime.RUN_0_MINUTES_PER_HOUR
            FanRunTime.RUN_15_MINUTES_PER_HOUR -> GEFanRunTime.RUN_15_MINUTES_PER_HOUR
            FanRunTime.RUN_30_MINUTES_PER_HOUR -> GEFanRunTime.RUN_30_MINUTES_PER_HOUR
            FanRunTime.RUN_45_MINUTES_PER_HOUR -> GEFanRunTime.RUN_45_MINUTES_PER_HOUR
            FanRunTime.RUN_60_MINUTES_PER_HOUR -> GEFanRunTime.RUN_60_MINUTES_PER_HOUR
        }
}
