package com.zalnorel.cbygekit.services.devices.exception

/**
 * Thrown when a device, or data needed to reach it, is not known.
 */
open class DeviceNotFoundException(message: String, cause: Throwable? = null) : DeviceOperationException(message, cause)
