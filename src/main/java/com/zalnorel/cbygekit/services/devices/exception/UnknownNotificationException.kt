package com.zalnorel.cbygekit.services.devices.exception

/**
 * Thrown when a device object receives a notification that hasn't been registered.
 */
class UnknownNotificationException(override val message: String) : DeviceException()
