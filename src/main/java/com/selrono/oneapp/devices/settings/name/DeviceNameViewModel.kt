/*
 * Drives a screen that renames one device. On creation it starts two flows in viewModelScope: one
 * keeps currentName in step with the device's name component, and the other stores the full device
 * list as a Complete success or error. Text edits only update newName. onDoneClicked compares
 * newName with currentName and either reports success at once or sends a rename command, then
 * turns the outcome into a DeviceNameMessage. The initial device load and the rename request share
 * the same loading flag.
 */
package com.selrono.oneapp.devices.settings.name

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.mapError
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.domain.DeviceError
import com.selrono.oneapp.domain.NameAlreadyExists
import com.selrono.oneapp.domain.devices.ObserveAllDevicesUseCase
import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.DeviceId
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Factory builds this view model so that the runtime deviceId can be passed alongside the injected
 * use cases.
 */
class DeviceNameViewModel(
    initialState: DeviceNameViewState,
    private val deviceId: DeviceId,
    private val observeDeviceUseCase: ObserveDeviceUseCase,
    private val observeAllDevicesUseCase: ObserveAllDevicesUseCase,
    private val sendDeviceCommandUseCase: SendDeviceCommandUseCase
) : BaseViewModel<DeviceNameViewState, DeviceNameMessage>(initialState) {

    /**
     * Both observations start during construction and run for as long as viewModelScope is active.
     */
    init {
        observeDevice(deviceId)
        observeAllDevices()
    }

    fun onNameChanged(name: String) {
        updateState { it.copy(newName = name) }
    }

    /**
     * loading is raised before the name comparison and cleared after every branch, including the
     * error branches.
     */
    fun onDoneClicked() {
        viewModelScope.launch {
            setState { it.copy(loading = true) }
            val state = this@DeviceNameViewModel.state.value
            // For example, if both names are "Kitchen", no command is sent and SuccessfulChange is
            // reported directly.
            if (state.newName == state.currentName) {
                sendMessage(DeviceNameMessage.SuccessfulChange)
            } else {
                // Device errors are unwrapped to their underlying cause, if any
                val result = sendDeviceCommandUseCase.invoke(SendDeviceCommandUseCase.Params(deviceId, Command.Rename(state.newName)))
                    .mapError { error -> (error as? DeviceError)?.error ?: error }
                when (result) {
                    is Err -> {
                        // Only NameAlreadyExists, possibly after being unwrapped from a
                        // DeviceError, gets its own message. Any other error is logged and shown
                        // as UnknownError.
                        when (val error = result.error) {
                            is NameAlreadyExists -> sendMessage(DeviceNameMessage.NameAlreadyExistsError)
                            else -> {
                                Timber.e(error, "Failed to change device name")
                                sendMessage(DeviceNameMessage.UnknownError)
                            }
                        }
                    }
                    is Ok -> sendMessage(DeviceNameMessage.SuccessfulChange)
                }
            }
            setState { it.copy(loading = false) }
        }
    }

    private fun observeDevice(deviceId: DeviceId) {
        // loading stays true until the flow emits a device that has a Name component, or until the
        // flow fails. Emissions without that component leave the state unchanged.
        updateState { it.copy(loading = true) }
        // catch sits before onEach, so it handles failures from the observed flow only, not from
        // the state update inside onEach.
        observeDeviceUseCase
            .observe(ObserveDeviceUseCase.Params(deviceId))
            .catch { error ->
                Timber.e(error, "Failed to load device with id: $deviceId")
                sendMessage(DeviceNameMessage.UnknownError)
                updateState { it.copy(loading = false) }
            }
            .onEach { device ->
                device[Component.Name.Key]?.let { component ->
                    updateState { it.copy(currentName = component.name, loading = false) }
                }
            }
            .launchIn(viewModelScope)
    }

    private fun observeAllDevices() {
        observeAllDevicesUseCase.observe()
            .catch { error ->
                Timber.e(error, "Failed to load devices")
                // The failure is stored in state instead of being sent as a message, so the device
                // list itself carries the error.
                setState { it.copy(devices = Complete.withError(error)) }
            }
            .onEach { response ->
                setState { it.copy(devices = Complete.withSuccess(response)) }
            }
            .launchIn(viewModelScope)
    }


    class Factory @Inject constructor(
        private val observeDeviceUseCase: ObserveDeviceUseCase,
        private val observeAllDevicesUseCase: ObserveAllDevicesUseCase,
        private val sendDeviceCommandUseCase: SendDeviceCommandUseCase
    ) {
        /**
         * Each call builds a new view model for the given device, starting from a default
         * DeviceNameViewState.
         */
        fun create(deviceId: DeviceId) =
            DeviceNameViewModel(
                initialState = DeviceNameViewState(),
                deviceId = deviceId,
                observeDeviceUseCase = observeDeviceUseCase,
                observeAllDevicesUseCase = observeAllDevicesUseCase,
                sendDeviceCommandUseCase = sendDeviceCommandUseCase
            )
    }
}
