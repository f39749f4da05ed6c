/*
 * Sets up a data point observer for the thermostat work status key, passing the injected service
 * and class-keyed mappers map through to GEDataPointObserver, which does the observing and
 * mapping.
 */
package com.selrono.oneapp.data.devices.ge.observers

import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatWorkStatusDataPoint
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointToComponentsMapper
import javax.inject.Inject

class GEThermostatWorkStatusDataPointObserver @Inject constructor(
    deviceService: DeviceService,
    mappers: Map<Class<out DataPoint>, @JvmSuppressWildcards GEDataPointToComponentsMapper<*>>
): GEDataPointObserver(
    dataPointKey = ThermostatWorkStatusDataPoint.Key,
    deviceService = deviceService,
    geDataPointToComponentsMappers = mappers)
