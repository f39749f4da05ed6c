/*
 * Three one-off outcomes of a schedule edit: saved, unchanged, or failed unknown.
 */
package com.selrono.oneapp.devices.settings.motion.schedule.edit

sealed class EditDeviceScheduleMessage {
    object SuccessfulUpdate: EditDeviceScheduleMessage()
    object NotChanged: EditDeviceScheduleMessage()
    object UnknownError: EditDeviceScheduleMessage()
}
