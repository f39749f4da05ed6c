/*
 * Translates the library's fan run time enum into the domain enum that uses the same constant
 * names, one to one across five settings from 0 to 60 minutes per hour in steps of 15.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.foundation.model.FanRunTime
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.devices.model.FanRunTime as DomainFanRunTime

import javax.inject.Inject

class GEFanRunTimeToFanRunTimeMapper @Inject constructor() : Mapper<FanRunTime, DomainFanRunTime> {

    /**
     * Each branch keeps the same minutes value, so RUN_45_MINUTES_PER_HOUR maps to the domain
     * RUN_45_MINUTES_PER_HOUR.
     */
    override suspend fun map(from: FanRunTime): DomainFanRunTime = when (from) {
        FanRunTime.RUN_0_MINUTES_PER_HOUR   -> DomainFanRunTime.RUN_0_MINUTES_PER_HOUR
        FanRunTime.RUN_15_MINUTES_PER_HOUR  -> DomainFanRunTime.RUN_15_MINUTES_PER_HOUR
        FanRunTime.RUN_30_MINUTES_PER_HOUR  -> DomainFanRunTime.RUN_30_MINUTES_PER_HOUR
        FanRunTime.RUN_45_MINUTES_PER_HOUR  -> DomainFanRunTime.RUN_45_MINUTES_PER_HOUR
        FanRunTime.RUN_60_MINUTES_PER_HOUR  -> DomainFanRunTime.RUN_60_MINUTES_PER_HOUR
    }
}
