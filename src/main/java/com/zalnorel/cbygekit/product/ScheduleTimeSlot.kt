package com.zalnorel.cbygekit.product

/**
 * The four daily slots of a motion-sensor schedule, in the order of their sensor schedule ids.
 */
enum class ScheduleTimeSlot {
    MORNING,
    DAYTIME,
    EVENING,
    SLEEP;

    /**
     * The slot after this one; SLEEP is followed by the next MORNING.
     */
    val next: ScheduleTimeSlot get() = values()[(ordinal + 1) % values().size]

    /**
     * The slot before this one; MORNING follows the previous SLEEP.
     */
    val previous: ScheduleTimeSlot get() = values()[(ordinal + values().size - 1) % values().size]
}
