/*
 * Open base exception for firmware errors, with the same three constructors as Exception.
 */
package com.zalnorel.cbygekit.services.firmware

open class FirmwareException : Exception {
    constructor() : super()
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
}
