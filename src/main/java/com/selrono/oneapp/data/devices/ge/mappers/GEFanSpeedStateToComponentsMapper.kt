/*
 * Expands one fan speed state into two components: a Power flag and a FanSpeed converted by the
 * injected GEFanSpeedToFanSpeedMapper.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.foundation.model.PowerState
import com.zalnorel.cbygekit.product.FanSpeedState
import com.selrono.oneapp.domain.devices.model.Component

import javax.inject.Inject

class GEFanSpeedStateToComponentsMapper @Inject constructor(
    private val fanSpeedMapper: GEFanSpeedToFanSpeedMapper
) : GEDeviceStatePartToComponentsMapper<FanSpeedState> {

    /**
     * Power is true only when powerState equals PowerState.ON, and any other state is reported as
     * off.
     */
    override suspend fun map(part: FanSpeedState): List<Component> = listOf(
        Component.Power(part.powerState == PowerState.ON),
        Component.FanSpeed(fanSpeedMapper.map(part.fanSpeed))
    )
}
