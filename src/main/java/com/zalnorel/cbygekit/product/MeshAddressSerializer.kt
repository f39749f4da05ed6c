/*
 * Serializes a MeshAddress as a single integer primitive, so an encoded address appears as its
 * numeric value rather than as an object with fields.
 */
package com.zalnorel.cbygekit.product

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object MeshAddressSerializer : KSerializer<MeshAddress> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.zalnorel.cbygekit.product.MeshAddress", PrimitiveKind.INT)

    /**
     * toUShort keeps only the low 16 bits of the decoded int, so 65537 decodes to address 1; no
     * range check is made here.
     */
    override fun deserialize(decoder: Decoder): MeshAddress = MeshAddress(decoder.decodeInt().toUShort())
    override fun serialize(encoder: Encoder, value: MeshAddress) = encoder.encodeInt(value.address.toInt())
}
