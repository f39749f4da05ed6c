/*
 * Drives a screen for choosing a device's bulb type: it reads the device's current type, marks it
 * in a list of choices, and sends the chosen type to the device as a command. The factory seeds
 * the list with the types allowed by the wiring flags, with none selected and loading on. Device
 * observation clears loading once a type arrives or the load fails, and confirmation turns loading
 * on again while the command runs.
 */
package com.selrono.oneapp.devices.settings.bulbtype

import androidx.lifecycle.viewModelScope
import com.selrono.oneapp.BaseViewModel
import com.github.michaelbull.result.fold
import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase
import com.selrono.oneapp.domain.devices.model.BulbType
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.DeviceId
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import timber.log.Timber
import java.util.concurrent.CancellationException
import javax.inject.Inject

class BulbTypeViewModel(
    initialState: BulbTypeViewState,
    private val deviceId: DeviceId,
    private val observeDeviceUseCase: ObserveDeviceUseCase,
    private val sendDeviceCommandUseCase: SendDeviceCommandUseCase
) : BaseViewModel<BulbTypeViewState, BulbTypeMessage>(initialState) {

    init {
        // Starts at construction, so loading stays on until the device's current type is known.
        observeDevice()
    }

    fun selectBulbType(type: BulbType) {
        // Selection is by equality: with choices A and B, picking B leaves A unselected and B
        // selected, while a type not in the list leaves every item unselected.
        updateState { state ->
            state.copy(
                selections = state.selections.map { selection -> selection.copy(selected = selection.type == type) }
            )
        }
    }

    fun confirmSelection() {
        viewModelScope.launch {
            setState { oldState -> oldState.copy(loading = true) }
            // The type sent is read from the current state as the command is built, and first
            // throws if no item is selected. On failure the error is logged, UnknownError is sent
            // and loading is cleared; on success only SuccessfulUpdate is sent.
            sendDeviceCommandUseCase(
                SendDeviceCommandUseCase.Params(
                    deviceId = deviceId,
                    command = Command.SetSwitchBulbType(state.value.selections.first { it.selected }.type)
                )
            ).fold(
                failure = { error ->
                    Timber.e(error, "Failed to change bulb type")
                    sendMessage(BulbTypeMessage.UnknownError)
                    setState { state -> state.copy(loading = false) }
                },
                success = {
                    Timber.d("Successfully changed bulb type")
                    sendMessage(BulbTypeMessage.SuccessfulUpdate)
                }
            )
        }
    }

    private fun observeDevice() {
        viewModelScope.launch {
            try {
                // Only the first emission that carries a bulb type is used, so later device
                // updates do not overwrite the user's pick.
                val device = observeDeviceUseCase.observe(
                    ObserveDeviceUseCase.Params(
                        deviceId = deviceId,
                        componentKeys = setOf(Component.SwitchBulbType.Key)
                    )
                ).first { it[Component.SwitchBulbType.Key] != null }

                val component = device[Component.SwitchBulbType.Key]
                // The map lookup is still typed as nullable, so the check is needed even after the
                // filter in first.
                if (component != null) {
                    selectBulbType(component.type)
                }
            } catch (ex: Exception) {
                // Cancellation is swallowed without being logged or shown to the user.
                if (ex !is CancellationException) {
                    Timber.e(ex, "Failed to load device with id: $deviceId")
                    sendMessage(BulbTypeMessage.UnknownError)
                }
            }
            // Runs after both success and a handled failure, so loading is always cleared.
            updateState { state -> state.copy(loading = false) }
        }
    }

    class Factory @Inject constructor(
        private val observeDeviceUseCase: ObserveDeviceUseCase,
        private val sendDeviceCommandUseCase: SendDeviceCommandUseCase
    ) {
        /**
         * The two flags decide which types are offered and are copied into each item.
         */
        fun create(deviceId: DeviceId, hasNeutralWire: Boolean, fourWireOnOff: Boolean) = BulbTypeViewModel(
            initialState = BulbTypeViewState(
                selections = BulbType.possibleTypes(hasNeutralWire, fourWireOnOff).map {
                    BulbTypeSelection.Item(
                        type = it,
                        hasNeutralWire = hasNeutralWire,
                        fourWireOnOff = fourWireOnOff,
                        selected = false
                    )
                }
            ),
            deviceId = deviceId,
            observeDeviceUseCase = observeDeviceUseCase,
            sendDeviceCommandUseCase = sendDeviceCommandUseCase
        )
    }
}
