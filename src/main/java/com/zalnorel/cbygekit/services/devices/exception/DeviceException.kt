package com.zalnorel.cbygekit.services.devices.exception

/**
 * A common ancestor of exceptions reported by the device object.
 */
open class DeviceException : Exception {
    constructor() : super()
    constructor(message: String) : super(message)
    /**
     * Requires a non-null cause; use the message-only form when there is none.
     */
    constructor(message: String, cause: Throwable) : super(message, cause)
}
