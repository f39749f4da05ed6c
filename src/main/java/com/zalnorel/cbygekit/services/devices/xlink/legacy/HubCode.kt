/*
 * Wire constants: the three direction flag bytes behind Frame.Direction, and vendor, source and
 * sequence byte arrays held as mutable global vars that any caller can replace.
 */
package com.zalnorel.cbygekit.services.devices.xlink.legacy

object HubCode {
    // Data serialization constants
    const val DOWN_FLAG: Byte = 0xF8.toByte()
    const val UP_FLAG: Byte = 0xF9.toByte()
    const val ACTIVE_FLAG: Byte = 0xFA.toByte()
    const val MAGIC_VERSION_NUMBER: Int = 0x00
    const val PAGINATION_TOTAL_UNKNOWN: Short = 0xFFFF.toShort()

    var VENDOR_ID = byteArrayOf(0x11.toByte(), 0x02.toByte())

    var SRC = ByteArray(2)
    var SEQUENCE_NO = ByteArray(3)
}
