/*
 * Defines the one-off messages the motion detection view model can send, and its only case is an
 * unknown error.
 */
package com.selrono.oneapp.devices.settings.motion

sealed class MotionDetectionMessage {
    object UnknownError : MotionDetectionMessage()
}
