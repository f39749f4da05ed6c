/*
 * Holds the editable filter replacement reminder for one thermostat. The state starts with a
 * RuntimeHours reminder whose current type and value match the initial status. The screen can then
 * change the type, pick a value by index or reset the replacement time, and each change goes
 * through an updateState copy. Device observation is set up in init, where errors are logged and
 * reported as UnknownError, and applyChanges emits SaveSuccess.
 */
package com.selrono.oneapp.devices.settings.thermostat.filter

import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Success
import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.FilterReplacementRemindType
import com.selrono.oneapp.domain.devices.model.ThermostatFilterStatus
import com.selrono.oneapp.domain.devices.model.defaultValue
import com.selrono.oneapp.domain.devices.model.values
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class ThermostatFilterReplacementViewModel(
    private val deviceId: DeviceId,
    private val observeDeviceUseCase: ObserveDeviceUseCase,
) : BaseViewModel<ThermostatFilterReplacementViewState, ThermostatFilterReplacementMessage>(
    ThermostatFilterReplacementViewState(
        initialStatus = Success(
            ThermostatFilterStatus(
                FilterReplacementRemindType.RuntimeHours,
                200,
                168,
                LocalDateTime.now().minusMonths(2)
            )
        ),
        currentRemindType = FilterReplacementRemindType.RuntimeHours,
        currentRemindValue = 200
    )
) {
    init {
        observeDevice()
    }

    fun updateRemindBasedOn(type: FilterReplacementRemindType) {
        // Selecting the active type again returns early, so a value already picked for it is not
        // replaced by the type's default.
        if (state.value.currentRemindType == type) return

        updateState {
            it.copy(
                currentRemindType = type,
                currentRemindValue = type.defaultValue
            )
        }
    }

    /**
     * An index outside the type's values, such as -1 or one past the end, gives null from
     * getOrNull, and the value falls back to defaultValue.
     */
    fun onTimePicked(index: Int) {
        updateState {
            it.copy(
                currentRemindValue = it.currentRemindType.values.getOrNull(index)
                    ?: it.currentRemindType.defaultValue
            )
        }
    }

    /**
     * Acts only when initialStatus is Success, setting currentRuntimeHours to 0 and resetDate to
     * now. Any other status leaves the state unchanged.
     */
    fun resetReplacementTime() {
        (state.value.initialStatus as? Success)?.let { status ->
            updateState {
                it.copy(
                    initialStatus = Success(
                        status.value.copy(
                            currentRuntimeHours = 0,
                            resetDate = LocalDateTime.now()
                        )
                    )
                )
            }
        }
    }

    fun applyChanges() {
        val hasChanges = state.value.hasUpdates

        sendMessage(ThermostatFilterReplacementMessage.SaveSuccess)
    }

    private fun observeDevice() {
        observeDeviceUseCase.observe(ObserveDeviceUseCase.Params(deviceId))
            .catch {
                Timber.e(it, "Thermostat device observe error")
                sendMessage(ThermostatFilterReplacementMessage.UnknownError)
            }
            .onEach {

            }
    }

    /**
     * Gets the use case by injection, while create supplies the device id for each screen
     * instance.
     */
    class Factory @Inject constructor(
        private val observeDeviceUseCase: ObserveDeviceUseCase,
    ) {
        fun create(deviceId: DeviceId) = ThermostatFilterReplacementViewModel(
            deviceId = deviceId,
            observeDeviceUseCase = observeDeviceUseCase,
        )
    }
}
