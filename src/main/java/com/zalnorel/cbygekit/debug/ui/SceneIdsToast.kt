/*
 * Shows the scene ids of each scene notification as a long toast; requireContext throws if the
 * fragment is detached.
 */
package com.zalnorel.cbygekit.debug.ui

import android.widget.Toast
import com.zalnorel.cbygekit.services.devices.model.notification.DeviceSceneNotification

private class SceneIdsToast(private val fragment: CoreDebugDevicesFragment) :
	(DeviceSceneNotification) -> Unit {
	override fun invoke(notification: DeviceSceneNotification) {
		Toast.makeText(fragment.requireContext(), "Scenes: ${notification.sceneIds}", Toast.LENGTH_LONG).show()
	}
}
