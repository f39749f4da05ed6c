/*
 * Lists the one-off outcomes the motion zone screen reports: a finished save or an unspecified
 * failure.
 */
package com.selrono.oneapp.devices.settings.camera.zone

sealed class CameraMotionZoneMessage {
  object SaveSuccessful : CameraMotionZoneMessage()
  object UnknownError : CameraMotionZoneMessage()
}
