/*
 * Defines four fixed daily schedule periods, each with its own start time.
 */
package com.selrono.oneapp.commissioning.thermostat.schedules

import java.time.LocalTime

enum class TimeOfDay(val time: LocalTime) {
    WAKE_UP (LocalTime.of(7, 0)),
    LEAVE (LocalTime.of(10, 15)),
    ARRIVE (LocalTime.of(17, 30)),
    SLEEP (LocalTime.of(21, 45))
}
