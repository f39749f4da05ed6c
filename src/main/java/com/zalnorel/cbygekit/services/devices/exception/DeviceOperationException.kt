package com.zalnorel.cbygekit.services.devices.exception

/**
 * Thrown when an operation on a device fails.
 */
open class DeviceOperationException : DeviceException {
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable?) : super(message) {
        if (cause != null) initCause(cause)
    }
}
