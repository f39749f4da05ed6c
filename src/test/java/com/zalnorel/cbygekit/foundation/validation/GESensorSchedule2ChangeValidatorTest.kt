/*
 * Checks schedule validation: a single slot's changed start must fall between its neighbours, a
 * slot may start at midnight right after the previous slot ends at 23:59, and each time slot
 * converts to a schedule id and back.
 */
package com.zalnorel.cbygekit.foundation.validation

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.product.ScheduleTimeSlot
import com.zalnorel.cbygekit.product.SensorSchedule2
import com.zalnorel.cbygekit.product.toScheduleId
import com.zalnorel.cbygekit.product.toScheduleTimeSlot
import java.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class GESensorSchedule2ChangeValidatorTest {
    /**
     * Copies the DEFAULT item for the slot with only its start replaced, and pairs it with DEFAULT
     * as the schedule the change is checked against.
     */
    private fun change(slot: ScheduleTimeSlot, start: LocalTime) = GESensorSchedule2ChangeValidator.validate(
        SensorSchedule2.Pair(slot, SensorSchedule2.DEFAULT.items.getValue(slot).copy(startTime = start)) to SensorSchedule2.DEFAULT
    )

    @Test
    fun startMustLieBetweenTheNeighbouringSlots() {
        assertTrue(change(ScheduleTimeSlot.DAYTIME, LocalTime.of(10, 0)) is Ok)
        // 18:00 for DAYTIME is refused with the overlap error code.
        val overlap = change(ScheduleTimeSlot.DAYTIME, LocalTime.of(18, 0))
        assertEquals(GEErrorCode.MotionSensorScheduleOverlapped, (overlap as Err).error.code)
        // MORNING's previous slot is SLEEP (22:00), its next DAYTIME (09:00)
        assertTrue(change(ScheduleTimeSlot.MORNING, LocalTime.of(6, 0)) is Ok)
        assertTrue(change(ScheduleTimeSlot.SLEEP, LocalTime.of(23, 0)) is Ok)
    }

    /** EVENING ends at 23:59 and SLEEP starts at 00:00: one minute apart, across midnight. */
    @Test
    fun aSlotMayStartAtMidnightAfterTheSlotBefore() {
        // A mutable copy, so DEFAULT stays as it was for the other tests.
        val items = SensorSchedule2.DEFAULT.items.toMutableMap()
        items[ScheduleTimeSlot.EVENING] = items.getValue(ScheduleTimeSlot.EVENING).copy(endTime = LocalTime.of(23, 59))
        items[ScheduleTimeSlot.SLEEP] = items.getValue(ScheduleTimeSlot.SLEEP).copy(startTime = LocalTime.MIDNIGHT)
        // The whole-schedule validator is used here, not the change validator.
        assertTrue(GESensorSchedule2Validator.validate(SensorSchedule2(items)) is Ok)
    }

    @Test
    fun slotsAndSensorScheduleIdsMapBothWays() {
        // values() covers every slot, so any slot without a matching id fails here.
        ScheduleTimeSlot.values().forEach { assertEquals(it, it.toScheduleId().toScheduleTimeSlot()) }
    }
}
