/*
 * Four priority levels, declared from most to least urgent.
 */
package com.zalnorel.cbygekit.util

enum class Priority {
    URGENT,
    HIGH,
    DEFAULT,
    LOW
}
