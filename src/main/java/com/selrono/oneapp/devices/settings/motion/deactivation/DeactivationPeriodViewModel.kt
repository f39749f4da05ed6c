/*
 * Lets the user pick how long a device's sensor deactivation period lasts and sends that choice to
 * the device. On creation it observes the device and fills the selected period from the device's
 * own value unless the user already chose one. savePeriod sends the selection as a command,
 * keeping loading raised meanwhile, then emits a success or error message.
 */
package com.selrono.oneapp.devices.settings.motion.deactivation

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.DeviceId
import java.time.Duration
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class DeactivationPeriodViewModel(
    initialState: DeactivationPeriodViewState,
    private val deviceId: DeviceId,
    private val observeDeviceUseCase: ObserveDeviceUseCase,
    private val sendDeviceCommandUseCase: SendDeviceCommandUseCase
) : BaseViewModel<DeactivationPeriodViewState, DeactivationPeriodMessage>(initialState) {

    /**
     * Use cases come from injection while the device id is given at runtime, so each view model
     * starts from an empty state bound to one device.
     */
    class Factory @Inject constructor(
        private val observeDeviceUseCase: ObserveDeviceUseCase,
        private val sendDeviceCommandUseCase: SendDeviceCommandUseCase
    ) {
        fun create(deviceId: DeviceId): DeactivationPeriodViewModel =
            DeactivationPeriodViewModel(
                DeactivationPeriodViewState(),
                deviceId,
                observeDeviceUseCase,
                sendDeviceCommandUseCase
            )
    }

    init {
        // Starting here lets the device's current period fill the state before the user interacts.
        observeDevice()
    }

    fun selectPeriod(period: Duration) {
        updateState { it.copy(selectedPeriod = period) }
    }

    fun savePeriod() {
        viewModelScope.launch {
            // Nothing is sent while no period is known from either the user or the device, and
            // loading is then never raised.
            val duration = state.value.selectedPeriod ?: return@launch

            setState { it.copy(loading = true) }

            val result = sendDeviceCommandUseCase.invoke(
                SendDeviceCommandUseCase.Params(deviceId, Command.SetSensorDeactivationPeriod(duration))
            )

            when (result) {
                is Err -> {
                    sendMessage(DeactivationPeriodMessage.UnknownError)
                    Timber.e(result.error, "Failed to change sensor deactivation period")
                }
                is Ok -> {
                    Timber.d("Successfully changed sensor deactivation period")
                    sendMessage(DeactivationPeriodMessage.SuccessfulUpdate)
                }
            }

            // Reached after both branches, so loading is cleared whatever the result.
            setState { it.copy(loading = false) }
        }
    }

    private fun observeDevice() {
        observeDeviceUseCase
            .observe(
                ObserveDeviceUseCase.Params(deviceId)
            )
            .catch { error ->
                Timber.e(error, "Failed to load device with id: $deviceId")
                // After an error the flow completes, so later device updates no longer reach the
                // state.
                sendMessage(DeactivationPeriodMessage.UnknownError)
            }
            .onEach {
                val component = it[Component.SensorDeactivationPeriod.Key]

                // A missing entry or one of another type leaves the state unchanged.
                if (component is Component.SensorDeactivationPeriod) {
                    // Keep a period the user already picked; otherwise show the device's current one
                    setState { state -> state.copy(selectedPeriod = state.selectedPeriod ?: component.period) }
                }
            }
            .launchIn(viewModelScope)
    }

    companion object {
        /**
         * Offered choices run from ten seconds up to 1800 seconds, which is thirty minutes.
         */
        val periods = listOf(10, 30, 60, 120, 300, 600, 900, 1800).map { seconds -> Duration.ofSeconds(seconds.toLong()) }
    }
}
