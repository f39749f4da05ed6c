/*
 * Wraps a hardware load type in a single Component.SwitchBulbType by converting it through
 * GEHardwareLoadTypeToBulbTypeMapper, so an unsupported load type throws from that mapper.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.product.HardwareLoadType
import com.selrono.oneapp.domain.devices.model.Component

import javax.inject.Inject

class GEHardwareLoadTypeToComponentsMapper @Inject constructor(
    private val loadTypeMapper: GEHardwareLoadTypeToBulbTypeMapper
) : GEDeviceStatePartToComponentsMapper<HardwareLoadType> {

    override suspend fun map(part: HardwareLoadType): List<Component> = listOf(Component.SwitchBulbType(loadTypeMapper.map(part)))
}
