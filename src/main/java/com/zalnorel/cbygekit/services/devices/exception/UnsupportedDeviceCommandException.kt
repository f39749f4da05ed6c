package com.zalnorel.cbygekit.services.devices.exception

/**
 * Thrown when the command is not registered as supported command.
 */
class UnsupportedDeviceCommandException(message: String) : DeviceCommandException(message)
