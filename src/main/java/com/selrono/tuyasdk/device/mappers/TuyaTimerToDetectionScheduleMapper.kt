package com.selrono.tuyasdk.device.mappers

import com.selrono.oneapp.common.extensions.TimeFormatterUtil
import com.selrono.oneapp.domain.devices.camera.CameraDetectionSchedule
import com.selrono.oneapp.domain.devices.camera.CameraScheduleTimerId
import com.selrono.oneapp.domain.devices.camera.DetectionType
import com.selrono.oneapp.domain.time.WeekDay
import com.selrono.tuyasdk.common.TuyaBean
import com.selrono.tuyasdk.device.TuyaDps
import com.tuya.smart.sdk.bean.Timer
import java.time.LocalTime
import javax.inject.Inject

class TuyaTimerToDetectionScheduleMapper @Inject constructor() {
    
    fun map(timerBean: TuyaBean.Timers): List<CameraDetectionSchedule> {
        // A schedule is a pair of timers (start and end) sharing the same remark
        return timerBean.value.groupBy {
            it.remark
        }.values.filter {
            // Remarks with only one timer, or with more than two, are dropped and yield no
            // schedule.
            it.size == 2
        }.map {
            // The earlier time becomes the start; times are read in the form the timer controller
            // writes them (TimeFormatterUtil.time24), and a malformed time throws.
            // A schedule with timers at 22:00 and 06:00 gets start 06:00 and end 22:00.
            val timers = it.sortedBy { LocalTime.parse(it.time, TimeFormatterUtil.time24) }
            val startTimer = timers[0]
            val endTimer = timers[1]
            
            CameraDetectionSchedule(
                scheduleId = CameraScheduleTimerId(startTimer.timerId, endTimer.timerId),
                startTime = LocalTime.parse(startTimer.time, TimeFormatterUtil.time24),
                endTime = LocalTime.parse(endTimer.time, TimeFormatterUtil.time24),
                selectedDays = startTimer.loops.toDaySet(),
                disabledEvents = TuyaDps.fromString(startTimer.value).mapNotNull {
                    when (it) {
                        is TuyaDps.MotionDetectionEnabled -> DetectionType.Motion
                        is TuyaDps.NoiseDetectionEnabled -> DetectionType.Noise
                        is TuyaDps.PeopleDetectionFilterEnabled -> DetectionType.People
                        else -> null
                    }
                }.toSet(),
                active = startTimer.isOpen,
                created = startTimer.remark.toLongOrNull() ?: Long.MAX_VALUE
            )
        }.sortedBy { it.created }
    }
}

private val WeekDays = listOf(
    WeekDay.Sunday,
    WeekDay.Monday,
    WeekDay.Tuesday,
    WeekDay.Wednesday,
    WeekDay.Thursday,
    WeekDay.Friday,
    WeekDay.Saturday
)

// One '1' or '0' per day, starting with Sunday
fun Set<WeekDay>.toLoopString(): String {
    // {Monday, Friday} gives "0100010".
    return WeekDays.joinToString(separator = "") {
        if (it in this) "1" else "0"
    }
}

fun String.toDaySet(): Set<WeekDay> {
    // Inverse of toLoopString, so "0100010" gives {Monday, Friday}. A '1' after the seventh
    // character throws IndexOutOfBoundsException.
    return mapIndexedNotNull { index, c ->
        if (c == '1') {
            WeekDays[index]
        } else {
            null
        }
    }.toSet()
}
