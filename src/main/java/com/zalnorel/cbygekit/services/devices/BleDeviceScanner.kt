package com.zalnorel.cbygekit.services.devices

/**
 * Little-endian: [0x01, 0x02] gives 0x0201 = 513; empty gives 0.
 */
private fun byteArrayToInt(bytes: ByteArray): Int {
    var result = 0
    var bit = 0
    for (byte in bytes) {
        // bytes are signed, but we need an unsigned value, so we mask off the sign extension
        result = result or ((byte.toInt() and 0xFF) shl bit)
        // every byte is one octet size or 8 bits
        bit += 8
    }
    return result
}
