/*
 * Fan run state keyed by a non-negative integer, with lookups that turn that integer back into its
 * entry.
 */
package com.zalnorel.cbygekit.foundation.model

import androidx.collection.ArrayMap

/**
 * Run state of the fan.
 */
enum class FanRunMode(internal val dataPointValue: Int) {
    /**
     * The fan is not running.
     */
    OFF(0),

    /**
     * The fan is running.
     */
    RUNNING(1);

    init { require(dataPointValue >= 0) }

    companion object {
        @Suppress("NOTHING_TO_INLINE")
        internal inline fun byDataPointValueOrNull(value: Int): FanRunMode? =
            byDataPointValue[value]

        /**
         * An unmapped value such as 2 throws IllegalArgumentException, where
         * byDataPointValueOrNull returns null.
         */
        internal fun byDataPointValue(value: Int): FanRunMode =
            requireNotNull(byDataPointValue[value]) { "Unknown ${FanRunMode::class.simpleName} value: $value" }

        /**
         * Built once from every entry and keyed by dataPointValue.
         */
        private val byDataPointValue: Map<Int, FanRunMode> =
            values().associateByTo(ArrayMap<Int, FanRunMode>()) { it.dataPointValue }
    }
}
