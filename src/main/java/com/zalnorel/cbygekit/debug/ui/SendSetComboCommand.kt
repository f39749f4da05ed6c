/*
 * Sends the i-th SetComboCommand to the mesh controller of the item's device, logging before and
 * after with the elapsed wall-clock milliseconds.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.foundation.model.PowerState
import com.zalnorel.cbygekit.services.devices.command.SetComboCommand

import kotlinx.coroutines.CoroutineScope

private class SendSetComboCommand(
	private val i: Int,
	private val fragment: CoreDebugDevicesFragment,
	private val item: CoreDebugDevicesFragment.DeviceItem
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		CoreDebugDevicesFragment.log.e("Sending command #$i...")
		val start = System.currentTimeMillis()
		val deviceId = item.deviceId
		val controller = fragment.getBleMeshDeviceController(deviceId)
		// Odd i passes true to PowerState.from and even i passes false, and the second argument is
		// i * 4, so i = 3 gives true and 12.
		val command = SetComboCommand(PowerState.from(i % 2 == 1), i * 4, null)
		controller.sendCommand(command)
		// The elapsed time includes however long sendCommand suspends.
		val elapsed = System.currentTimeMillis() - start
		CoreDebugDevicesFragment.log.e("Command #$i has been sent - ${elapsed}ms")
	}
}
