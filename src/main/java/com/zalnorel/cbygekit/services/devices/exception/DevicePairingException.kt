package com.zalnorel.cbygekit.services.devices.exception

/**
 * Thrown when a pairing command fails.
 */
class DevicePairingException(message: String, cause: Throwable? = null) : DeviceOperationException(message, cause)
