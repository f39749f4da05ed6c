package com.zalnorel.cbygekit.foundation.xlink

import com.zalnorel.cbygekit.util.DataBytes

/**
 * messageId is Int here; the listener callbacks report it as Short, read as unsigned.
 */
data class PipeDataReceivedNotification(
    val xDeviceId: Int,
    val data: DataBytes,
    val messageId: Int,
    val isSync: Boolean,
) : EventNotification()
