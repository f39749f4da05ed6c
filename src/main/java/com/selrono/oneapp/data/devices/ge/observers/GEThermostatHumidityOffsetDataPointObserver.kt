/*
 * Hooks the thermostat humidity offset set data point into the shared data point observer, passing
 * its key with the device service and the injected mapper map.
 */
package com.selrono.oneapp.data.devices.ge.observers

import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatHumidityOffsetSetDataPoint
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointToComponentsMapper

import javax.inject.Inject

class GEThermostatHumidityOffsetDataPointObserver @Inject constructor(
    deviceService: DeviceService,
    mappers: Map<Class<out DataPoint>, @JvmSuppressWildcards GEDataPointToComponentsMapper<*>>
) : GEDataPointObserver(ThermostatHumidityOffsetSetDataPoint.Key, deviceService, mappers)
