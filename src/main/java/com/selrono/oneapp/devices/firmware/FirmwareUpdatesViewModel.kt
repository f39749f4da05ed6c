/*
 * Builds the list of firmware update items for the user's devices and runs a batch update of the
 * connected ones. getUpdates runs once from init. Its flow pipeline takes update lists from a
 * one-shot fetch or from the observe use case. It joins each list with device and connectivity
 * flows and writes the resulting items into state. updateAll starts the update use case, then
 * observeItemProgress turns each device's progress flow into item states through updateItemState.
 * suppressUpdates stops the pipeline from overwriting those states while an update runs. inRetry,
 * set by retryUpdates, makes the next emission restart updateAll.
 */
package com.selrono.oneapp.devices.firmware

import androidx.collection.ArraySet
import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.get
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.Fail
import com.selrono.oneapp.Loading
import com.selrono.oneapp.Success
import com.selrono.oneapp.Uninitialized
import com.selrono.oneapp.common.extensions.updateItems
import com.selrono.oneapp.domain.devices.FilterDeviceFirmwareUpdateConnectionUseCase
import com.selrono.oneapp.domain.devices.ObserveDevicesUseCase
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.firmware.FetchFirmwareUpdatesUseCase
import com.selrono.oneapp.domain.firmware.FirmwareUpdate
import com.selrono.oneapp.domain.firmware.ObserveAllFirmwareUpdatesUseCase
import com.selrono.oneapp.domain.firmware.PerformUpdateFirmwareUseCase
import com.selrono.oneapp.value
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.*
import timber.log.Timber

