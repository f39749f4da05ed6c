/*
 * Lists the seven week days, Sunday first, and ALL holds them in declaration order.
 */
package com.zalnorel.cbygekit.foundation.model

enum class WeekDay {
    SUNDAY,
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    ;

    companion object {
        val ALL = entries.toList()
    }
}
