package com.selrono.oneapp.devices.settings.camera.sdcard

/**
 * A sealed set, so a `when` over it can cover both messages exhaustively.
 */
sealed class CameraSdCardMessage {
    object UnknownError : CameraSdCardMessage()

    object SdCardFormatStart : CameraSdCardMessage()
}
