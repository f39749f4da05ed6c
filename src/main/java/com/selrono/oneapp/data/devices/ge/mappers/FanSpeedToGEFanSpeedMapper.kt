/*
 * Maps the domain fan speed to the GE kit's fan speed with the same suffix, SPEED_0 through
 * SPEED_100 in steps of 25. A new speed without a mapping fails to compile because the when has no
 * else.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.devices.model.FanSpeed
import javax.inject.Inject
import com.zalnorel.cbygekit.product.FanSpeed as GeFanSpeed

class FanSpeedToGEFanSpeedMapper @Inject constructor() : Mapper<FanSpeed, GeFanSpeed> {
    override suspend fun map(from: FanSpeed): GeFanSpeed =
        when (from) {
            FanSpeed.SPEED_0 -> GeFanSpeed.SPEED_0
            FanSpeed.SPEED_25 -> GeFanSpeed.SPEED_25
            FanSpeed.SPEED_50 -> GeFanSpeed.SPEED_50
            FanSpeed.SPEED_75 -> GeFanSpeed.SPEED_75
            FanSpeed.SPEED_100 -> GeFanSpeed.SPEED_100
        }
}
