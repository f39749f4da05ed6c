/*
 * Hooks the realtime humidity data point into the shared data point observer, passing its key
 * along with the device service and the mappers keyed by data point class.
 */
package com.selrono.oneapp.data.devices.ge.observers

import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.RealtimeHumidityDataPoint
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointToComponentsMapper

import javax.inject.Inject

/**
 * Only the key differs from the other data point observers; the base class gets the service and
 * the mapper map as they are injected.
 */
class GERealtimeHumidityDataPointObserver @Inject constructor(
    deviceService: DeviceService,
    mappers: Map<Class<out DataPoint>, @JvmSuppressWildcards GEDataPointToComponentsMapper<*>>
) : GEDataPointObserver(RealtimeHumidityDataPoint.Key, deviceService, mappers)
