/*
 * A device state part with three display flags, all true unless set otherwise.
 */
package com.zalnorel.cbygekit.product

import com.zalnorel.cbygekit.services.devices.DeviceStatePart

data class SolConfig(
        val showClock: Boolean = true,
        val showTimer: Boolean = true,
        val showMicPrivacyModeLight: Boolean = true
) : DeviceStatePart
