/*
 * Bundles every location's snapshot with the Wi-Fi device map, and deepCopy rebuilds both outer
 * maps as HashMaps.
 */
package com.zalnorel.cbygekit.foundation.db

import com.zalnorel.cbygekit.foundation.wifi.WifiDeviceId
import com.zalnorel.cbygekit.foundation.wifi.WifiDeviceModel
import com.zalnorel.cbygekit.services.locations.LocationId

data class StorageSnapshot(
    val locationSnapshots: Map<LocationId, LocationSnapshot>,
    val wifiDevices: Map<WifiDeviceId, WifiDeviceModel>
) {
    /**
     * LocationSnapshot values stay shared with the original.
     */
    fun deepCopy(): StorageSnapshot {
        return StorageSnapshot(
            locationSnapshots = HashMap(locationSnapshots),
            wifiDevices = HashMap(wifiDevices),
        )
    }
}
