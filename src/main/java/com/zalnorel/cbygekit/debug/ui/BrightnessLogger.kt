/*
 * Logs each brightness value it is called with at error level, tagged with the device id and the
 * item's type.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.services.devices.model.DeviceId

private class BrightnessLogger(
	private val deviceId: DeviceId,
	private val item: CoreDebugDevicesFragment.DeviceItem
) : suspend (Int) -> Unit {
	override suspend fun invoke(brightness: Int) {
		CoreDebugDevicesFragment.log.e("Brightness of $deviceId / ${item.type}: $brightness")
	}
}
