/*
 * A suspending callback that logs each color state it receives at error level through the
 * fragment's shared logger, tagged with the device id and item type.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.services.devices.DeviceStateManager
import com.zalnorel.cbygekit.services.devices.model.DeviceId

private class ColorStateLogger(
	private val deviceId: DeviceId,
	private val item: CoreDebugDevicesFragment.DeviceItem
) : suspend (DeviceStateManager.ColorState) -> Unit {
	override suspend fun invoke(state: DeviceStateManager.ColorState) {
		CoreDebugDevicesFragment.log.e("Color state of $deviceId / ${item.type}: $state")
	}
}
