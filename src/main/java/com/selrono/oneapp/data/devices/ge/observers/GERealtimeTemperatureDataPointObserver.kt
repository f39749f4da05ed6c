/*
 * Hooks the realtime temperature data point into the shared data point observer by passing its
 * key, the device service and the injected mapper map to the base class.
 */
package com.selrono.oneapp.data.devices.ge.observers

import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.RealtimeTemperatureDataPoint
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointToComponentsMapper

import javax.inject.Inject

/**
 * Changing the key here changes which data point this observer follows, so each point needs its
 * own subclass.
 */
class GERealtimeTemperatureDataPointObserver @Inject constructor(
    deviceService: DeviceService,
    mappers: Map<Class<out DataPoint>, @JvmSuppressWildcards GEDataPointToComponentsMapper<*>>
) : GEDataPointObserver(RealtimeTemperatureDataPoint.Key, deviceService, mappers)
