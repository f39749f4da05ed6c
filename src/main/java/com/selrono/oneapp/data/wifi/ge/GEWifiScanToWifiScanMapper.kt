/*
 * Converts a GE SDK wifi entry into the domain scan result that GEWifiNetworksDataSource sorts and
 * emits.
 */
package com.selrono.oneapp.data.wifi.ge

import com.zalnorel.cbygekit.foundation.model.WifiEntry
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.data.wifi.fromRssi
import com.selrono.oneapp.domain.devices.model.WifiRssiLevel
import com.selrono.oneapp.domain.wifi.WifiFrequencyBand
import com.selrono.oneapp.domain.wifi.WifiScanResult
import javax.inject.Inject

class GEWifiScanToWifiScanMapper @Inject constructor() :
    Mapper<WifiEntry, WifiScanResult> {

    /**
     * The signal level is derived from the same rssi copied into the result. Every entry is
     * reported as supporting only the 2.4 GHz band, whatever the entry itself contains.
     */
    override suspend fun map(from: WifiEntry): WifiScanResult = WifiScanResult(
        ssid = from.ssid,
        rssi = from.rssi,
        level = WifiRssiLevel.fromRssi(from.rssi),
        supportedBands = setOf(WifiFrequencyBand.BAND_2GHZ)
    )
}
