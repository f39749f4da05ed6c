/*
 * Holds the chosen timeout period, null until picked or loaded, and whether a save is running.
 */
package com.selrono.oneapp.devices.settings.motion.timeout

import com.selrono.oneapp.BaseViewState
import java.time.Duration

data class TimeoutPeriodViewState(
    val selectedPeriod: Duration? = null,
    val loading: Boolean = false
) : BaseViewState
