/*
 * Notification kinds, written as lowercase strings; unknown input decodes to UNKNOWN.
 */
package com.zalnorel.cbygekit.foundation.xlink

import kotlinx.serialization.Serializable

@Serializable(with = NotificationTypeSerializer::class)
enum class NotificationType {
    UNKNOWN,
    INFO,
    PROP,
    ONLINE,
    OFFLINE,
}
