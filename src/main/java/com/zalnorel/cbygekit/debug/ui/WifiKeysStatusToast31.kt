/*
 * Shows the WiFi connection and keys notification's whole string form in a long toast, using the
 * fragment's context, which requireContext needs to be attached.
 */
package com.zalnorel.cbygekit.debug.ui

import android.widget.Toast
import com.zalnorel.cbygekit.services.devices.model.notification.WifiConnectionAndKeysStatusNotification

class WifiKeysStatusToast31(private val fragment: CoreDebugDevicesFragment) : (WifiConnectionAndKeysStatusNotification) -> Unit {
    override fun invoke(notification: WifiConnectionAndKeysStatusNotification) {
        Toast.makeText(fragment.requireContext(), "$notification", Toast.LENGTH_LONG).show()
    }
}
