/*
 * Shows each group notification's group ids in a long toast; calling it while the fragment is
 * detached makes requireContext throw.
 */
package com.zalnorel.cbygekit.debug.ui

import android.widget.Toast
import com.zalnorel.cbygekit.services.devices.model.notification.DeviceGroupNotification

private class GroupIdsToast2(private val fragment: CoreDebugDevicesFragment) :
	(DeviceGroupNotification) -> Unit {
	override fun invoke(notification: DeviceGroupNotification) {
		Toast.makeText(fragment.requireContext(), "Groups: ${notification.groupIds}", Toast.LENGTH_LONG)
			.show()
	}
}
