/*
 * Holds the chosen period, null until known, and whether a save runs.
 */
package com.selrono.oneapp.devices.settings.motion.deactivation

import com.selrono.oneapp.BaseViewState
import java.time.Duration

data class DeactivationPeriodViewState(
    val selectedPeriod: Duration? = null,
    val loading: Boolean = false
) : BaseViewState
