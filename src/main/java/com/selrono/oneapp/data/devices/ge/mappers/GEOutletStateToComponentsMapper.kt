/*
 * Exposes an outlet's on/off flag as a single Power component, the only component this mapper
 * produces for an outlet state.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.product.OutletState
import com.selrono.oneapp.domain.devices.model.Component
import javax.inject.Inject

class GEOutletStateToComponentsMapper @Inject constructor() :
    GEDeviceStatePartToComponentsMapper<OutletState> {

    override suspend fun map(part: OutletState): List<Component> {
        return listOf(
            Component.Power(part.onOff)
        )
    }
}
