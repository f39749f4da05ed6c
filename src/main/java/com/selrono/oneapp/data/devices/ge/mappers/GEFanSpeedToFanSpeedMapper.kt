/*
 * Maps the library fan speed enum onto the domain fan speed, one to one across the five steps from
 * SPEED_0 to SPEED_100.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.product.FanSpeed
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.devices.model.FanSpeed as DomainFanSpeed

import javax.inject.Inject

class GEFanSpeedToFanSpeedMapper @Inject constructor() : Mapper<FanSpeed, DomainFanSpeed> {

    /**
     * The when is exhaustive with no else, so SPEED_25 becomes the domain SPEED_25, and so on.
     */
    override suspend fun map(from: FanSpeed): DomainFanSpeed = when (from) {
        FanSpeed.SPEED_0   -> DomainFanSpeed.SPEED_0
        FanSpeed.SPEED_25  -> DomainFanSpeed.SPEED_25
        FanSpeed.SPEED_50  -> DomainFanSpeed.SPEED_50
        FanSpeed.SPEED_75  -> DomainFanSpeed.SPEED_75
        FanSpeed.SPEED_100 -> DomainFanSpeed.SPEED_100
    }
}
