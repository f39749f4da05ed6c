/*
 * Wraps a colon-separated MAC address string that can only be built through parse. After trimming
 * whitespace, parse keeps a 17-character form as given and expands a 12-character bare form.
 */
package com.zalnorel.cbygekit.foundation.model

import kotlinx.serialization.Serializable

@Serializable
data class MacAddress private constructor(val value: String) {

    override fun toString() = value

    companion object {
        private val formatRegex by lazy { Regex("^([0-9A-F]{2}:){5}([0-9A-F]{2})\$") }
        /**
         * ZEROS and DUMMY are the two addresses that isNotValid rejects.
         */
        val ZEROS = MacAddress("00:00:00:00:00:00")
        val DUMMY = MacAddress("00:01:02:03:04:05")

        fun parse(value: String): MacAddress {
            val stripped = value.trim()
            return when (stripped.length) {
                17 -> MacAddress(stripped)
                // For example, " a1b2c3d4e5f6 " trims to 12 characters and becomes
                // "A1:B2:C3:D4:E5:F6".
                12 -> {
                    // Bare 12-digit form: uppercase and insert colons between octets
                    val uppercase = stripped.uppercase()
                    MacAddress("${uppercase[0]}${uppercase[1]}:${uppercase[2]}${uppercase[3]}:${uppercase[4]}${uppercase[5]}:${uppercase[6]}${uppercase[7]}:${uppercase[8]}${uppercase[9]}:${uppercase[10]}${uppercase[11]}")
                }
                else -> throw IllegalArgumentException("Illegal MAC length: $value")
            }
        }
    }
}
