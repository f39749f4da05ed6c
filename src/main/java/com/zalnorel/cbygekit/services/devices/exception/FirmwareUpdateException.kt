package com.zalnorel.cbygekit.services.devices.exception

/**
 * Thrown when the firmware update fails during the firmware update process.
 */
class FirmwareUpdateException(val error: FirmwareUpdateError) : DeviceException("Firmware update failed: $error")
