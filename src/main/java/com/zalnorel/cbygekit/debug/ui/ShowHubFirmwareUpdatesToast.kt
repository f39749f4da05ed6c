/*
 * A function object that shows a hub firmware updates notification's string form as a long Toast
 * in the fragment's context.
 */
package com.zalnorel.cbygekit.debug.ui

import android.widget.Toast
import com.zalnorel.cbygekit.services.devices.model.notification.HubFirmwareUpdatesNotification

private class ShowHubFirmwareUpdatesToast(private val coreDebugDevicesFragment: CoreDebugDevicesFragment) : (HubFirmwareUpdatesNotification) -> Unit {
    override fun invoke(notification: HubFirmwareUpdatesNotification) {
        // requireContext throws if the fragment is not attached.
        Toast.makeText(coreDebugDevicesFragment.requireContext(),"$notification", Toast.LENGTH_LONG).show()
    }
}
