/*
 * Shows a long toast with the string form of a device time notification, using the fragment's
 * context.
 */
package com.zalnorel.cbygekit.debug.ui

import android.widget.Toast
import com.zalnorel.cbygekit.services.devices.model.notification.DeviceTimeNotification

internal class HubTimeToast(private val fragment: CoreDebugDevicesFragment) {
    operator fun invoke(notification: DeviceTimeNotification) {
        Toast.makeText(fragment.requireContext(), "Result: $notification", Toast.LENGTH_LONG).show()
    }
}
