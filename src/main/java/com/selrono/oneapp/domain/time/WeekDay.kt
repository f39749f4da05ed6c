/*
 * Lists the seven days Sunday first and adds a comparator that ranks them Monday first.
 */
package com.selrono.oneapp.domain.time

enum class WeekDay {
    Sunday,
    Monday,
    Tuesday,
    Wednesday,
    Thursday,
    Friday,
    Saturday;

    companion object {
        val ALL = listOf(Sunday, Monday, Tuesday, Wednesday, Thursday, Friday, Saturday)
        /**
         * Ranks Monday 0 through Sunday 6, so sorting Sunday, Monday yields Monday, Sunday.
         */
        val fromMondayComparator: Comparator<WeekDay> = compareBy {
            when (it) {
                Monday -> 0
                Tuesday -> 1
                Wednesday -> 2
                Thursday -> 3
                Friday -> 4
                Saturday -> 5
                Sunday -> 6
            }
        }
    }
}
