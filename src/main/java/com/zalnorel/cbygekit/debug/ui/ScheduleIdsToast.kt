/*
 * Shows an automation notification's schedule ids as a long toast; it needs the fragment attached,
 * or requireContext throws.
 */
package com.zalnorel.cbygekit.debug.ui

import android.widget.Toast
import com.zalnorel.cbygekit.services.devices.model.notification.AutomationNotification

private class ScheduleIdsToast(private val fragment: CoreDebugDevicesFragment) :
	(AutomationNotification) -> Unit {
	override fun invoke(notification: AutomationNotification) {
		Toast.makeText(
			fragment.requireContext(),
			"Schedules: ${notification.scheduleIds}",
			Toast.LENGTH_LONG
		).show()
	}
}
