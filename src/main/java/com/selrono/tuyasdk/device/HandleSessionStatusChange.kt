package com.selrono.tuyasdk.device

suspend fun TuyaDeviceControllerImpl.handleSessionStatusChange(
    code: DeviceConnectionCode,
    listener: TuyaDeviceControllerImpl.TuyaDeviceControllerOnP2PCameraListener
) {
    // The next timeout is set even when the session is not treated as closed below.
    if (code == DeviceConnectionCode.ClosedWithoutTimeout) {
        manager.connectionManager.setNextConnectionTimeout()
    }

    // Cleanup runs only for closed sessions, preview first and then tearDown.
    if (!listener.isSessionClosed(code)) {
        return
    }

    TuyaDeviceControllerImpl.log.i("Camera ${manager.id} session was closed, cleaning up")
    cleanUpPreview()
    tearDown()
}
