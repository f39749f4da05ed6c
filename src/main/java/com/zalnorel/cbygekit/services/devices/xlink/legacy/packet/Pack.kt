/*
 * Serializes primitives, arrays and Packable values into one little-endian byte array, writing
 * them in argument order. The sizes of all fields are summed first, so the buffer is allocated at
 * its exact length before any field is written.
 */
package com.zalnorel.cbygekit.services.devices.xlink.legacy.packet

import com.zalnorel.cbygekit.services.devices.xlink.legacy.toByte

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Packs a variable number of fields into a byte array using little endian notation.
 */
fun pack(vararg fields: Any): ByteArray {
    // Packable.pack() runs here and again in putField, so it must return the same length both
    // times or the buffer overflows. An unsupported type throws here, before anything is written.
    // For example, pack(1.toShort(), 2) gives six bytes: 01 00 02 00 00 00.
    var buffer = ByteBuffer.allocate(fields.sumOf { byteSizeOf(it) }).order(ByteOrder.LITTLE_ENDIAN)
    for (field in fields) {
        // putField returns the same buffer it was given, so this reassignment only keeps the write
        // position moving.
        buffer = putField(field, buffer)
    }
    return buffer.array()
}

private fun byteSizeOf(field: Any): Int = when (field) {
    is Byte, is Boolean -> 1
    is Short -> 2
    is Int -> 4
    is Long -> 8
    is ByteArray -> field.size
    is IntArray -> 4 * field.size
    is Packable -> field.pack().size
    else -> throw IllegalArgumentException(
            "byteSizeOf: invalid arg or missing case for type of field=$field class=${field::class}"
    )
}

private fun putField(field: Any, buffer: ByteBuffer): ByteBuffer = when (field) {
    is Byte -> buffer.apply { put(field) }
    is Boolean -> buffer.apply { put(field.toByte()) }
    is Short -> buffer.apply { putShort(field) }
    is Int -> buffer.apply { putInt(field) }
    is Long -> buffer.apply { putLong(field) }
    is ByteArray -> buffer.apply { put(field) }
    is IntArray -> buffer.apply {
        // Each element takes four little-endian bytes, so intArrayOf(1) writes 01 00 00 00.
        for (i in field) {
            putInt(i)
        }
    }
    is Packable -> buffer.apply { put(field.pack()) }
    else -> throw IllegalArgumentException(
            "putField: invalid arg or missing case for type of field=$field class=${field::class}"
    )
}
