/*
 * Maps the library's fan run mode onto the domain fan run status: OFF becomes Off and RUNNING
 * becomes On.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.foundation.model.FanRunMode
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.devices.model.FanRunStatus

import javax.inject.Inject

class GEFanRunStatusToFanRunModeMapper @Inject constructor() : Mapper<FanRunMode, FanRunStatus> {

    /**
     * The when is exhaustive with no else, so each library constant needs its own branch here.
     */
    override suspend fun map(from: FanRunMode): FanRunStatus = when (from) {
        FanRunMode.OFF     -> FanRunStatus.Off
        FanRunMode.RUNNING -> FanRunStatus.On
    }
}
