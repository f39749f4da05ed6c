package com.zalnorel.cbygekit.services.devices.exception

/**
 * Thrown when a connection to a device can't be made.
 */
open class DeviceConnectionException(message: String, cause: Throwable? = null) : DeviceOperationException(message, cause)
