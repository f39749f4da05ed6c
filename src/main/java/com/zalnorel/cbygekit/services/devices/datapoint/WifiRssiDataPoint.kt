/*
 * Describes Wi-Fi signal strength as a status data point at index 0x02, parsed from a text value,
 * with a level derived from it.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.product.RssiLevel
import com.zalnorel.cbygekit.services.devices.stringDataPointMapper

data class WifiRssiDataPoint(
    val rssi: Int,
) : CompanionKeyDataPoint() {
    /**
     * Computed in the class body, so equals, hashCode, toString and copy's parameters use only
     * rssi, and it is recomputed from rssi each time an instance is built.
     */
    val rssiLevel = RssiLevel.fromValue(rssi)

    companion object Key : DataPoint.Key<WifiRssiDataPoint>(
        metaData = DataPoint.MetaData(
            index = 0x02,
            role = DataPoint.Role.STATUS,
            mapper = stringDataPointMapper { value: String ->
                // The device reports the value with a "dBm" or "dB" unit suffix
                val rssi = value
                    .replace("dBm", "")
                    .replace("dB", "")
                    .toIntOrNull() ?: error("Can't parse RSSI value: $value")
                WifiRssiDataPoint(rssi)
            },
        )
    )
}
