/*
 * Serializable id for a sensor schedule whose value must lie in 0..3.
 */
package com.zalnorel.cbygekit.services.groups

import kotlinx.serialization.Serializable

/**
 * Sensor Scheduled ID (0~3)
 */
@Serializable
public data class SensorScheduleId(public val value: Int) {
    init {
        // Any other value, such as 4 or -1, fails construction with IllegalArgumentException.
        require(value in VALUE_RANGE) { "Illegal SensorScheduleId value: $value" }
    }


    internal companion object {
        /**
         * Inclusive range: four valid values, 0 through 3.
         */
        val VALUE_RANGE = 0..3
    }
}
