/*
 * Pairs one of three inner-ring segment keys with its enabled flag.
 */
package com.selrono.oneapp.domain.devices.model

data class InnerRingSegment(
    val key: Key,
    val enabled: Boolean
) {
    enum class Key {
        PrivacyModeLight,
        ClockDisplay,
        TimerDisplay
    }
}
