/*
 * Shows a long toast with the string form of a hub device list notification; requireContext throws
 * if the fragment is detached.
 */
package com.zalnorel.cbygekit.debug.ui

import android.widget.Toast
import com.zalnorel.cbygekit.services.devices.model.notification.HubDeviceListNotification

internal class HubDeviceListToast(private val fragment: CoreDebugDevicesFragment) {
    operator fun invoke(notification: HubDeviceListNotification) {
        Toast.makeText(fragment.requireContext(), "Result: $notification", Toast.LENGTH_LONG).show()
    }
}
