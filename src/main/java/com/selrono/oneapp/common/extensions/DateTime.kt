package com.selrono.oneapp.common.extensions

import java.time.LocalTime

/**
 * Checks whether this time lies strictly between [start] and [end]; the range
 * wraps past midnight when [start] is after [end]. Equal bounds never match.
 */
fun LocalTime.isBetween(start: LocalTime, end: LocalTime): Boolean {
    return when {
        start == end -> false
        start.isBefore(end) -> isAfter(start) && isBefore(end)
        else -> (isBefore(start) && isBefore(end) || isAfter(start) && isAfter(end))
    }
}
