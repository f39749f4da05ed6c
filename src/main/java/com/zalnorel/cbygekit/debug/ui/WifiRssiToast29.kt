/*
 * Shows the string form of the notification's wifiRssiAndIp value in a long toast, using the
 * fragment's context from requireContext.
 */
package com.zalnorel.cbygekit.debug.ui

import android.widget.Toast
import com.zalnorel.cbygekit.services.devices.model.notification.WifiRssiAndIpNotification

class WifiRssiToast29(private val fragment: CoreDebugDevicesFragment) : (WifiRssiAndIpNotification) -> Unit {
    override fun invoke(notification: WifiRssiAndIpNotification) {
        Toast.makeText(fragment.requireContext(), notification.wifiRssiAndIp.toString(), Toast.LENGTH_LONG).show()
    }
}
