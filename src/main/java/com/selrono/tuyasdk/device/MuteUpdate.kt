/*
 * State transform that sets the Mute part to the given enable flag through update.
 */
package com.selrono.tuyasdk.device

internal class MuteUpdate(private val enable: Boolean) : (TuyaDeviceState) -> TuyaDeviceState {
    override fun invoke(deviceState: TuyaDeviceState): TuyaDeviceState {
        val part = TuyaDeviceStatePart.Mute(enable)
        return deviceState.update(part)
    }
}
