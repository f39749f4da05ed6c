package com.zalnorel.cbygekit.foundation.model

/**
 * Determines if this item is chronologically after [item].
 *
 * Chronology is determined by first checking [HasStartHourMinute.startHour] of each item, and then,
 * in the case where this item's start hour is equal to [HasStartHourMinute.startHour] of [item],
 * the method verifies that this item's [HasStartHourMinute.startMinute] property comes later than
 * [HasStartHourMinute.startMinute] of [item].
 * @return whether this item's [HasStartHourMinute.startHour] comes later in a 24-hour clock-face
 *   than [item]
 */
fun HasStartHourMinute.isLater(item: HasStartHourMinute) =
    startHour > item.startHour || (startHour == item.startHour && startMinute > item.startMinute)
