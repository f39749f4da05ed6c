/*
 * Turns a Wi-Fi connection report into a device's signal-strength component. The connection flag
 * is checked first, then the injected level mapper converts the raw RSSI level.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.product.WifiRssiAndIp
import com.selrono.oneapp.data.devices.ge.GERssiLevelToWifiRssiLevelMapper
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.WifiRssiLevel
import javax.inject.Inject

/**
 * GE implementation of [GEDeviceStatePartToComponentsMapper] to
 * map [WifiRssiAndIp] to a list of [Component].
 */
class GEWifiRssiAndIpToComponentsMapper @Inject constructor(
    private val rssiLevelMapper: GERssiLevelToWifiRssiLevelMapper,
) : GEDeviceStatePartToComponentsMapper<WifiRssiAndIp> {

    override suspend fun map(part: WifiRssiAndIp): List<Component> {
        val rssiLevel = part.rssiLevel

        // Order matters: a disconnected report gives NO_SIGNAL even if it still carries a level.
        return when {
            !part.connected -> listOf(Component.WiFiRssi(WifiRssiLevel.NO_SIGNAL))
            // A connected report with no level gives an empty list, so no Wi-Fi component is
            // produced at all.
            rssiLevel == null -> emptyList()
            else -> listOf(Component.WiFiRssi(rssiLevelMapper.map(rssiLevel)))
        }
    }
}