class FirmwareUpdatesViewModel(
    initialState: FirmwareUpdatesViewState,
    private val deviceIds: Set<DeviceId>,
    private val fetchUpdates: Boolean,
    private val fetchFirmwareUpdatesUseCase: FetchFirmwareUpdatesUseCase,
    private val observeAllFirmwareUpdatesUseCase: ObserveAllFirmwareUpdatesUseCase,
    private val performUpdateFirmwareUseCase: PerformUpdateFirmwareUseCase,
    private val observeDevicesUseCase: ObserveDevicesUseCase,
    private val filterDeviceFirmwareUpdateConnectionUseCase: FilterDeviceFirmwareUpdateConnectionUseCase
) : BaseViewModel<FirmwareUpdatesViewState, FirmwareUpdatesViewMessage>(initialState) {

    private var observeJob: Job? = null
    /**
     * Holds the running update. updateAll refuses to start while it is active, and cancelUpdate
     * cancels it.
     */
    private var updateJob: Job? = null
    /**
     * While true, items from the observation pipeline are not written to state, so the Waiting,
     * progress and Failed states set during an update are not reset to Available.
     */
    private val suppressUpdates = MutableStateFlow(false)
    /**
     * Passed into combine only so that changing it re-emits the current items; its value is
     * ignored there.
     */
    private val inRetry = MutableStateFlow(false)

    init {
        getUpdates()
    }

    private fun getUpdates() {
        // In fetch mode, an Err is thrown so that the catch below stores it as Complete.withError.
        // Ok entries whose get() is null are dropped.
        val updates = if (fetchUpdates) flow {
            setState { copy(items = Loading) }
            when (val result = fetchFirmwareUpdatesUseCase(FetchFirmwareUpdatesUseCase.Params(deviceIds))) {
                is Err -> throw result.error
                is Ok -> emit(result.value.mapNotNull { it.get() })
            }
        } else observeAllFirmwareUpdatesUseCase.observe()

        // flatMapLatest drops the previous device and connectivity subscriptions each time a new
        // update list arrives.
        observeJob = updates
            .flatMapLatest { firmwareUpdates ->
                if (firmwareUpdates.isEmpty()) flowOf(emptyList<FirmwareUpdateItem>())
                else {
                    // Collects the distinct device ids, so a device with several updates is
                    // observed once.
                    val updateDeviceIds = ArraySet<DeviceId>().apply { firmwareUpdates.forEach { add(it.deviceId) } }
                    val devicesFlow = observeDevicesUseCase.observe(ObserveDevicesUseCase.Params { it.id in updateDeviceIds })
                    val connectedFlow = filterDeviceFirmwareUpdateConnectionUseCase.observe(FilterDeviceFirmwareUpdateConnectionUseCase.Params(updateDeviceIds))
                    // Emits a fresh item list whenever the devices, the connected set or inRetry
                    // emits.
                    combine(devicesFlow, connectedFlow, inRetry) { devices, connectedDeviceIds, _ ->
                        buildStartItems(firmwareUpdates, devices, connectedDeviceIds)
                    }
                }
            }
            .catch { e -> updateState { copy(items = Complete.withError(e)) } }
            .onEach { items ->
                if (!suppressUpdates.value) {
                    setState { copy(items = Complete.withSuccess(items)) }
                    // If we are retrying and our updates change then update now.
                    if (state.value.connectedItems.isNotEmpty() && inRetry.compareAndSet(true, false)) updateAll()
                }
                // Messages are sent on every emission, even while state writes are suppressed.
                if (items.isNotEmpty()) sendMessage(FirmwareUpdatesViewMessage.UpdatesAvailable)
                else sendMessage(FirmwareUpdatesViewMessage.NoUpdatesAvailable)
            }.launchIn(viewModelScope)
    }

    /**
     * Updates only items in state Available. For example, with two Available items and one
     * DeviceDisconnected item, only the two device ids go to the use case.
     */
    fun updateAll() {
        if (updateJob?.isActive == true) {
            Timber.e("Update job is already running")
        } else {
            val itemsState = state.value.items
            val connectedItems = itemsState.value?.filter { it.state == FirmwareUpdateItem.State.Available }
            if (connectedItems.isNullOrEmpty()) Timber.d("Have no available firmware updates")
            else {
                // Set before launching, so an emission arriving before the first state change
                // cannot reset the items.
                suppressUpdates.value = true
                updateJob = viewModelScope.launch {
                    // Every Available item is shown as Waiting before the use case is called.
                    updateItemState(FirmwareUpdateItem.State.Waiting) { it.state == FirmwareUpdateItem.State.Available }
                    try {
                        val updatableIds = connectedItems.map { it.device.id }.toSet()
                        // Ok carries one progress flow per device. Err marks every item whose
                        // state isRunning() as Failed with that error.
                        when (val result = performUpdateFirmwareUseCase(PerformUpdateFirmwareUseCase.Params(updatableIds))) {
                            is Ok -> observeItemProgress(result.value)
                            is Err -> {
                                updateItemState(FirmwareUpdateItem.State.Failed(result.error)) { it.state.isRunning() }
                            }
                        }
                        // Reached after observeItemProgress returns, which waits for every
                        // per-device coroutine. UpdateSuccess is sent only when no Failed state is
                        // found.
                        state.value.items.value?.map { it.state }?.filterIsInstance<FirmwareUpdateItem.State.Failed>().also {
                            if (it.isNullOrEmpty()) sendMessage(FirmwareUpdatesViewMessage.UpdateSuccess)
                        }
                    } catch (ex: CancellationException) {
                        // Cancellation ends the job with suppression lifted, so the pipeline can
                        // rebuild the items.
                        suppressUpdates.value = false
                    }
                }
            }
        }
    }

    private suspend fun observeItemProgress(progressMap: Map<DeviceId, Flow<FirmwareUpdate.ProgressState>>) {
        // Under a supervisor, one device's failure does not cancel the other devices' collectors.
        supervisorScope {
            try {
                // Each device's progress is collected in its own coroutine.
                progressMap.forEach { (deviceId, flow) ->
                    launch {
                        // A failing flow marks only its own device as Failed.
                        flow
                            .catch { updateItemState(FirmwareUpdateItem.State.Failed(it)) { it.device.id == deviceId } }
                            .collect {
                                val state = when (it) {
                                    FirmwareUpdate.ProgressState.Waiting -> FirmwareUpdateItem.State.Waiting
                                    FirmwareUpdate.ProgressState.Updated -> FirmwareUpdateItem.State.Updated
                                    is FirmwareUpdate.ProgressState.Updating -> FirmwareUpdateItem.State.InProgress(it.progress)
                                }
                                updateItemState(state) { it.device.id == deviceId }
                            }
                    }
                }
            } catch (ex: Exception) {
                // Marks every item still running as Failed if starting the collectors throws.
                updateItemState(FirmwareUpdateItem.State.Failed(ex)) { it.state.isRunning() }
            }
        }
    }

    /**
     * Lifting suppression lets the next pipeline emission restore the items.
     */
    fun cancelUpdate() {
        suppressUpdates.value = false
        updateJob?.apply { if (isActive) cancel(CancellationException("Cancelling update job on cancel update")) }
    }

    /**
     * Changing inRetry makes combine re-emit. onEach then writes the fresh items and, if connected
     * items exist, runs updateAll once, because compareAndSet clears the flag.
     */
    fun retryUpdates() {
        suppressUpdates.value = false
        inRetry.value = true
    }

    /**
     * Updates whose device is missing from devices are dropped. For example, updates for A and B,
     * devices [A], and connected {A} give one Available item for A. A device that is not connected
     * gets DeviceDisconnected, carrying whether it supportsAll(Component.Sleep).
     */
    private fun buildStartItems(updates: List<FirmwareUpdate>, devices: List<Device>, connectedDeviceIds: Set<DeviceId>): List<FirmwareUpdateItem> {
        val deviceMap = devices.associateBy { it.id }
        return updates.mapNotNull {
            deviceMap[it.deviceId]?.let { device ->
                val state = if (connectedDeviceIds.contains(device.id)) FirmwareUpdateItem.State.Available
                else FirmwareUpdateItem.State.DeviceDisconnected(device.supportsAll(Component.Sleep))
                FirmwareUpdateItem(it, device, state)
            }
        }
    }

    /**
     * Only a Success list is changed: predicate and a copy with newState go to updateItems.
     * Uninitialized, Loading and Fail are kept as they are.
     */
    private suspend fun updateItemState(newState: FirmwareUpdateItem.State, predicate: (FirmwareUpdateItem) -> Boolean) {
        setState {
            val newItems = when (val itemsState = items) {
                Uninitialized -> itemsState
                Loading -> itemsState
                is Success -> Success(itemsState.value.updateItems(predicate) { copy(state = newState) })
                is Fail -> itemsState
            }
            copy(items = newItems)
        }
    }

    /**
     * Supplies a fresh FirmwareUpdatesViewState. By default it uses an empty id set and observe
     * mode instead of a fetch.
     */
    class Factory @Inject constructor(
        private val fetchFirmwareUpdatesUseCase: FetchFirmwareUpdatesUseCase,
        private val observeAllFirmwareUpdatesUseCase: ObserveAllFirmwareUpdatesUseCase,
        private val performUpdateFirmwareUseCase: PerformUpdateFirmwareUseCase,
        private val observeDevicesUseCase: ObserveDevicesUseCase,
        private val filterDeviceFirmwareUpdateConnectionUseCase: FilterDeviceFirmwareUpdateConnectionUseCase
    ) {
        fun create(
            deviceIds: Set<DeviceId> = emptySet(),
            fetchUpdates: Boolean = false
        ) = FirmwareUpdatesViewModel(
            FirmwareUpdatesViewState(),
            deviceIds,
            fetchUpdates,
            fetchFirmwareUpdatesUseCase,
            observeAllFirmwareUpdatesUseCase,
            performUpdateFirmwareUseCase,
            observeDevicesUseCase,
            filterDeviceFirmwareUpdateConnectionUseCase
        )
    }
}
