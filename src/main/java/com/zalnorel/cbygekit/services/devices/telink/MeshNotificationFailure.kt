package com.zalnorel.cbygekit.services.devices.telink

import com.zalnorel.cbygekit.services.devices.exception.DeviceOperationException

/**
 * Creates the exception for a failure to enable mesh notifications.
 *
 * Returns [DeviceOperationException] based on [status].
 */
private val MeshNotificationFailure: (status: Int) -> Exception = { status ->
    DeviceOperationException("Can't enable mesh notifications. Status = $status")
}
