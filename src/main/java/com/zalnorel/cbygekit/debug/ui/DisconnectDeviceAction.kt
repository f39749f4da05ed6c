/*
 * A suspending action that, when invoked, calls disconnectAsync on the given BLE device
 * controller, with nothing else.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.services.devices.controller.BleDeviceControllerInternal

internal class DisconnectDeviceAction(private val bleDeviceController: BleDeviceControllerInternal) :
	suspend () -> Unit {
	override suspend fun invoke() {
		bleDeviceController.disconnectAsync()
	}
}
