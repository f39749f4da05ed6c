/*
 * Messages the detection settings screen can report; only an unknown error exists.
 */
package com.selrono.oneapp.devices.settings.camera.detection

sealed class CameraDetectionSettingsMessage {
    object UnknownError : CameraDetectionSettingsMessage()
}
