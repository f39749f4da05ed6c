/*
 * Drives the wake-up device settings screen: on creation it subscribes to the device stream and
 * copies each emission, or a failure, into the state's device field. deleteDevice sends a delete
 * command and reports the outcome as a one-shot message rather than as state. The loading flag is
 * the shared guard: it is checked first, set before the command and cleared after either outcome,
 * so a second delete is dropped while one is in flight. Factory pairs the injected use cases with
 * a fresh default state for each device id.
 */
package com.selrono.oneapp.devices.settings

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.mapBoth
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.DeviceId
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class DeviceSettingsWakeUpViewModel(
    initialState: DeviceSettingsWakeUpViewState,
    private val deviceId: DeviceId,
    private val observeDeviceUseCase: ObserveDeviceUseCase,
    private val sendDeviceCommandUseCase: SendDeviceCommandUseCase
) : BaseViewModel<DeviceSettingsWakeUpViewState, DeviceSettingsWakeUpMessage>(initialState) {

    init {
        observeDevice()
    }

    private fun observeDevice() {
        // The subscription is tied to viewModelScope, so it stops when the view model is cleared.
        observeDeviceUseCase.observe(ObserveDeviceUseCase.Params(deviceId))
            .catch { e ->
                Timber.e(e, "Failed to load device with id: $deviceId")
                // Once catch handles an upstream failure the flow completes, so no later device
                // updates arrive and the error stays in state.
                setState { copy(device = Complete.withError(e)) }
            }
            .onEach { device ->
                setState { copy(device = Complete.withSuccess(device)) }
            }
            .launchIn(viewModelScope)
    }

    fun deleteDevice(id: DeviceId) {
        // Ignore requests while a delete is already in progress
        if (state.value.loading) return

        viewModelScope.launch {
            setState { copy(loading = true) }
            sendDeviceCommandUseCase(SendDeviceCommandUseCase.Params(id, Command.Delete))
                .mapBoth(
                    {
                        Timber.d("Successfully delete device with id: $id")
                        sendMessage(DeviceSettingsWakeUpMessage.SuccessfulDelete)
                    },
                    {
                        Timber.e(it, "Failed to delete device with id: $id")
                        sendMessage(DeviceSettingsWakeUpMessage.UnknownError)
                    }
                )

            // Runs after both mapBoth branches, so the guard above reopens whether the delete
            // succeeded or failed.
            setState { copy(loading = false) }
        }
    }

    class Factory @Inject constructor(
        private val observeDeviceUseCase: ObserveDeviceUseCase,
        private val sendDeviceCommandUseCase: SendDeviceCommandUseCase
    ) {
        fun create(
            deviceId: DeviceId
        ) = DeviceSettingsWakeUpViewModel(
            DeviceSettingsWakeUpViewState(),
            deviceId,
            observeDeviceUseCase,
            sendDeviceCommandUseCase
        )
    }
}
