package com.zalnorel.cbygekit.util

/**
 * Declared from most to least urgent, so ordinal follows that order.
 */
internal enum class Priority {
    URGENT,
    HIGH,
    DEFAULT,
    LOW
}
