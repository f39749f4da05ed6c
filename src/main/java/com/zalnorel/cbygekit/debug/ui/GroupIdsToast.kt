/*
 * Shows the group ids of each group notification as a long toast; requireContext throws if the
 * fragment is not attached when called.
 */
package com.zalnorel.cbygekit.debug.ui

import android.widget.Toast
import com.zalnorel.cbygekit.services.devices.model.notification.DeviceGroupNotification

private class GroupIdsToast(private val fragment: CoreDebugDevicesFragment) : (DeviceGroupNotification) -> Unit {
	override fun invoke(notification: DeviceGroupNotification) {
		Toast.makeText(fragment.requireContext(), "Groups: ${notification.groupIds}", Toast.LENGTH_LONG).show()
	}
}
