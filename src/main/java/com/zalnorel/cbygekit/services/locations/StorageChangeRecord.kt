/*
 * Bundles location change records with changes to Wi-Fi device models as one storage update.
 */
package com.zalnorel.cbygekit.services.locations

import com.zalnorel.cbygekit.foundation.wifi.WifiDeviceModel

data class StorageChangeRecord(
    val locationChangesRecords: List<LocationChangeRecord>,
    val wifiDevices: List<Change<WifiDeviceModel>>,
)
