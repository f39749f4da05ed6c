/*
 * Base type for scanner failures; it extends Exception directly, outside the DeviceException
 * hierarchy.
 */
package com.zalnorel.cbygekit.services.devices.exception

/**
 * Thrown by the scanner.
 */
open class DeviceScannerException : Exception {
    constructor() : super()
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
}
