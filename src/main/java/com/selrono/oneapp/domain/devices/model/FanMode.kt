package com.selrono.oneapp.domain.devices.model

/**
 * Represents valid fan modes of a device
 */
enum class FanMode {
    /**
     * Mode to run the fan constantly
     */
    ON,
    /**
     * Mode to run the fan automatically
     */
    AUTO
}
