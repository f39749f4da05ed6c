package com.zalnorel.cbygekit.services.devices.xlink.legacy

/**
 * Byte conversions of the hub protocol. All multi-byte fields are little-endian, as Frame packs
 * them.
 */
object XlinkUtils {
    fun shortToByteArray(value: Short): ByteArray {
        val v = value.toInt()
        return byteArrayOf(v.toByte(), (v shr 8).toByte())
    }

    fun intToByteArray(value: Int): ByteArray =
        byteArrayOf(value.toByte(), (value shr 8).toByte(), (value shr 16).toByte(), (value shr 24).toByte())

    /** The first two bytes as an unsigned 16-bit value. */
    fun byteToShort(bytes: ByteArray): Int =
        (bytes[0].toInt() and 0xFF) or ((bytes[1].toInt() and 0xFF) shl 8)

    /** The first four bytes as an Int. */
    fun bytesToInt(bytes: ByteArray): Int =
        (bytes[0].toInt() and 0xFF) or
            ((bytes[1].toInt() and 0xFF) shl 8) or
            ((bytes[2].toInt() and 0xFF) shl 16) or
            ((bytes[3].toInt() and 0xFF) shl 24)

    /**
     * A fixed-size text field without its trailing zero padding; null when nothing is left.
     */
    fun getUsefulContent(bytes: ByteArray): ByteArray? {
        val end = bytes.indexOfFirst { it == 0.toByte() }.let { if (it < 0) bytes.size else it }
        return if (end == 0) null else bytes.copyOf(end)
    }
}
