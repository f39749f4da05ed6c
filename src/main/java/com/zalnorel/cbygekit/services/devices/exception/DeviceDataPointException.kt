package com.zalnorel.cbygekit.services.devices.exception

/**
 * Thrown when the data point is valid but fails during the execution.
 */
open class DeviceDataPointException(message: String, cause: Throwable? = null) : DeviceOperationException(message, cause)
