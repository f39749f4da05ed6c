/*
 * Lets the user pick a sensor timeout period for one device and send it as a command. Creation
 * starts collecting the device flow, which fills the selected period only while none is chosen
 * yet. selectPeriod changes the choice locally, and savePeriod sends it, setting loading around
 * the call and reporting the outcome as a message. Both coroutines run in viewModelScope.
 */
package com.selrono.oneapp.devices.settings.motion.timeout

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

class TimeoutPeriodViewModel(
    initialState: TimeoutPeriodViewState,
    private val deviceId: DeviceId,
    private val observeDeviceUseCase: ObserveDeviceUseCase,
    private val sendDeviceCommandUseCase: SendDeviceCommandUseCase
) : BaseViewModel<TimeoutPeriodViewState, TimeoutPeriodMessage>(initialState) {

    init {
        observeDevice()
    }

    fun selectPeriod(period: Duration) {
        // Later device emissions don't replace this choice: with 60 seconds selected and the
        // device reporting 30, the state keeps 60.
        updateState { copy(selectedPeriod = period) }
    }

    fun savePeriod() {
        viewModelScope.launch {
            // With no period chosen or loaded yet, nothing is sent and loading stays false.
            val period = state.value.selectedPeriod ?: return@launch

            // loading is cleared after both result branches, so it spans the whole command call.
            setState { copy(loading = true) }

            val params = SendDeviceCommandUseCase.Params(
                deviceId = deviceId,
                command = Command.SetSensorTimeoutPeriod(period)
            )
            when (val result = sendDeviceCommandUseCase(params)) {
                is Err -> {
                    sendMessage(TimeoutPeriodMessage.UnknownError)
                    Timber.e(result.error, "Failed to change sensor timeout period")
                }
                is Ok -> {
                    Timber.d("Successfully changed sensor timeout period")
                    sendMessage(TimeoutPeriodMessage.SuccessfulUpdate)
                }
            }

            setState { copy(loading = false) }
        }
    }

    private fun observeDevice() {
        // catch sits before onEach, so it handles only failures of the device flow itself, after
        // which collection ends and no further updates arrive.
        this.observeDeviceUseCase.observe(ObserveDeviceUseCase.Params(deviceId))
            .catch { exception ->
                Timber.e(exception, "Failed to load device with id: $deviceId")
                sendMessage(TimeoutPeriodMessage.UnknownError)
            }
            .onEach { device ->
                device[Component.SensorTimeoutPeriod]?.run {
                    // Only override the selected period on the first emission from the source of truth
                    setState { copy(selectedPeriod = selectedPeriod ?: period) }
                }
            }
            .launchIn(viewModelScope)
    }

    companion object {
        /**
         * Eight choices from 10 seconds to 30 minutes; for example, 2 * 60 becomes
         * Duration.ofSeconds(120).
         */
        val periods = listOf(10, 30, 60, 2 * 60, 5 * 60, 10 * 60, 15 * 60, 30 * 60)
            .map { Duration.ofSeconds(it.toLong()) }
    }

    /**
     * Injection supplies the use cases, while create takes the device id at runtime and starts
     * from an empty view state.
     */
    class Factory @Inject constructor(
        private val observeDeviceUseCase: ObserveDeviceUseCase,
        private val sendDeviceCommandUseCase: SendDeviceCommandUseCase
    ) {
        fun create(deviceId: DeviceId) = TimeoutPeriodViewModel(
            initialState = TimeoutPeriodViewState(),
            deviceId = deviceId,
            observeDeviceUseCase = observeDeviceUseCase,
            sendDeviceCommandUseCase = sendDeviceCommandUseCase
        )
    }
}
