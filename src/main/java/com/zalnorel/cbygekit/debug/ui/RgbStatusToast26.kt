/*
 * Shows a long toast reading "RGB: " and then the RGB notification's state, using the fragment's
 * context from requireContext.
 */
package com.zalnorel.cbygekit.debug.ui

import android.widget.Toast
import com.zalnorel.cbygekit.services.devices.model.notification.RGBStatusNotification

internal class RgbStatusToast26(private val fragment: CoreDebugDevicesFragment) : (RGBStatusNotification) -> Unit {
    override fun invoke(notification: RGBStatusNotification) {
        Toast.makeText(fragment.requireContext(), "RGB: ${notification.state}", Toast.LENGTH_LONG).show()
    }
}
