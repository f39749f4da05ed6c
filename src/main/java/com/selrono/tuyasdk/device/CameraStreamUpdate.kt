/*
 * State transform that hands update a CameraStream part, with its flag false, for the given stream
 * id.
 */
package com.selrono.tuyasdk.device

internal class CameraStreamUpdate(private val streamId: Int) : (TuyaDeviceState) -> TuyaDeviceState {
    override fun invoke(deviceState: TuyaDeviceState): TuyaDeviceState {
        val part = TuyaDeviceStatePart.CameraStream(false, streamId)
        return deviceState.update(part)
    }
}
