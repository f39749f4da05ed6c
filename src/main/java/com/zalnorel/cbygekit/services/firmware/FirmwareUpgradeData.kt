/*
 * Pairs a firmware byte array with its upgrade task response, and makes equality and hashing use
 * the array's contents rather than its identity.
 */
package com.zalnorel.cbygekit.services.firmware

internal data class FirmwareUpgradeData(
    val firmware: ByteArray,
    val response: FirmwareUpgradeTaskResponse,
) {
    // Arrays are compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FirmwareUpgradeData

        if (!firmware.contentEquals(other.firmware)) return false
        if (response != other.response) return false

        return true
    }

    override fun hashCode(): Int {
        // Multiplies the content hash by 31 before adding the response hash, so instances that
        // equals treats as equal also hash alike.
        return firmware.contentHashCode() * 31 + response.hashCode()
    }
}
