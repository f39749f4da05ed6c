package com.selrono.tuyasdk.device

suspend fun TuyaDeviceControllerImpl.disconnectAndTearDown() {
    // If disconnectCamera throws, tearDown is skipped.
    disconnectCamera()
    tearDown()
}
