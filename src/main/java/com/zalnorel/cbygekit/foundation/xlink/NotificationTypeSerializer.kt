/*
 * Maps NotificationType to and from a lowercase string, accepts any letter case on input and falls
 * back to UNKNOWN for names it does not recognise.
 */
package com.zalnorel.cbygekit.foundation.xlink

import java.util.Locale
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
object NotificationTypeSerializer : KSerializer<NotificationType> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.zalnorel.cbygekit.foundation.xlink.NotificationType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): NotificationType {
        val raw = decoder.decodeString()
        // Locale.ROOT keeps the case mapping independent of the device locale.
        val uppercase = raw.uppercase(Locale.ROOT)
        // Matching uses the uppercased input, so "Prop" and "PROP" both decode to PROP, while
        // "property" becomes UNKNOWN instead of raising an error.
        return NotificationType.values().find { it.name == uppercase } ?: NotificationType.UNKNOWN
    }

    override fun serialize(encoder: Encoder, value: NotificationType) {
        val lowercase = value.name.lowercase(Locale.ROOT)
        encoder.encodeString(lowercase)
    }

}
