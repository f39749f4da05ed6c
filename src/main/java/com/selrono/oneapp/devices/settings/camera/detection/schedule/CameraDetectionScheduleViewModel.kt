/*
 * Shows a device's camera detection schedule and whether that setting is restricted. On creation
 * it starts collecting the device flow, turning each update into a fresh list of schedule items in
 * the view state, and launches one refresh command whose result is only logged. Both jobs run in
 * viewModelScope, so they stop when the ViewModel is cleared. An upstream error in the device flow
 * is logged and ends the observation, so later device changes no longer reach the state. Factory
 * binds a device id to the injected use cases.
 */
package com.selrono.oneapp.devices.settings.camera.detection.schedule

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.isSettingRestricted
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class CameraDetectionScheduleViewModel(
    initialState: CameraDetectionScheduleViewState,
    private val deviceId: DeviceId,
    private val observeDeviceUseCase: ObserveDeviceUseCase,
    private val sendDeviceCommandUseCase: SendDeviceCommandUseCase
) : BaseViewModel<CameraDetectionScheduleViewState, Unit>(initialState) {

    init {
        observeDevice()
        updateSchedules()
    }

    private fun observeDevice() {
        observeDeviceUseCase.observe(ObserveDeviceUseCase.Params(deviceId))
            .catch { error ->
                Timber.e(error, "Failed to load device with id: $deviceId")
            }
            .onEach { device ->
                val detectionScheduleRestricted: Boolean = device.isSettingRestricted(Component.CameraDetectionSchedule.Key)
                // A missing component or null schedule yields an empty list; each item carries the
                // same restricted flag as the state field.
                setState {
                    copy(
                        schedule = device.get<Component.CameraDetectionSchedule>(Component.CameraDetectionSchedule.Key)?.schedule
                            ?.map { scheduleItem -> CameraDetectionScheduleItem(scheduleItem, detectionScheduleRestricted) }
                            ?: emptyList(),
                        detectionScheduleRestricted = detectionScheduleRestricted
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    private fun updateSchedules() {
        viewModelScope.launch {
            val result = sendDeviceCommandUseCase.invoke(SendDeviceCommandUseCase.Params(
                deviceId = deviceId,
                command = Command.RefreshDetectionSchedule
            ))

            // Neither branch touches the state, so a failed refresh leaves the schedule as last
            // observed.
            when(result) {
                is Ok -> Timber.d("Successfully refreshed schedules")
                is Err -> Timber.e(result.error, "Failed to refresh schedules")
            }
        }
    }

    class Factory @Inject constructor(
        private val observeDeviceUseCase: ObserveDeviceUseCase,
        private val sendDeviceCommandUseCase: SendDeviceCommandUseCase
    ) {
        /**
         * Each call builds a new ViewModel starting from the default empty state, which the device
         * flow then fills.
         */
        fun create(deviceId: DeviceId) = CameraDetectionScheduleViewModel(
            initialState = CameraDetectionScheduleViewState(),
            deviceId = deviceId,
            observeDeviceUseCase = observeDeviceUseCase,
            sendDeviceCommandUseCase = sendDeviceCommandUseCase
        )
    }
}
