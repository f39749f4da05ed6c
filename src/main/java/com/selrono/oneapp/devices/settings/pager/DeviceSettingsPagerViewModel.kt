/*
 * Keeps the settings pager's view state in sync with the filtered device list, the focused device
 * and the device currently being told to indicate. Construction starts two collectors, both tied
 * to viewModelScope. The first loads devices into the state. The second watches the focused device
 * ID in the state and restarts indication whenever it changes. Callers change focus through
 * updateFocusedDevice, and may retry indication or delete a device; every command goes through the
 * same send use case.
 */
package com.selrono.oneapp.devices.settings.pager

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.Loading
import com.selrono.oneapp.domain.devices.ObserveDevicesUseCase
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.DeviceId
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

class DeviceSettingsPagerViewModel(
    initialState: DeviceSettingsPagerViewState,
    private val filter: DeviceSettingsPagerFilter,
    private val observeDevicesUseCase: ObserveDevicesUseCase,
    private val sendDeviceCommandUseCase: SendDeviceCommandUseCase
) : BaseViewModel<DeviceSettingsPagerViewState, Unit>(initialState) {

    /**
     * Each job blocks a second launch of its kind while it is still active.
     */
    private var deleteJob: Job? = null
    private var indicateJob: Job? = null

    init {
        observeDevices()
        observeFocusedDevice()
    }

    private fun observeDevices() {
        // Requests the WiFi RSSI component and keeps only devices that pass the filter and have no
        // Parent component.
        observeDevicesUseCase.observe(
            ObserveDevicesUseCase.Params(
                setOf(Component.WiFiRssi.Key),
                { device ->
                    filter.predicate(device) && device.get(Component.Parent.Key) == null
                }
            )
        ).onStart {
            // Every new collection first shows Loading; an upstream failure replaces the list with
            // an error and ends the collection.
            setState { copy(devices = Loading) }
        }.catch { error ->
            Timber.e(error, "Failed to get devices")
            setState { copy(devices = Complete.withError(error)) }
        }.onEach { devices ->
            setState { copy(devices = Complete.withSuccess(devices)) }
        }.launchIn(viewModelScope)
    }

    private fun observeFocusedDevice() {
        // State emissions that keep the same focused ID are ignored, so unrelated state changes do
        // not restart indication.
        state
            .distinctUntilChangedBy { viewState -> viewState.focusedDeviceId } // Only when ID changes
            .onEach { viewState ->
                indicateJob?.cancel(CancellationException("Cancelling indicate job on settings device focus changed"))

                if (viewState.indicateSupported && viewState.focusedDeviceId != null) {
                    indicate(viewState.focusedDeviceId)
                }
            }
            .launchIn(viewModelScope)
    }

    fun updateFocusedDevice(id: DeviceId?) {
        updateState { copy(focusedDeviceId = id) }
    }

    /**
     * Does nothing while an indication job is still active; it only relaunches one that has
     * finished or been cancelled.
     */
    fun restartIndication() {
        with(state.value) {
            if (indicateSupported && focusedDeviceId != null) {
                indicate(deviceId = focusedDeviceId)
            }
        }
    }

    private fun indicate(deviceId: DeviceId) {
        if (indicateJob?.isActive != true) {
            indicateJob = viewModelScope.launch {
                try {
                    Timber.d("Start indication for device=$deviceId")
                    setState { copy(indicatedId = deviceId) }
                    sendDeviceCommandUseCase.invoke(SendDeviceCommandUseCase.Params(Command.Indicate) { it.id == deviceId })
                } finally {
                    Timber.d("Stop indication for device=$deviceId")
                    // Clears indicatedId only if it still names this device. Example: A is
                    // cancelled when B is focused; A's finally runs after B set indicatedId to B,
                    // so B stays.
                    updateState {
                        copy(indicatedId = if (indicatedId == deviceId) null else indicatedId)
                    }
                }
            }
        }
    }

    fun deleteDevice(id: DeviceId) {
        // Further delete requests are dropped until the running one finishes, even for a different
        // ID; the result is only logged and does not touch state.
        if (deleteJob?.isActive == true) return
        deleteJob = viewModelScope.launch {
            val result = sendDeviceCommandUseCase(SendDeviceCommandUseCase.Params(id, Command.Delete))
            if (result is Err) {
                Timber.e(result.error, "Failed to delete device with id: $id")
            }
            if (result is Ok) {
                Timber.d("Successfully delete device with id: $id")
            }
        }
    }

    /**
     * Supplies injected use cases and a fresh default state; the filter is the only value given at
     * creation time.
     */
    class Factory @Inject constructor(
        private val observeDevicesUseCase: ObserveDevicesUseCase,
        private val sendDeviceCommandUseCase: SendDeviceCommandUseCase,
    ) {
        fun create(filter: DeviceSettingsPagerFilter) = DeviceSettingsPagerViewModel(
            initialState = DeviceSettingsPagerViewState(),
            filter = filter,
            observeDevicesUseCase = observeDevicesUseCase,
            sendDeviceCommandUseCase = sendDeviceCommandUseCase
        )
    }
}
