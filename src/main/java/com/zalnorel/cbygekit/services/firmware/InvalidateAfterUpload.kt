/*
 * Records a newly uploaded firmware version in the device's state manager, then waits 700 ms
 * before invalidating the repository's cached current version.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.firmware.model.FirmwareVersion
import kotlinx.coroutines.delay

internal suspend fun invalidateAfterUpload(
	firmwareService: FirmwareServiceDefault,
	device: DeviceModel,
	version: FirmwareVersion,
) {
	val stateManager = firmwareService.deviceService.getDeviceStateManager(device.id)
	stateManager.onFirmwareVersionReceived(version)
	// Wait briefly before invalidating the cached current version.
	delay(700L)
	// The cache is keyed by the device's MAC, while the state manager is looked up by device id.
	firmwareService.firmwareRepository.invalidateCurrentVersion(device.mac)
}
