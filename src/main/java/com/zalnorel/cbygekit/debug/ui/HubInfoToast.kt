/*
 * Shows a long toast with the string form of a hub info notification, using the fragment's
 * context.
 */
package com.zalnorel.cbygekit.debug.ui

import android.widget.Toast
import com.zalnorel.cbygekit.services.devices.model.notification.HubInfoNotification

internal class HubInfoToast(private val fragment: CoreDebugDevicesFragment) {
    operator fun invoke(notification: HubInfoNotification) {
        Toast.makeText(fragment.requireContext(), "Result: $notification", Toast.LENGTH_LONG).show()
    }
}
