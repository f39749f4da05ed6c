/*
 * Hooks the thermostat run mode status data point into the shared data point observer by handing
 * its key, the device service and the injected mapper map to the base class.
 */
package com.selrono.oneapp.data.devices.ge.observers

import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatRunModeStatusDataPoint
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointToComponentsMapper

import javax.inject.Inject

/**
 * The mapper map is passed on unchanged, so the base class can find this data point's mapper by
 * its class.
 */
class GEThermostatRunModeStatusDataPointObserver @Inject constructor(
    deviceService: DeviceService,
    mappers: Map<Class<out DataPoint>, @JvmSuppressWildcards GEDataPointToComponentsMapper<*>>
) : GEDataPointObserver(ThermostatRunModeStatusDataPoint.Key, deviceService, mappers)
