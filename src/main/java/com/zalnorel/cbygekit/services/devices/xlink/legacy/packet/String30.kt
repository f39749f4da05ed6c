/*
 * Keeps text as a fixed 30-byte array, compared and hashed by content. Input is copied in and
 * copies are handed out.
 */
package com.zalnorel.cbygekit.services.devices.xlink.legacy.packet

import com.zalnorel.cbygekit.services.devices.xlink.legacy.toUTF8String

class String30 private constructor(private val values: ByteArray) {

    val array: ByteArray get() = values.copyOf()

    override fun toString() = "String30(\"${array.toUTF8String()}\")"

    override fun equals(other: Any?) = other is String30 && values.contentEquals(other.values)

    override fun hashCode() = values.contentHashCode()

    companion object {
        const val MAX_LENGTH = 30

        fun from(string: String): String30 = from(*string.toByteArray().copyOf(string.toByteArray().size))

        // copyOf cuts longer input to 30 bytes and pads shorter input with zero bytes, so three
        // bytes become those three followed by 27 zeros.
        fun from(vararg bytes: Byte): String30 = String30(bytes.copyOf(MAX_LENGTH))
    }
}
