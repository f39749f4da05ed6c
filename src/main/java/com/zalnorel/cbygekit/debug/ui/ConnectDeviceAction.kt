/*
 * A suspending action that, when invoked, calls connectAsync on the given BLE device controller.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.services.devices.controller.BleDeviceControllerInternal

private class ConnectDeviceAction(private val bleDeviceController: BleDeviceControllerInternal) :
	suspend () -> Unit {
	override suspend fun invoke() {
		bleDeviceController.connectAsync()
	}
}
