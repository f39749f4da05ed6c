/*
 * A suspending callback that logs every power state it is given at error level, tagged with the
 * device id and item type.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.foundation.model.PowerState
import com.zalnorel.cbygekit.services.devices.model.DeviceId

private class PowerStateLogger(
	private val deviceId: DeviceId,
	private val item: CoreDebugDevicesFragment.DeviceItem
) : suspend (PowerState) -> Unit {
	override suspend fun invoke(state: PowerState) {
		CoreDebugDevicesFragment.log.e("Power state of $deviceId / ${item.type}: $state")
	}
}
