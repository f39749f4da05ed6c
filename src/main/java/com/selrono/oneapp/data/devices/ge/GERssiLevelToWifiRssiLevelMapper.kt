/*
 * Converts the kit's signal-strength level into the domain WiFi level, one value for one value.
 */
package com.selrono.oneapp.data.devices.ge

import com.zalnorel.cbygekit.product.RssiLevel
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.devices.model.WifiRssiLevel
import javax.inject.Inject

class GERssiLevelToWifiRssiLevelMapper @Inject constructor() : Mapper<RssiLevel, WifiRssiLevel> {

    /**
     * This when has no else, so a new kit level breaks the build here; only NOSIGNAL changes
     * spelling.
     */
    override suspend fun map(from: RssiLevel): WifiRssiLevel = when (from) {
        RssiLevel.HIGH -> WifiRssiLevel.HIGH
        RssiLevel.MEDIUM -> WifiRssiLevel.MEDIUM
        RssiLevel.LOW -> WifiRssiLevel.LOW
        RssiLevel.NOSIGNAL -> WifiRssiLevel.NO_SIGNAL
    }
}
