/*
 * Builds rotations of WeekDay.ALL, forward from a given day or backward to it, through one private
 * helper.
 */
package com.selrono.oneapp.domain.time

fun WeekDay.Companion.allStartingFrom(day: WeekDay): List<WeekDay> = allStartingFrom(day, true)
fun WeekDay.Companion.allBackwardsFrom(day: WeekDay): List<WeekDay> = allStartingFrom(day, false).reversed()

private fun allStartingFrom(day: WeekDay, inclusive: Boolean = true): List<WeekDay> = day
    .let { WeekDay.ALL.indexOf(it) }
    .also {
        check(it >= 0) { "Day is missing in all days list" }
    }
    .let {
        if (inclusive) {
            return@let it
        }
        // The non-inclusive start is one past the day, with Saturday (6) wrapping to 0, so
        // reversing the list built for Wednesday gives Wednesday, Tuesday, … Thursday.
        return@let (it + 1) % WeekDay.ALL.size
    }
    .let {
        val p1 = WeekDay.ALL.subList(it, WeekDay.ALL.size)
        val p2 = WeekDay.ALL.subList(0, it)
        p1 + p2
    }
