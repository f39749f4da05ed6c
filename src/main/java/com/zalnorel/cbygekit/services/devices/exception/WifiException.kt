/*
 * Nested subclasses let callers tell WiFi failures apart by type.
 */
package com.zalnorel.cbygekit.services.devices.exception

/**
 * Thrown during WiFi provision or device control.
 */
open class WifiException : Exception {
    constructor() : super()
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)

    class WrongPassword : WifiException()

    class ConnectionFailed : WifiException()

    class SsidNotFound : WifiException()

    /**
     * Wraps the failing command error, exposed as this exception's cause.
     */
    class SendCommandFailed(override val cause: DeviceCommandException) : WifiException()

    /**
     * Message comes from the override, not the superclass constructor.
     */
    class UnknownError(override val message: String) : WifiException()
}
