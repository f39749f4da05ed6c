package com.zalnorel.cbygekit.services.devices.exception

/**
 * Thrown when a subscribe or unsubscribe notification command fails.
 */
class DeviceNotificationException(message: String, cause: Throwable? = null) : DeviceOperationException(message, cause)
