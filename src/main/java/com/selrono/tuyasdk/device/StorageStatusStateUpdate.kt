/*
 * Transform that records the given cloud storage status as a part of the device state.
 */
package com.selrono.tuyasdk.device

internal class StorageStatusStateUpdate(
    private val status: CloudStorageStatus
) : (TuyaDeviceState) -> TuyaDeviceState {

    override fun invoke(state: TuyaDeviceState): TuyaDeviceState {
        return state.update(TuyaDeviceStatePart.CloudStorage(status))
    }
}
