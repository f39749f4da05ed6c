/*
 * Maps one device state part to components; the in variance lets a mapper for a wider type accept
 * narrower parts.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.services.devices.DeviceStatePart
import com.selrono.oneapp.domain.devices.model.Component

@Suppress("FunctionName")
interface GEDeviceStatePartToComponentsMapper<in T : DeviceStatePart> {
    suspend fun map(part: T): List<Component>
}
