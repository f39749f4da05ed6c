package com.selrono.oneapp.domain.devices.model

/**
 * Filter replacement remind type defines what kind of measurement should be used to determine
 * when to remind to replace the filter.
 */
enum class FilterReplacementRemindType {
    /**
     * Replacement should be based on the time the unit has been running.
     */
    RuntimeHours,
    /**
     *  Replacement should be based on calendar months.
     */
    CalendarMonths
}
