/*
 * Models rows of a period list: one header, then items that each pair a Duration with a selected
 * flag. The marker interfaces request padding and dividers.
 */
package com.selrono.oneapp.devices.settings.motion.deactivation

import com.selrono.oneapp.devices.settings.NeedDividerBetween
import com.selrono.oneapp.devices.settings.NeedsPadding
import java.time.Duration

sealed class DeactivationPeriodSelection {
    object Header : DeactivationPeriodSelection(), NeedsPadding
    data class Item(val period: Duration, val selected: Boolean) : DeactivationPeriodSelection(), NeedDividerBetween, NeedsPadding
}
