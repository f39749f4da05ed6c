/*
 * Outcomes of a schedule edit: success, duplicate of an existing schedule, or unknown error.
 */
package com.selrono.oneapp.devices.settings.camera.detection.schedule.edit

sealed class ScheduleEditMessage {
    object Success : ScheduleEditMessage()
    object ScheduleDuplicate : ScheduleEditMessage()
    object UnknownError : ScheduleEditMessage()
}
