/*
 * Pairs each LED indicator color with an integer code and resolves codes back to colors.
 */
package com.zalnorel.cbygekit.product

enum class LEDIndicatorColor(val code: Int) {
    WHITE(0x00), RED(0x01), GREEN(0x02), BLUE(0x03);

    companion object {
        fun fromCode(code: Int): LEDIndicatorColor {
            // The lookup scans all entries, and an unknown code such as 0x04 throws instead of
            // returning null.
            return values().find { it.code == code } ?: throw IllegalArgumentException("LEDIndicatorColor.fromCode code need to be one of the enum values ($code)")
        }
    }
}
