/*
 * Converts bytes to lowercase hex, two characters per byte, high nibble first; an empty array
 * gives an empty string.
 */
package com.selrono.oneapp.common.extensions

private val HEX_CHAR_ARRAY = "0123456789abcdef".toCharArray()

fun ByteArray.toHexString(): String {
    val result = StringBuilder(size * 2)
    asIterable().forEach {
        // Masking maps negative bytes into 0..255, so -1 becomes 255, which is written as "ff".
        val index = it.toInt() and 0xff
        result.apply {
            append(HEX_CHAR_ARRAY[index ushr 4])
            append(HEX_CHAR_ARRAY[index and 0x0f])
        }
    }
    return result.toString()
}
