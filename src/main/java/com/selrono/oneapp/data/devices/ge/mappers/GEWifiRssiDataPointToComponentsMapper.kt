/*
 * Turns a Wi-Fi signal-strength data point from the device kit into the app's component list,
 * handing the level translation to the injected GERssiLevelToWifiRssiLevelMapper.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.services.devices.datapoint.WifiRssiDataPoint
import com.selrono.oneapp.data.devices.ge.GERssiLevelToWifiRssiLevelMapper
import com.selrono.oneapp.domain.devices.model.Component
import javax.inject.Inject

class GEWifiRssiDataPointToComponentsMapper @Inject constructor(
    private val mapper: GERssiLevelToWifiRssiLevelMapper
) : GEDataPointToComponentsMapper<WifiRssiDataPoint> {

    override suspend fun map(dataPoint: WifiRssiDataPoint): List<Component> {
        // Each data point yields exactly one WiFiRssi component.
        return listOf(Component.WiFiRssi(mapper.map(dataPoint.rssiLevel)))
    }
}
