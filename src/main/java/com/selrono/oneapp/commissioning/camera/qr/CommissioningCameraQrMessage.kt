/*
 * Outcome of a camera connection: success, or failure carrying its Throwable.
 */
package com.selrono.oneapp.commissioning.camera.qr

sealed class CommissioningCameraQrMessage {
    object CameraConnected : CommissioningCameraQrMessage()
    data class ConnectionFailed(
        val error: Throwable
    ) : CommissioningCameraQrMessage()
}
