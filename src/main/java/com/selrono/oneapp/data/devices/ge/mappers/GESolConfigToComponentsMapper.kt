/*
 * Turns a SolConfig into a one-element component list: an inner ring light whose three segments
 * take their on or off flags straight from the config.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.product.SolConfig
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.InnerRingSegment
import javax.inject.Inject

class GESolConfigToComponentsMapper @Inject constructor(

) : GEDeviceStatePartToComponentsMapper<SolConfig> {

    /**
     * Segment order is fixed as clock, timer, then privacy mode light, each paired with its own
     * show flag.
     */
    override suspend fun map(part: SolConfig) = listOf(
        Component.InnerRingLight(
            listOf(
                InnerRingSegment(InnerRingSegment.Key.ClockDisplay, part.showClock),
                InnerRingSegment(InnerRingSegment.Key.TimerDisplay, part.showTimer),
                InnerRingSegment(InnerRingSegment.Key.PrivacyModeLight, part.showMicPrivacyModeLight)
            )
        )
    )
}
