/*
 * Sorts a signal-strength reading into one of four levels by fixed thresholds.
 */
package com.zalnorel.cbygekit.product

enum class RssiLevel {

    HIGH, MEDIUM, LOW, NOSIGNAL;

    companion object {

        /**
         * Example: -65 gives HIGH, -75 gives MEDIUM, and 0 or any positive value gives NOSIGNAL.
         */
        fun fromValue(rssi: Int) = when (rssi) {
            in -65 until 0 -> HIGH
            in -75 until -65 -> MEDIUM
            in Int.MIN_VALUE until -75 -> LOW
            else -> NOSIGNAL
        }
    }
}
