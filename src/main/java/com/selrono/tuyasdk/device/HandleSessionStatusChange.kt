/*
 * Handles a session status code: a close without timeout sets the next connection timeout, and a
 * code the listener treats as closed cleans up the preview and tears down.
 */
package com.selrono.tuyasdk.device

internal suspend fun TuyaDeviceControllerImpl.handleSessionStatusChange(
    code: DeviceConnectionCode,
    listener: TuyaDeviceControllerImpl.TuyaDeviceControllerOnP2PCameraListener
) {
    if (code == DeviceConnectionCode.ClosedWithoutTimeout) {
        manager.connectionManager.setNextConnectionTimeout()
    }

    if (!with(listener) { code.isSessionClosed() }) {
        return
    }

    TuyaDeviceControllerImpl.log.i("Camera ${manager.id} session was closed, cleaning up")
    cleanUpPreview()
    tearDown()
}
