/*
 * Pairs a device with the firmware version it can move to, plus the stages an update reports.
 */
package com.selrono.oneapp.domain.firmware

import com.selrono.oneapp.domain.devices.model.DeviceId

data class FirmwareUpdate(val deviceId: DeviceId, val newVersion: String) {

    sealed class ProgressState {
        object Waiting: ProgressState()
        data class Updating(val progress: Int): ProgressState()
        object Updated: ProgressState()
    }
}
