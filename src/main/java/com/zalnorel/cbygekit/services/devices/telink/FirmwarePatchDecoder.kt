package com.zalnorel.cbygekit.services.devices.telink

import com.zalnorel.cbygekit.foundation.Utilities

/**
 * Decodes a copy of the firmware patch characteristic value into a string via
 * [Utilities.getStringFromUByte].
 */
internal object FirmwarePatchDecoder : (ByteArray) -> String {
    /**
     * Each byte keeps its bits and is read as unsigned, so -1 becomes 255.
     */
    override fun invoke(data: ByteArray): String =
        Utilities.getStringFromUByte(data.toUByteArray())
}
