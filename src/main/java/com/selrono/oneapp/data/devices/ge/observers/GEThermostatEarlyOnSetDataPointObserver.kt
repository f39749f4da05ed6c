/*
 * Hooks the thermostat early-on set data point into the shared data point observer by giving the
 * base class its key, the device service and the injected mapper map.
 */
package com.selrono.oneapp.data.devices.ge.observers

import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatEarlyOnSetDataPoint
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointToComponentsMapper

import javax.inject.Inject

/**
 * Only the key sets this observer apart from its siblings; the base class does all the observing
 * and mapping.
 */
class GEThermostatEarlyOnSetDataPointObserver @Inject constructor(
    deviceService: DeviceService,
    mappers: Map<Class<out DataPoint>, @JvmSuppressWildcards GEDataPointToComponentsMapper<*>>
) : GEDataPointObserver(ThermostatEarlyOnSetDataPoint.Key, deviceService, mappers)
