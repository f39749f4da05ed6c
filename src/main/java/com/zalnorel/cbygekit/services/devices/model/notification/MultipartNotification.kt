package com.zalnorel.cbygekit.services.devices.model.notification

import com.zalnorel.cbygekit.util.DataBytes

/**
 * Part of notification split into several smaller messages.
 */
interface MultipartNotification {
    /**
     * A key that allows to tie multiple parts of the notification.
     */
    val key: Any

    /**
     * Sequence number of this part of the notification.
     */
    val sequence: Int

    /**
     * Data payload, stored in this part of the notification.
     */
    val payload: DataBytes;
}
