/*
 * Shows a long toast reading "Version: " and then the notification's firmware version, using the
 * fragment's context, which requireContext needs to be attached.
 */
package com.zalnorel.cbygekit.debug.ui

import android.widget.Toast
import com.zalnorel.cbygekit.services.devices.model.notification.FirmwareVersionNotification

class FirmwareVersionToast20(private val fragment: CoreDebugDevicesFragment) : (FirmwareVersionNotification) -> Unit {
    override fun invoke(notification: FirmwareVersionNotification) {
        Toast.makeText(fragment.requireContext(), "Version: ${notification.firmwareVersion}", Toast.LENGTH_LONG).show()
    }
}
