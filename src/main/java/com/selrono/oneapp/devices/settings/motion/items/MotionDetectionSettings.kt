/*
 * Defines the rows of a motion detection settings list: two period rows, each holding a Duration
 * and a restricted flag, and one schedule-editing row. Every row takes the divider and padding
 * markers.
 */
package com.selrono.oneapp.devices.settings.motion.items

import com.selrono.oneapp.devices.settings.NeedDividerBetween
import com.selrono.oneapp.devices.settings.NeedsPadding
import com.selrono.oneapp.devices.settings.items.Restrictable

import java.time.Duration

sealed class MotionDetectionSettings {

    data class TimeoutPeriodItem(
        val period: Duration,
        override val restricted: Boolean
    ) : MotionDetectionSettings(), NeedDividerBetween, NeedsPadding, Restrictable

    data class DeactivationPeriodItem(
        val period: Duration,
        override val restricted: Boolean
    ) : MotionDetectionSettings(), NeedDividerBetween, NeedsPadding, Restrictable

    /**
     * The row is a single object because it carries no data, and it is not Restrictable.
     */
    object EditScheduleItem : MotionDetectionSettings(), NeedDividerBetween, NeedsPadding

}
