/*
 * Reports a device command whose result timed out, naming the command by its description in the
 * message.
 */
package com.zalnorel.cbygekit.services.devices.exception

import com.zalnorel.cbygekit.services.devices.command.DeviceCommand
import com.zalnorel.cbygekit.services.devices.command.description

/**
 * Thrown when the command result has timed out.
 */
class DeviceCommandResultTimeoutException private constructor(message: String, val isResultEmpty: Boolean? = null, cause: Throwable? = null)
    : DeviceCommandException(message, cause) {
    /**
     * Puts the limit in milliseconds into the message; no cause is set.
     */
    constructor(command: DeviceCommand<*, *>, timeoutMillis: Long, isResultEmpty: Boolean? = null)
            : this("Command ${command.description()} result timed out after ${timeoutMillis}ms", isResultEmpty, null)

    /**
     * Leaves the duration out of the message and isResultEmpty null.
     */
    constructor(command: DeviceCommand<*, *>, cause: Throwable? = null)
            : this("Command ${command.description()} result timed out", null, cause)
}
