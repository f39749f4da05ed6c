/*
 * Turns a create-schedule command into a new camera detection schedule and returns the component
 * with that schedule appended to its schedule list.
 */
package com.selrono.oneapp.data.devices

import com.selrono.oneapp.domain.devices.camera.CameraDetectionSchedule
import com.selrono.oneapp.domain.devices.camera.CameraScheduleTimerId
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Component
import kotlin.random.Random

internal class AddDetectionSchedule(private val command: Command) :
    (Component.CameraDetectionSchedule) -> Component.CameraDetectionSchedule {
    override fun invoke(update: Component.CameraDetectionSchedule): Component.CameraDetectionSchedule {
        // Both timer id parts are random longs written as decimal strings, so either may begin
        // with "-"; the command must be a CreateDetectionSchedule or the cast throws.
        val schedule = CameraDetectionSchedule(
            CameraScheduleTimerId(
                Random.nextLong().toString(), Random.nextLong().toString()
            ),
            (command as Command.CreateDetectionSchedule).startTime,
            command.endTime,
            command.activeDays,
            command.disabledEvents,
            command.enabled,
            System.currentTimeMillis()
        )

        return update.copy(update.schedule + schedule)
    }
}
