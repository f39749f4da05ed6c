/*
 * Shows a long toast with the string form of a mesh name and password notification, using the
 * fragment's required context.
 */
package com.zalnorel.cbygekit.debug.ui

import android.widget.Toast
import com.zalnorel.cbygekit.services.devices.model.notification.HubMeshNameAndPasswordNotification

internal class HubMeshNameAndPasswordToast(private val fragment: CoreDebugDevicesFragment) {
    operator fun invoke(notification: HubMeshNameAndPasswordNotification) {
        Toast.makeText(fragment.requireContext(), "Result: $notification", Toast.LENGTH_LONG).show()
    }
}
