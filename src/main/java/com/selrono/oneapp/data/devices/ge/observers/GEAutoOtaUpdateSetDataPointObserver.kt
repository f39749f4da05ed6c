/*
 * Watches the automatic OTA update setting of a device by passing that data point's key, the
 * device service and the injected mapper table to GEDataPointObserver.
 */
package com.selrono.oneapp.data.devices.ge.observers

import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.datapoint.AutoOtaUpdateSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointToComponentsMapper
import javax.inject.Inject

/**
 * Only the key differs from its sibling observers; changing which setting is watched means
 * changing AutoOtaUpdateSetDataPoint.Key here.
 */
class GEAutoOtaUpdateSetDataPointObserver @Inject constructor(
    deviceService: DeviceService,
    mappers: Map<Class<out DataPoint>, @JvmSuppressWildcards GEDataPointToComponentsMapper<*>>
) : GEDataPointObserver(AutoOtaUpdateSetDataPoint.Key, deviceService, mappers)
