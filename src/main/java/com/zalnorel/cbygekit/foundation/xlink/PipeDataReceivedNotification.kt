package com.zalnorel.cbygekit.foundation.xlink

import com.zalnorel.cbygekit.util.DataBytes

/**
 * messageId is Int here, while the listener callbacks report it as Short.
 */
data class PipeDataReceivedNotification(
    val xDeviceId: Int,
    val data: DataBytes,
    val messageId: Int,
    val isSync: Boolean,
) : EventNotification()
