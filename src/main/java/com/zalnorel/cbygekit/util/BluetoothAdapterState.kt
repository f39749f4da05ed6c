/*
 * Maps integer adapter state codes to enum values; byCode returns UNKNOWN for any code without a
 * matching entry.
 */
package com.zalnorel.cbygekit.util

enum class BluetoothAdapterState(private val code: Int) {
    UNKNOWN(0x00000000), OFF(0x0000000A), TURNING_ON(0x0000000B), ON(0x0000000C), TURNING_OFF(0x0000000D);

    companion object {
        fun byCode(code: Int) = valueByCode[code] ?: UNKNOWN

        private val valueByCode = values().associateBy { it.code }
    }
}
