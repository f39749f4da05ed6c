/*
 * Translates the library's fan mode enum into the domain fan mode, with ON going to ON and AUTO
 * going to AUTO.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.foundation.model.FanMode
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.devices.model.FanMode as DomainFanMode

import javax.inject.Inject

class GEFanModeToFanModeMapper @Inject constructor() : Mapper<FanMode, DomainFanMode> {

    /**
     * The when has no else branch, so it must cover every library constant or it will not compile.
     */
    override suspend fun map(from: FanMode): DomainFanMode = when (from) {
        FanMode.ON   -> DomainFanMode.ON
        FanMode.AUTO -> DomainFanMode.AUTO
    }
}
