/*
 * Pairs a light ring indicator mode with whether it is currently selected.
 */
package com.selrono.oneapp.devices.settings.lightringindicator

import com.selrono.oneapp.domain.devices.model.LightRingIndicatorMode

data class IndicatorSelection(
        val mode: LightRingIndicatorMode,
        val selected: Boolean
)
