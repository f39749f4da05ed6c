/*
 * Shows a long toast with the string form of a mesh status notification; requireContext throws if
 * the fragment is detached.
 */
package com.zalnorel.cbygekit.debug.ui

import android.widget.Toast
import com.zalnorel.cbygekit.services.devices.model.notification.MeshStatusNotification

internal class HubMeshStatusToast(private val fragment: CoreDebugDevicesFragment) {
    operator fun invoke(notification: MeshStatusNotification) {
        Toast.makeText(fragment.requireContext(), "Result: $notification", Toast.LENGTH_LONG).show()
    }
}
