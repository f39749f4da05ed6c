package com.zalnorel.cbygekit.services.devices.exception

/**
 * Thrown when a device type doesn't support the requested connection or operation.
 */
open class UnsupportedDeviceTypeException(message: String, cause: Throwable? = null) : DeviceOperationException(message, cause)
