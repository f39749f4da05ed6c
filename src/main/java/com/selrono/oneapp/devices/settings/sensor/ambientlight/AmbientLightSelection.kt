/*
 * Pairs an ambient-light level with whether that option is currently selected.
 */
package com.selrono.oneapp.devices.settings.sensor.ambientlight

import com.selrono.oneapp.domain.devices.model.AmbientLightLevel

data class AmbientLightSelection(val level: AmbientLightLevel, val selected: Boolean)
