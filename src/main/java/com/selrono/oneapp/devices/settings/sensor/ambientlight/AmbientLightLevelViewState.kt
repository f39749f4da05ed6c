/*
 * Holds the ambient-light level screen state: the chosen level, null by default, and a loading
 * flag.
 */
package com.selrono.oneapp.devices.settings.sensor.ambientlight

import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.domain.devices.model.AmbientLightLevel

data class AmbientLightLevelViewState(
        val selectedLevel: AmbientLightLevel? = null,
        val loading: Boolean = false
): BaseViewState
