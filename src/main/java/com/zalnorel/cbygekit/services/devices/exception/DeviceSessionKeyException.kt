package com.zalnorel.cbygekit.services.devices.exception

/**
 * Thrown when no session key can be had from a device.
 */
open class DeviceSessionKeyException(message: String, cause: Throwable? = null) : DeviceOperationException(message, cause)
