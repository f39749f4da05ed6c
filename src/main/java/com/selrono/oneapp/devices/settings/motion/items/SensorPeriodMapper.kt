/*
 * Picks a plural resource and a count for a Duration: 90 s gives minutes and 1, while 45 s gives
 * seconds and 45.
 */
package com.selrono.oneapp.devices.settings.motion.items

import com.selrono.oneapp.R

import java.time.Duration
import java.util.concurrent.TimeUnit

fun Duration.toPluralPair(): Pair<Int, Int> {
    return TimeUnit.SECONDS.toMinutes(seconds).toInt()
        .takeIf { it > 0 }
        ?.let { R.plurals.quantity_min to it }
        ?: (R.plurals.quantity_sec to seconds.toInt())
}
