/*
 * Turns one data point into components; the in variance lets a mapper for a wider DataPoint type
 * accept any of its subtypes.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint
import com.selrono.oneapp.domain.devices.model.Component

@Suppress("FunctionName")
interface GEDataPointToComponentsMapper<in T : DataPoint> {
    suspend fun map(dataPoint: T): List<Component>
}
