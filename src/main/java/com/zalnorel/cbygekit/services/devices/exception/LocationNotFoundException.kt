package com.zalnorel.cbygekit.services.devices.exception

/**
 * Thrown when the location of a device is not known.
 */
open class LocationNotFoundException(message: String, cause: Throwable? = null) : DeviceOperationException(message, cause)
