/*
 * Declares the suspending operations for a camera's detection schedules: refresh, create, update
 * and delete. Each one reports only success or a TuyaError. Update and delete identify a schedule
 * by its CameraScheduleTimerId, which carries the start timer id and the end timer id.
 */
package com.selrono.tuyasdk.device

import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.devices.camera.CameraScheduleTimerId
import com.selrono.oneapp.domain.devices.camera.DetectionType
import com.selrono.oneapp.domain.time.WeekDay
import com.selrono.tuyasdk.TuyaError
import java.time.LocalTime

interface TuyaTimerController {
    
    suspend fun getTimers(): Result<Unit, TuyaError>
    
    suspend fun createTimer(
        startTime: LocalTime,
        endTime: LocalTime,
        activeDays: Set<WeekDay>,
        disabledEvents: Set<DetectionType>,
        enabled: Boolean,
    ): Result<Unit, TuyaError>
    
    suspend fun updateTimer(
        timerId: CameraScheduleTimerId,
        startTime: LocalTime,
        endTime: LocalTime,
        activeDays: Set<WeekDay>,
        disabledEvents: Set<DetectionType>,
        enabled: Boolean,
    ): Result<Unit, TuyaError>
    
    suspend fun deleteTimer(
        timerId: CameraScheduleTimerId,
    ): Result<Unit, TuyaError>
}
