/*
 * Pairs one firmware update with its target device and the row state shown for it; State runs from
 * available through waiting and progress to updated, failed or disconnected, and only waiting and
 * in-progress states count as running.
 */
package com.selrono.oneapp.devices.firmware

import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.firmware.FirmwareUpdate

data class FirmwareUpdateItem(
    val update: FirmwareUpdate,
    val device: Device,
    val state: State
) {
    sealed class State {
        fun isRunning(): Boolean = when (this) {
            is Waiting, is InProgress -> true
            else -> false
        }

        object Available : State()
        object Waiting : State()
        data class InProgress(val progress: Int) : State()
        data class Failed(val error: Throwable) : State()
        object Updated : State()
        data class DeviceDisconnected(val canWakeUp: Boolean) : State()
    }
}
