/*
 * Open subtype of DeviceCommandException, so handlers for command failures also catch it.
 */
package com.zalnorel.cbygekit.services.devices.exception

open class UnrecoverableDeviceCommandException(message: String,
                                          cause: Throwable? = null)
    : DeviceCommandException(message, cause)
