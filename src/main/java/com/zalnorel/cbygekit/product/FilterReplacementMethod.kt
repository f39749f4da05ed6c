/*
 * Describes when a filter is due, either after calendar months or after runtime hours. Both kinds
 * expose their count through the shared internal value, and each checks its range at construction.
 */
package com.zalnorel.cbygekit.product

import kotlin.ranges.step

sealed class FilterReplacementMethod {
    internal abstract val value: Int

    data class CalendarMonths(
        val months: Int
    ) : FilterReplacementMethod() {

        init {
            // Out-of-range months throw IllegalArgumentException here, so every CalendarMonths
            // holds 1 to 12.
            require(months in MONTHS_RANGE) {
                "Months must be in range $MONTHS_RANGE"
            }
        }

        override val value: Int
            get() = months

        companion object {
            val MONTHS_RANGE = 1..12
        }
    }

    data class RuntimeHours(
        val hours: Int
    ) : FilterReplacementMethod() {

        init {
            // The check tests membership in a stepped progression, so only multiples of 100 from
            // 100 to 1500 pass and 150 throws.
            require(hours in HOURS_PROGRESSION) {
                "Hours must be in progression $HOURS_PROGRESSION"
            }
        }

        override val value: Int
            get() = hours

        companion object {
            val HOURS_PROGRESSION = 100..1500 step 100
        }
    }
}
