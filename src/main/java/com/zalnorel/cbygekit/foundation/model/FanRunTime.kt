package com.zalnorel.cbygekit.foundation.model

import androidx.collection.ArrayMap

/**
 * Options that supplemental fan runs when enabled, in addition to standard automated fan operation.
 * See [FanMode] for a corresponding setting that toggles supplemental fan operation.
 */
enum class FanRunTime(val dataPointValue: Int) {
    /**
     * Configures the thermostat to run the fan 0 minutes per hour when fan is in the on position.
     */
    RUN_0_MINUTES_PER_HOUR(0),

    /**
     * Configures the thermostat to run the fan for 15 minutes per hour when fan is in the on
     * position.
     */
    RUN_15_MINUTES_PER_HOUR(15),

    /**
     * Configures the thermostat to run the fan for 30 minutes per hour when fan is in the on
     * position.
     */
    RUN_30_MINUTES_PER_HOUR(30),

    /**
     * Configures the thermostat to run the fan for 45 minutes per hour when fan is in the on
     * position.
     */
    RUN_45_MINUTES_PER_HOUR(45),

    /**
     * Configures the thermostat to run the fan for 60 minutes per hour when fan is in the on
     * position.
     */
    RUN_60_MINUTES_PER_HOUR(60);

    /**
     * The data point value is the run time itself in minutes, so 45 maps to
     * RUN_45_MINUTES_PER_HOUR.
     */
    companion object {
        @Suppress("NOTHING_TO_INLINE")
        internal inline fun byDataPointValueOrNull(value: Int): FanRunTime? =
            byDataPointValue[value]

        /**
         * Only exact values 0, 15, 30, 45 and 60 resolve; for example, 20 throws
         * IllegalArgumentException rather than rounding.
         */
        internal fun byDataPointValue(value: Int): FanRunTime =
            requireNotNull(byDataPointValue[value]) { "Unknown ${FanRunTime::class.simpleName} value: $value" }

        private val byDataPointValue: Map<Int, FanRunTime> = values().associateByTo(ArrayMap<Int, FanRunTime>()) { it.dataPointValue }
    }
}
