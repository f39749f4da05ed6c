/*
 * Writes a reported Wi-Fi SSID onto the main device stored in a location snapshot.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.db.LocationSnapshot
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.notification.DeviceWifiSsidInfo

internal class DeviceSsidUpdate(
    private val wifiSsidInfo: DeviceWifiSsidInfo
) {
    suspend operator fun invoke(snapshot: LocationSnapshot) {
        // The main device id is derived from the reported MAC address, and the SSID is set on a
        // copy, so all other fields keep their stored values.
        val mainDeviceId = DeviceId.main(wifiSsidInfo.deviceMac)
        // If no such device exists, DeviceDoesNotExist is thrown and nothing is inserted.
        val device = snapshot.getDevice(mainDeviceId)?.copy(wifiSsid = wifiSsidInfo.ssid)
            ?: throw GEError(GEErrorCode.DeviceDoesNotExist)
        snapshot.insertDevice(device)
    }
}
