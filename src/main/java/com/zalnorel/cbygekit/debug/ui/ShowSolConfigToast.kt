/*
 * A function object that shows a Sol config notification, prefixed with "Result: ", as a long
 * Toast.
 */
package com.zalnorel.cbygekit.debug.ui

import android.widget.Toast
import com.zalnorel.cbygekit.services.devices.model.notification.SolConfigNotification

private class ShowSolConfigToast(private val coreDebugDevicesFragment: CoreDebugDevicesFragment) : (SolConfigNotification) -> Unit {
    override fun invoke(notification: SolConfigNotification) {
        // requireContext throws when the fragment is detached.
        Toast.makeText(coreDebugDevicesFragment.requireContext(),"Result: $notification", Toast.LENGTH_LONG).show()
    }
}
