package com.selrono.oneapp.domain.devices.model

/**
 * FanRunStatus represents whether the fan is running (on or off)
 */
enum class FanRunStatus {
    /**
     * Only two states; there is no value for an unknown status.
     */
    On, Off
}
