package com.zalnorel.cbygekit.services.devices.model.notification

import com.zalnorel.cbygekit.services.devices.exception.DeviceNotificationException

/**
 * A joiner that allows to join parts of a multipart notification.
 */
interface MultipartNotificationJoiner {
    /**
     * Checks if all parts of the complex notification were received.
     */
    val isComplete: Boolean

    /**
     * Joins part of a complex notification with other parts.
     *
     * @return True if the given part was correctly consumed by the joiner.
     */
    fun onNotification(notification: MultipartNotification): Boolean;

    @Throws(DeviceNotificationException::class)
    fun assembleResultNotification(): StatusNotification;
}
