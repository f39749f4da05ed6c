/*
 * Enumerates light-ring indicator modes and filters them by device capability.
 */
package com.selrono.oneapp.domain.devices.model

enum class LightRingIndicatorMode {
    AlwaysOn,
    MotionEnabled,
    Off;

    companion object {
        /**
         * Without a motion sensor, MotionEnabled is dropped, leaving AlwaysOn then Off.
         */
        fun possibleTypes(hasMotionSensor: Boolean): List<LightRingIndicatorMode> {
            return if (hasMotionSensor) {
                listOf(AlwaysOn, MotionEnabled, Off)
            } else {
                listOf(AlwaysOn, Off)
            }
        }
    }
}
