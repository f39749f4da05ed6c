package com.zalnorel.cbygekit.services.scenes

/**
 * A bitmask value for each day of a schedule.
 */
enum class ScheduleDay(val value: Byte) {
    /**
     * One bit per day, Sunday bit 0 to Saturday bit 6; Monday plus Friday is 0x22.
     */
    SUNDAY((1 shl 0).toByte()),
    MONDAY((1 shl 1).toByte()),
    TUESDAY((1 shl 2).toByte()),
    WEDNESDAY((1 shl 3).toByte()),
    THURSDAY((1 shl 4).toByte()),
    FRIDAY((1 shl 5).toByte()),
    SATURDAY((1 shl 6).toByte()),
}
