/*
 * Rows of a timeout period selection list: one Header object, and Item rows that pair a Duration
 * with a selected flag.
 */
package com.selrono.oneapp.devices.settings.motion.timeout

import com.selrono.oneapp.devices.settings.NeedDividerBetween
import com.selrono.oneapp.devices.settings.NeedsPadding
import java.time.Duration

sealed class TimeoutPeriodSelection {
    object Header: TimeoutPeriodSelection(), NeedsPadding
    /**
     * As a data class, two Items are equal only when both period and selected match.
     */
    data class Item(val period: Duration, val selected: Boolean) : TimeoutPeriodSelection(), NeedDividerBetween, NeedsPadding
}
