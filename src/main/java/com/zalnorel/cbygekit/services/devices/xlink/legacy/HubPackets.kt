/*
 * Helpers for reading and converting packet fields. The ByteBuffer readers take a fixed number of
 * bytes and return them either as text cut at the first zero byte or as uppercase hex. The Byte,
 * Short and Int helpers widen values as unsigned numbers or convert them to and from booleans.
 */
package com.zalnorel.cbygekit.services.devices.xlink.legacy

import java.io.UnsupportedEncodingException
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets

val ByteBuffer.byte: Byte get() = get()

fun ByteBuffer.getString(size: Int): String = ByteArray(size).apply { get(this) }.toUTF8String()

fun ByteBuffer.getHexString(size: Int): String =
    ByteArray(size).apply { get(this) }.joinToString("") { "%02X".format(it) }

/**
 * Decodes only up to the first 0 byte, so bytes 41 42 00 43 give "AB"; with no 0 byte, the whole
 * array is decoded.
 */
fun ByteArray.toUTF8String(): String =
    String(this, 0, indexOf(0).takeIf { i -> i != -1 } ?: size, StandardCharsets.UTF_8)

fun ByteArray.toUTF8StringOrNull(): String? = try {
    toUTF8String()
} catch (e: UnsupportedEncodingException) {
    null
}

fun Byte.toUnsignedByte(): Byte = this

fun Byte.toUnsignedInt(): Int = toInt() and 0xFF

fun Byte.toBoolean(): Boolean = toInt() != 0

fun Boolean.toByte(): Byte = if (this) 1.toByte() else 0.toByte()


/**
 * Negative values wrap upward, so a short of -1 gives 65535.
 */
fun Short.toUnsignedInt(): Int = toInt().let { if (it < 0) it + 65536 else it }
fun Short.truncatedUnsignedInt(): Int = toUnsignedInt().let { it and 0xFF }

fun Int.toUnsignedInt(): Int = and(0xFF)

/** The low 8 bits, e.g. 0x1FF gives 0xFF. */
val Int.byte: Byte get() = toByte()
