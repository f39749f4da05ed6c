package com.selrono.oneapp.domain.devices.model

/**
 * FanSpeed represents all the possible fan speeds
 */
enum class FanSpeed {
    /**
     * Names step by 25 from 0 to 100; no numeric value is attached.
     */
    SPEED_0, SPEED_25, SPEED_50, SPEED_75, SPEED_100
}
