/*
 * Wraps bytes that are already serialized so pack() can embed them unchanged. Equality, hashing
 * and text use the array's content instead of its identity.
 */
package com.zalnorel.cbygekit.services.devices.xlink.legacy.packet

data class PrePacked(val bytes: ByteArray) : Packable {

    /**
     * Returns the held array itself, not a copy, so changing the result changes this instance.
     */
    override fun pack(): ByteArray = bytes

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PrePacked

        if (!bytes.contentEquals(other.bytes)) return false

        return true
    }

    override fun hashCode(): Int {
        return bytes.contentHashCode()
    }

    override fun toString(): String {
        return "PrePacked(bytes=${bytes.contentToString()})"
    }
}
