/*
 * Observes the WiFi RSSI data point through the inherited GEDataPointObserver logic and changes
 * only the default component list.
 */
package com.selrono.oneapp.data.devices.ge.observers

import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.WifiRssiDataPoint
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointToComponentsMapper
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.WifiRssiLevel
import javax.inject.Inject

class GEWifiRssiDataPointObserver @Inject constructor(
    deviceService: DeviceService,
    mappers: Map<Class<out DataPoint>, @JvmSuppressWildcards GEDataPointToComponentsMapper<*>>
): GEDataPointObserver(
    dataPointKey = WifiRssiDataPoint.Key,
    deviceService = deviceService,
    geDataPointToComponentsMappers = mappers)
{
    /**
     * Built once on first access with no locking, as LazyThreadSafetyMode.NONE sets; it replaces
     * the base class default with a single no-signal WiFiRssi component.
     */
    override val default: List<Component> by lazy(LazyThreadSafetyMode.NONE) {
        listOf(Component.WiFiRssi(WifiRssiLevel.NO_SIGNAL))
    }
}
