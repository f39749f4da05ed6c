/*
 * Validates a whole sensor schedule: every ScheduleTimeSlot value must have an item, the summed
 * item lengths must be within 30 minutes of minsInDay, and each slot must end 0 to 5 minutes
 * before the next begins, in the ring MORNING, DAYTIME, EVENING, SLEEP and back to MORNING. Checks
 * run in that order and stop at the first failure, returning its GEError; passing all of them
 * returns ok.
 */
package com.zalnorel.cbygekit.foundation.validation

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.product.ScheduleTimeSlot
import com.zalnorel.cbygekit.product.SensorSchedule2
import com.zalnorel.cbygekit.util.ok
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import java.time.Duration
import java.time.LocalTime

object GESensorSchedule2Validator : Validator<SensorSchedule2> {
    /**
     * Allowed gap, in either direction, between the summed slot minutes and minsInDay.
     */
    private const val TIME_THRESHOLD_MINS = 30

    override fun validate(param: SensorSchedule2): Result<Unit, GEError> {
        if (!isAllSlotsPresent(param)) {
            return Err(
                GEError(
                    GEErrorCode.MotionSensorScheduleSlotMissing
                )
            )
        }

        // Summing per-item lengths gives the minutes covered; an item crossing midnight is counted
        // through minsBetween's wrap.
        val mins = param.items.values.map { minsBetween(it.startTime, it.endTime) }.sum()
        // Positive diff means uncovered minutes, negative means doubly covered ones; 1380 covered
        // gives 59, which reports holes.
        val diff = minsInDay() - mins

        if (diff > TIME_THRESHOLD_MINS) {
            return Err(
                GEError(
                    GEErrorCode.MotionSensorScheduleHolesFound
                )
            )
        }

        if (diff < -TIME_THRESHOLD_MINS) {
            return Err(
                GEError(
                    GEErrorCode.MotionSensorScheduleOverlapped
                )
            )
        }

        if (!isScheduleStartEndAligned(param)) {
            return Err(
                GEError(
                    GEErrorCode.MotionSensorScheduleStartEndNotAligned
                )
            )
        }

        return ok
    }

    /**
     * Set equality fails on any absent slot, so the lookups that follow in validate find an item
     * for each slot.
     */
    private fun isAllSlotsPresent(schedule: SensorSchedule2): Boolean {
        return schedule.items.keys == ScheduleTimeSlot.values().toSet()
    }

    private fun isScheduleStartEndAligned(schedule: SensorSchedule2): Boolean {
        // Any absent slot makes the schedule count as not aligned.
        val morningItem = schedule.items[ScheduleTimeSlot.MORNING] ?: return false
        val daytimeItem = schedule.items[ScheduleTimeSlot.DAYTIME] ?: return false
        val eveningItem = schedule.items[ScheduleTimeSlot.EVENING] ?: return false
        val sleepItem = schedule.items[ScheduleTimeSlot.SLEEP] ?: return false

        return isTimeAligned(morningItem.endTime, daytimeItem.startTime)
            && isTimeAligned(daytimeItem.endTime, eveningItem.startTime)
            && isTimeAligned(eveningItem.endTime, sleepItem.startTime)
            && isTimeAligned(sleepItem.endTime, morningItem.startTime)
    }

    private fun isTimeAligned(prevEnd: LocalTime, nextStart: LocalTime): Boolean {
        val rawDiff = Duration.between(prevEnd, nextStart).toMinutes()
        val diff = if (rawDiff < 0) rawDiff + Duration.ofDays(1).toMinutes() else rawDiff
        // The next start may come 0 to 5 minutes after the previous end. Across midnight, an end
        // of 23:58 and a start of 00:02 give -1436, which wraps to 4.
        return diff in 0..5
    }

    /**
     * For 22:00 to 06:00, Duration gives -960, and adding 1439 yields 479.
     */
    private fun minsBetween(start: LocalTime, end: LocalTime): Long {
        val diff = Duration.between(start, end).toMinutes()
        return if (diff < 0) {
            diff + minsInDay()
        } else {
            diff
        }
    }

    private fun minsInDay(): Long {
        // LocalTime.MAX is 23:59:59.999999999, so this truncates to 1439, not 1440.
        return Duration.between(LocalTime.MIN, LocalTime.MAX).toMinutes()
    }
}
