/*
 * Maps the domain fan mode to the GE kit's fan mode, ON to ON and AUTO to AUTO. The GE type is
 * imported under an alias because both types share a name.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.devices.model.FanMode
import javax.inject.Inject
import com.zalnorel.cbygekit.foundation.model.FanMode as GeFanMode

class FanModeToGEFanModeMapper @Inject constructor() : Mapper<FanMode, GeFanMode> {
    override suspend fun map(from: FanMode): GeFanMode =
        when (from) {
            FanMode.ON -> GeFanMode.ON
            FanMode.AUTO -> GeFanMode.AUTO
        }
}
