/*
 * Hooks the fan run time set data point into the shared data point observer; its key is the only
 * thing that sets this observer apart from its siblings.
 */
package com.selrono.oneapp.data.devices.ge.observers

import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.FanRunTimeSetDataPoint
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointToComponentsMapper

import javax.inject.Inject

/**
 * The injected map is handed on unchanged, keyed by data point class, so the base class can find a
 * mapper for this point.
 */
class GEFanRunTimeSetDataPointObserver @Inject constructor(
    deviceService: DeviceService,
    mappers: Map<Class<out DataPoint>, @JvmSuppressWildcards GEDataPointToComponentsMapper<*>>
) : GEDataPointObserver(FanRunTimeSetDataPoint.Key, deviceService, mappers)
