/*
 * On/off power state whose code is its ordinal: OFF is 0 and ON is 1.
 */
package com.zalnorel.cbygekit.foundation.model

enum class PowerState {
    OFF,
    ON;

    val code get() = ordinal

    companion object {
        fun from(value: Boolean) = if (value) ON else OFF
    }
}
