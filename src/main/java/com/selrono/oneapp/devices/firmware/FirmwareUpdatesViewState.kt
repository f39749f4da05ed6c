/*
 * Derives the firmware update screen's single Step from one async list of update items. Loaded
 * items are flattened to allItems and narrowed to those whose device is still connected, and step
 * checks load status first, then item states in a fixed priority.
 */
package com.selrono.oneapp.devices.firmware

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Fail
import com.selrono.oneapp.Loading
import com.selrono.oneapp.Success
import com.selrono.oneapp.Uninitialized
import com.selrono.oneapp.value

data class FirmwareUpdatesViewState(
    val items: Async<List<FirmwareUpdateItem>, Throwable> = Uninitialized
) : BaseViewState {

    enum class Step {
        Uninitialized,
        Checking,
        NoUpdates,
        ReadyToUpdate,
        AllDisconnected,
        Running,
        Fail,
        Success
    }

    val allItems = items.value ?: emptyList()
    val connectedItems = allItems.filter {
        it.state !is FirmwareUpdateItem.State.DeviceDisconnected
    }

    /**
     * Order matters: connected items that are Updated and Available together yield ReadyToUpdate,
     * because Success needs every connected item Updated, and states matching no rule throw.
     */
    val step: Step
        get() = when {
            items is Uninitialized -> Step.Uninitialized
            items is Loading -> Step.Checking
            items is Success && items.value.isEmpty() -> Step.NoUpdates
            items is Fail -> Step.Fail
            allItems.isNotEmpty() && allItems.all {
                it.state is FirmwareUpdateItem.State.DeviceDisconnected
            } -> Step.AllDisconnected
            connectedItems.isNotEmpty() && connectedItems.all {
                it.state == FirmwareUpdateItem.State.Updated
            } -> Step.Success
            connectedItems.isNotEmpty() && connectedItems.any {
                it.state == FirmwareUpdateItem.State.Available
            } -> Step.ReadyToUpdate
            connectedItems.isNotEmpty() && connectedItems.any {
                it.state.isRunning()
            } -> Step.Running
            // Reached only when no connected item is Available or running, so one Failed item
            // beside Updated items gives Fail.
            connectedItems.any { it.state is FirmwareUpdateItem.State.Failed } -> Step.Fail
            else -> throw IllegalStateException("Corrupted step on firmware updates")
        }
}
