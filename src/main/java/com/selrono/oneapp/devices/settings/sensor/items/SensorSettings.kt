/*
 * Defines the row types of the sensor settings list that SensorSettingsMapper builds in order.
 * Every row except the header carries a restricted flag and is marked as needing dividers and
 * padding.
 */
package com.selrono.oneapp.devices.settings.sensor.items

import com.selrono.oneapp.devices.settings.NeedDividerBetween
import com.selrono.oneapp.devices.settings.NeedsPadding
import com.selrono.oneapp.devices.settings.items.Restrictable
import com.selrono.oneapp.domain.devices.model.AmbientLightLevel
import com.selrono.oneapp.domain.devices.model.MotionSensitivityLevel

sealed class SensorSettings {

    data class MotionSensorItem(val checked: Boolean, override val restricted: Boolean): SensorSettings(), NeedDividerBetween, NeedsPadding, Restrictable
    /**
     * The mapper sets restricted to true here whenever the motion toggle is off, not only when the
     * setting itself is restricted.
     */
    data class MotionSensitivityItem(val sensitivity: MotionSensitivityLevel, override val restricted: Boolean): SensorSettings(), NeedDividerBetween, NeedsPadding, Restrictable

    data class AmbientLightItem(val checked: Boolean, override val restricted: Boolean): SensorSettings(), NeedDividerBetween, NeedsPadding, Restrictable
    data class AmbientLightLevelItem(val level: AmbientLightLevel, override val restricted: Boolean): SensorSettings(), NeedDividerBetween, NeedsPadding, Restrictable

    /**
     * Header rows carry no restricted flag, and their only Type labels the ambient-light threshold
     * group.
     */
    data class HeaderItem(val type: Type): SensorSettings() {
        enum class Type {
            AmbientLightThreshold
        }
    }
}
