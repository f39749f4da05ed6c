/*
 * Stores each notification's firmware version under its source address, replacing any earlier
 * value for that address, then logs the whole map.
 */
package com.zalnorel.cbygekit.debug.ui

import android.util.ArrayMap
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.notification.FirmwareVersionNotification

internal class FirmwareVersionRecorder(private val map: ArrayMap<MeshAddress, String>) {
    operator fun invoke(notification: FirmwareVersionNotification) {
        map[notification.sourceAddress] = notification.firmwareVersion
        CoreDebugDevicesFragment.log.e("Firmware versions: $map")
    }
}
