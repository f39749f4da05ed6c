/*
 * Checks that a changed item for one slot keeps its start time between the start times of the
 * neighbouring slots' items. The pair's first half names the slot and the new item, and the second
 * is the schedule searched for neighbours through slot.previous and slot.next. Any failure,
 * including a missing neighbour, yields MotionSensorScheduleOverlapped.
 */
package com.zalnorel.cbygekit.foundation.validation

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.isBetween
import com.zalnorel.cbygekit.product.SensorSchedule2
import com.zalnorel.cbygekit.util.ok
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import kotlin.Pair

object GESensorSchedule2ChangeValidator : Validator<Pair<SensorSchedule2.Pair, SensorSchedule2>> {
    override fun validate(param: Pair<SensorSchedule2.Pair, SensorSchedule2>): Result<Unit, GEError> {
        if (!isValid(param)) {
            return Err(
                GEError(GEErrorCode.MotionSensorScheduleOverlapped)
            )
        }

        return ok
    }

    private fun isValid(
        param: Pair<SensorSchedule2.Pair, SensorSchedule2>
    ): Boolean {
        // Prepare previous item time.
        val previousTime = param.second.items[param.first.slot.previous]?.startTime ?: return false
        // Prepare next item time.
        val nextTime = param.second.items[param.first.slot.next]?.startTime ?: return false

        // Only the new start time is compared, and whether the range ends count is decided by
        // isBetween.
        return param.first.item.startTime.isBetween(previousTime, nextTime)
    }
}
