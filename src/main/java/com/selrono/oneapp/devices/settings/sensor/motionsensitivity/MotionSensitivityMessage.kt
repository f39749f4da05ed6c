/*
 * One-off outcomes sent to the screen: a failure or a confirmed save.
 */
package com.selrono.oneapp.devices.settings.sensor.motionsensitivity

sealed class MotionSensitivityMessage {
    object UnknownError : MotionSensitivityMessage()
    object SuccessfulUpdate : MotionSensitivityMessage()
}
