package com.zalnorel.cbygekit.services.devices.exception

/**
 * Thrown when the command is valid but fails during the execution.
 */
open class DeviceCommandException(message: String, cause: Throwable? = null) : DeviceOperationException(message, cause)
