/*
 * A sealed set of camera settings messages, with UnknownError as its one case.
 */
package com.selrono.oneapp.devices.settings.camera

sealed class CameraSettingsMessage {
    object UnknownError : CameraSettingsMessage()
}
