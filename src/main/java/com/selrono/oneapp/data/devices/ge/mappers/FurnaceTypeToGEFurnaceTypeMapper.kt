/*
 * Converts the domain furnace type to the GE kit's furnace type. GAS and ELECTRIC keep their
 * names, while BOILER becomes BOILER_RADIANT. The GE enum is aliased to avoid a name clash.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.devices.model.FurnaceType
import javax.inject.Inject
import com.zalnorel.cbygekit.foundation.model.FurnaceType as GeFurnaceType

class FurnaceTypeToGEFurnaceTypeMapper @Inject constructor() :
    Mapper<FurnaceType, GeFurnaceType> {
    override suspend fun map(from: FurnaceType): GeFurnaceType =
        when (from) {
            FurnaceType.GAS -> GeFurnaceType.GAS
            FurnaceType.ELECTRIC -> GeFurnaceType.ELECTRIC
            FurnaceType.BOILER -> GeFurnaceType.BOILER_RADIANT
        }
}
