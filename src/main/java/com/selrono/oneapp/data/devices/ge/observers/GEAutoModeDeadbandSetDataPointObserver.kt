/*
 * Watches the auto mode deadband setting of a device by passing that data point's key, the device
 * service and the injected mapper table to GEDataPointObserver, which does all the work.
 */
package com.selrono.oneapp.data.devices.ge.observers

import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.datapoint.AutoModeDeadbandSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointToComponentsMapper
import javax.inject.Inject

class GEAutoModeDeadbandSetDataPointObserver @Inject constructor(
    deviceService: DeviceService,
    mappers: Map<Class<out DataPoint>, @JvmSuppressWildcards GEDataPointToComponentsMapper<*>>
) : GEDataPointObserver(AutoModeDeadbandSetDataPoint.Key, deviceService, mappers)
