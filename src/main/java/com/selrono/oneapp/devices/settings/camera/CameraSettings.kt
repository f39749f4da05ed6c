/*
 * Models the rows of a camera settings list as a closed set of types, so a `when` over
 * CameraSettings can be checked for completeness. Every row except the header carries a restricted
 * flag and implements both NeedDividerBetween and Restrictable.
 */
package com.selrono.oneapp.devices.settings.camera

import com.selrono.oneapp.devices.settings.NeedDividerBetween
import com.selrono.oneapp.devices.settings.items.Restrictable
import com.selrono.oneapp.domain.devices.camera.IrNightVision
import com.selrono.oneapp.domain.devices.camera.VideoQuality

sealed class CameraSettings {
    /**
     * The header holds no state, so one shared object serves every list; it implements neither
     * interface.
     */
    object HeaderItem: CameraSettings()

    data class RecordAudioItem(
        val enabled: Boolean,
        override val restricted: Boolean
    ) : CameraSettings(), NeedDividerBetween, Restrictable

    data class LiveVideoQualityItem(
        val quality: VideoQuality,
        override val restricted: Boolean
    ) : CameraSettings(), NeedDividerBetween, Restrictable

    data class StatusLedItem(
        val enabled: Boolean,
        override val restricted: Boolean
    ) : CameraSettings(), NeedDividerBetween, Restrictable

    data class FlipVideoItem(
        val enabled: Boolean,
        override val restricted: Boolean
    ) : CameraSettings(), NeedDividerBetween, Restrictable

    data class TimeWatermarkItem(
        val enabled: Boolean,
        override val restricted: Boolean
    ) : CameraSettings(), NeedDividerBetween, Restrictable

    data class IrNightVisionItem(
        val irNightVision: IrNightVision,
        override val restricted: Boolean
    ) : CameraSettings(), NeedDividerBetween, Restrictable

    /**
     * Unlike the other rows, this one carries only the restricted flag and no setting value.
     */
    data class SdCardItem(
        override val restricted: Boolean
    ) : CameraSettings(), NeedDividerBetween, Restrictable
}
