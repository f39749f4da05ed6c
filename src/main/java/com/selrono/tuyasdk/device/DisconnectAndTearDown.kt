/*
 * Disconnects the camera first, then tears the controller down.
 */
package com.selrono.tuyasdk.device

internal suspend fun TuyaDeviceControllerImpl.disconnectAndTearDown() {
    disconnectCamera()
    tearDown()
}
