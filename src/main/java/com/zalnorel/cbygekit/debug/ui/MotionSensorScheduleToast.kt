/*
 * Shows the whole motion sensor schedule notification, rendered through its string form, as a long
 * toast in the fragment's context.
 */
package com.zalnorel.cbygekit.debug.ui

import android.widget.Toast
import com.zalnorel.cbygekit.services.devices.model.notification.MotionSensorScheduleNotification

internal class MotionSensorScheduleToast(private val fragment: CoreDebugDevicesFragment) :
	(MotionSensorScheduleNotification) -> Unit {
	override fun invoke(notification: MotionSensorScheduleNotification) {
		Toast.makeText(fragment.requireContext(), "$notification", Toast.LENGTH_LONG).show()
	}
}
