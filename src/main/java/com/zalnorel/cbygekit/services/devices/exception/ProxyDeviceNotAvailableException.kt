package com.zalnorel.cbygekit.services.devices.exception

/**
 * Thrown when no proxy device is available to reach a device.
 */
open class ProxyDeviceNotAvailableException(message: String, cause: Throwable? = null) : DeviceOperationException(message, cause)
