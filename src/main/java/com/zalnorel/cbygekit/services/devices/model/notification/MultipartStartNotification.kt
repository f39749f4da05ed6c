package com.zalnorel.cbygekit.services.devices.model.notification

/**
 * Start part of a complex notification.
 */
interface MultipartStartNotification : MultipartNotification {
    /**
     * Number of the notification packet parts to receive to assemble the whole notification.
     */
    val partCount: Int;

    /**
     * Constructs a joiner that can consume remaining parts of the data.
     */
    fun createJoiner(): MultipartNotificationJoiner;
}
