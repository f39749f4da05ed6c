package com.zalnorel.cbygekit.services.devices.exception

/**
 * Thrown when the provided destination type is not supported.
 */
class UnsupportedCommandDestinationException(message: String) : DeviceCommandException(message)
