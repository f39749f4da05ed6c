/*
 * Holds a motion sensor's daily schedule as a list of rows and checks that the rows fit together
 * across the day. The no-argument constructor builds one default row per ScheduleTimeSlot value.
 * parseFromBytes overwrites those rows in place by position, so four rows must already exist
 * before it is called. Callers edit rows through replaceScheduleItem or setModeToSchedule, and
 * validateSchedule returns the first problem as a companion string, or null when none is found.
 */
package com.zalnorel.cbygekit.product

class MotionSensorSchedule {
    lateinit var scheduleList: Array<MotionSensorScheduleItem>

    constructor() {
        makeDefaultSchedule()
    }

    constructor(schedule: Array<MotionSensorScheduleItem>) {
        scheduleList = schedule
    }

    companion object {
        const val ERROR_STRING_SCHEDULE_HOLES_FOUND = "Schedule did not cover the entire day"
        const val ERROR_STRING_SCHEDULE_OVERRLAPPED = "Schedule has overlap time"
        const val ERROR_STRING_START_STOP_NOT_ALIGNED = "Stop and next start does not line up"
        const val ERROR_STRING_MISSING_SCHEDULE = "Missing Schedule Row"
    }

    private fun makeDefaultSchedule() {
        scheduleList = ScheduleTimeSlot.values().map { MotionSensorScheduleItem(it) }.toTypedArray()
    }

    fun findSchduleById(scheduleId: Int): MotionSensorScheduleItem? {
        return scheduleList.find { it.scheduleId == scheduleId }
    }

    fun setModeToSchedule(mode: MotionSensorResponseMode = MotionSensorResponseMode.SIMPLE) {
        scheduleList.forEach {
            it.scheduleMode = mode
        }
    }

    /**
     * Looks up ids 0 to 3 and returns the first check that fails. The default rows total
     * 239+479+299+418 = 1435 minutes, about 23.92 hours. That clears the 23.5 floor because each
     * one-minute gap between a stop and the next start is not counted.
     */
    fun validateSchedule(): String? {
        val morningSlot = findSchduleById(0)
        val dayTimeSlot = findSchduleById(1)
        val eveningSlot = findSchduleById(2)
        val sleepSlot = findSchduleById(3)
        if (morningSlot == null || dayTimeSlot == null || eveningSlot == null || sleepSlot == null)
            return ERROR_STRING_MISSING_SCHEDULE

        //Check for holes in the schedule
        val totalTime =
            morningSlot.getDuration() + dayTimeSlot.getDuration() + eveningSlot.getDuration() + sleepSlot.getDuration()

        if (totalTime < 23.50) return ERROR_STRING_SCHEDULE_HOLES_FOUND
        if (totalTime > 24) return ERROR_STRING_SCHEDULE_OVERRLAPPED

        //Verify each slot lines up to each other
        if (!morningSlot.isNextStartTimeAligned(dayTimeSlot.startTime))
            return ERROR_STRING_START_STOP_NOT_ALIGNED

        if (!dayTimeSlot.isNextStartTimeAligned(eveningSlot.startTime))
            return ERROR_STRING_START_STOP_NOT_ALIGNED

        if (!eveningSlot.isNextStartTimeAligned(sleepSlot.startTime))
            return ERROR_STRING_START_STOP_NOT_ALIGNED

        // The sleep row must end within five minutes before the morning row starts, closing the
        // daily cycle; the defaults 04:59 and 05:00 pass.
        if (!sleepSlot.isNextStartTimeAligned(morningSlot.startTime))
            return ERROR_STRING_START_STOP_NOT_ALIGNED

        return null
    }

    //region Public methods
    fun parseFromBytes(bytes: UByteArray) {
        //Each of the four schedule rows is prefixed by its length byte
        var pos = 1
        // The first byte is skipped. With a length byte of 9 at index 1, row 0 reads indices 2 to
        // 10 and the next length byte is at index 11. Rows go to positions 0 to 3 in order,
        // whatever ids they carry.
        for (index in 0 until 4) {
            val chunkLength = bytes[pos].toInt()
            pos++
            scheduleList[index].parseFromBytes(bytes.sliceArray(pos until pos + chunkLength))
            pos += chunkLength
        }
    }

    override fun toString() = "MotionSensorSchedule(${scheduleList.contentToString()})"

    /**
     * Copies the fields into the first row whose id matches; with no match nothing changes.
     */
    fun replaceScheduleItem(item: MotionSensorScheduleItem) {
        var matchItem: MotionSensorScheduleItem? = null
        for (mItem in scheduleList) {
            if (mItem.scheduleId == item.scheduleId) {
                matchItem = mItem
                break
            }
        }

        matchItem?.update(item)
    }
    //endregion

}
