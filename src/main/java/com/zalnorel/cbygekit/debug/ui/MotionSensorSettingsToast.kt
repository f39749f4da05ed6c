/*
 * Shows each motion sensor settings notification, rendered through its string form, as a long
 * toast using the fragment's context.
 */
package com.zalnorel.cbygekit.debug.ui

import android.widget.Toast
import com.zalnorel.cbygekit.services.devices.model.notification.MotionSensorSettingsNotification

private class MotionSensorSettingsToast(private val fragment: CoreDebugDevicesFragment) :
	(MotionSensorSettingsNotification) -> Unit {
	override fun invoke(notification: MotionSensorSettingsNotification) {
		Toast.makeText(fragment.requireContext(), "$notification", Toast.LENGTH_LONG).show()
	}
}
