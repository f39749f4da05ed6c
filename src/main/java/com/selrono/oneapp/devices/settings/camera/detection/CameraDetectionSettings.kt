/*
 * Models the rows of a camera detection settings list as a sealed set of immutable data classes,
 * so a when over CameraDetectionSettings can cover every row kind without an else branch. Every
 * row except HeaderItem implements NeedDividerBetween and NeedsPadding. All rows except HeaderItem
 * and DetectionScheduleItem also carry a restricted flag through Restrictable.
 */
package com.selrono.oneapp.devices.settings.camera.detection

import com.selrono.oneapp.devices.settings.NeedDividerBetween
import com.selrono.oneapp.devices.settings.NeedsPadding
import com.selrono.oneapp.devices.settings.items.Restrictable
import com.selrono.oneapp.domain.devices.model.MotionSensitivityLevel
import com.selrono.oneapp.domain.devices.model.NoiseSensitivityLevel

sealed class CameraDetectionSettings {
    data class HeaderItem(val type: Type) : CameraDetectionSettings() {
        enum class Type { Motion, Noise }
    }

    data class MotionDetectionItem(
        val enabled: Boolean,
        override val restricted: Boolean
    ) : CameraDetectionSettings(), NeedDividerBetween, NeedsPadding, Restrictable

    data class MotionDetectionSensitivityItem(
        val level: MotionSensitivityLevel,
        override val restricted: Boolean
    ) : CameraDetectionSettings(), NeedDividerBetween, NeedsPadding, Restrictable

    data class MotionDetectionZoneItem(
        override val restricted: Boolean
    ) : CameraDetectionSettings(), NeedDividerBetween, NeedsPadding, Restrictable

    data class NoiseDetectionItem(
        val enabled: Boolean,
        override val restricted: Boolean
    ) : CameraDetectionSettings(), NeedDividerBetween, NeedsPadding, Restrictable

    data class NoiseDetectionSensitivityItem(
        val level: NoiseSensitivityLevel,
        override val restricted: Boolean
    ) : CameraDetectionSettings(), NeedDividerBetween, NeedsPadding, Restrictable

    /**
     * Carries motionDetectionEnabled next to its own enabled flag, so both states travel in this
     * one value.
     */
    data class PeopleDetectionItem(
        val enabled: Boolean,
        val motionDetectionEnabled: Boolean,
        override val restricted: Boolean
    ) : CameraDetectionSettings(), NeedDividerBetween, NeedsPadding, Restrictable

    /**
     * Has no restricted flag, unlike the other setting rows, and count is an Int that nothing here
     * range-checks.
     */
    data class DetectionScheduleItem(val count: Int) : CameraDetectionSettings(), NeedDividerBetween, NeedsPadding
}
