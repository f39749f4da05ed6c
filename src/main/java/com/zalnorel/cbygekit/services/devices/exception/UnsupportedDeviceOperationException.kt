package com.zalnorel.cbygekit.services.devices.exception

/**
 * Thrown when a user of the `Device` object tries to execute the operation that is not registered as supported by the device.
 */
class UnsupportedDeviceOperationException(message: String) : DeviceOperationException(message)
