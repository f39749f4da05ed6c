package com.selrono.oneapp.domain.notifications

/**
 * A push notification message.
 *
 * @property id the message ID.
 * @property type the message type.
 * @property data the message data.
 */
data class PushMessage(val id: String?, val type: String?, val data: Map<String, String>)
