/*
 * Bit shifts on UShort that stay within 16 bits, and conversion of a UShort to two bytes, high
 * byte first.
 */
package com.zalnorel.cbygekit.foundation

infix fun UShort.ushr(bitCount: Int): UShort = (this.toInt() and 0xffff ushr bitCount).toUShort()

/**
 * The result is cut to 16 bits, so 0x8001 shl 1 gives 0x0002.
 */
infix fun UShort.shl(bitCount: Int): UShort = (this.toInt() and 0xffff shl bitCount).toUShort()

fun UShort.toUByteArray(): UByteArray {
    val byte0: UByte = (this and 255u.toUShort()).toUByte()
    val byte1: UByte = ((this and 65280u.toUShort()) ushr 8).toUByte()
    // High byte first: 0x1234 becomes [0x12, 0x34].
    return ubyteArrayOf(byte1, byte0)
}

fun UShort.toByteArray(): ByteArray {
    return this.toUByteArray().toByteArray()
}
