package com.zalnorel.cbygekit.foundation.model

import androidx.collection.ArrayMap

/**
 * Options that supplemental fan runs when enabled, in addition to standard automated fan operation.
 * See [FanRunTime] for a corresponding setting that controls how long the fan will remain on per
 * hour.
 */
enum class FanMode(internal val dataPointValue: Int) {
    /**
     * Turns off supplemental fan operation. The fan will still actively run based on requests to
     * heat and cool the house; however, the fan will not run at other times, even if otherwise
     * configured to run supplementally.
     */
    AUTO(0),

    /**
     * Enables supplemental fan operation. The fan will run according to the current
     * [FanRunTime] time period set, as well as all times it would run during normal automated
     * operation to heat and cool the house.
     */
    ON(1);

    /**
     * Runs for each constant as the enum loads, so a negative code fails at class initialisation.
     */
    init { require(dataPointValue >= 0) }

    companion object {
        @Suppress("NOTHING_TO_INLINE")
        internal inline fun byDataPointValueOrNull(value: Int): FanMode? =
            byDataPointValue[value]

        /**
         * Throws IllegalArgumentException for an unmapped value; use byDataPointValueOrNull to get
         * null instead.
         */
        internal fun byDataPointValue(value: Int): FanMode =
            requireNotNull(byDataPointValue[value]) { "Unknown ${FanMode::class.simpleName} value: $value" }

        /**
         * Built once from every constant; if two constants shared a code, the later one would win.
         */
        private val byDataPointValue: Map<Int, FanMode> =
            values().associateByTo(ArrayMap<Int, FanMode>()) { it.dataPointValue }
    }
}
