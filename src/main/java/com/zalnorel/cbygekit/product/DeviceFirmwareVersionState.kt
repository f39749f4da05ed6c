/*
 * Carries a device's current firmware version as a device state part.
 */
package com.zalnorel.cbygekit.product

import com.zalnorel.cbygekit.services.devices.DeviceStatePart
import com.zalnorel.cbygekit.services.firmware.model.FirmwareVersion

data class DeviceFirmwareVersionState(val currentVersion: FirmwareVersion) : DeviceStatePart
