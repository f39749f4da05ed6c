/*
 * Maps the domain changeover valve type onto the GE kit's changeover mode name for name, ON_COOL
 * to ON_COOL and ON_HEAT to ON_HEAT, as a stateless injectable Mapper.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.foundation.model.ChangeoverMode
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.devices.model.ChangeoverValveType
import javax.inject.Inject

class ChangeoverValveToGEChangeoverValve @Inject constructor() :
    Mapper<ChangeoverValveType, ChangeoverMode> {
    override suspend fun map(from: ChangeoverValveType): ChangeoverMode =
        when (from) {
            ChangeoverValveType.ON_COOL -> ChangeoverMode.ON_COOL
            ChangeoverValveType.ON_HEAT -> ChangeoverMode.ON_HEAT
        }
}
