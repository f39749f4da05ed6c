/*
 * Base for kotlinx.serialization serializers that store an enum as a single int. Subclasses supply
 * the decode and encode mappings, and deserialize and serialize simply route through them.
 */
package com.zalnorel.cbygekit.foundation.serializer

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

abstract class EnumToIntSerializer<T : Enum<T>>(clazz: KClass<T>) : KSerializer<T> {
    /**
     * The serial name includes the enum's simple name, for example EnumToIntSerializer<UserRole>,
     * so each subclass gets its own INT descriptor.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(EnumToIntSerializer::class.java.canonicalName + "<" + clazz.simpleName + ">", PrimitiveKind.INT)

    protected abstract fun decode(value: Int): T
    protected abstract fun encode(value: T): Int

    override fun deserialize(decoder: Decoder): T =
        decode(decoder.decodeInt())

    override fun serialize(encoder: Encoder, value: T) {
        encoder.encodeInt(encode(value))
    }
}
