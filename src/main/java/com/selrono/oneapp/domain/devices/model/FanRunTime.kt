package com.selrono.oneapp.domain.devices.model

/**
 * FanRunTime represents valid values for the amount of minutes per hour a fan should run
 */
enum class FanRunTime(val value: Int) {
    RUN_0_MINUTES_PER_HOUR(0),
    RUN_15_MINUTES_PER_HOUR(15),
    RUN_30_MINUTES_PER_HOUR(30),
    RUN_45_MINUTES_PER_HOUR(45),
    RUN_60_MINUTES_PER_HOUR(60);

    companion object {
        /**
         * Maps minutes per hour to its constant, so 30 gives RUN_30_MINUTES_PER_HOUR. Any other
         * number, such as 20, throws IllegalArgumentException.
         */
        fun fromValue(value: Int): FanRunTime {
            val runTime = FanRunTime.values().firstOrNull {
                it.value == value
            }
            return runTime ?: throw IllegalArgumentException("Invalid time value for fan run time")
        }
    }
}
