/*
 * Shows a long toast reading "OTA: " and then the OTA update notification's status, using the
 * fragment's context from requireContext.
 */
package com.zalnorel.cbygekit.debug.ui

import android.widget.Toast
import com.zalnorel.cbygekit.services.devices.model.notification.OtaUpdateStatusNotification

internal class OtaStatusToast22(private val fragment: CoreDebugDevicesFragment) : (OtaUpdateStatusNotification) -> Unit {
    override fun invoke(notification: OtaUpdateStatusNotification) {
        Toast.makeText(fragment.requireContext(), "OTA: ${notification.status}", Toast.LENGTH_LONG).show()
    }
}
