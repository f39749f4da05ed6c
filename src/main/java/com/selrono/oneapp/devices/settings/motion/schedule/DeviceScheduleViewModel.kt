/*
 * Keeps one device's motion sensor schedule list current. Observation starts at construction, and
 * each emitted device replaces the view state's items with rows sorted by time slot.
 */
package com.selrono.oneapp.devices.settings.motion.schedule

import androidx.lifecycle.viewModelScope

import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.isSettingRestricted

import javax.inject.Inject

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

class DeviceScheduleViewModel(
        initialState: DeviceScheduleViewState,
        private val deviceId: DeviceId,
        private val observeDeviceUseCase: ObserveDeviceUseCase
) : BaseViewModel<DeviceScheduleViewState, Unit>(initialState) {

    /**
     * Supplies the use case; each view model starts from an empty state.
     */
    class Factory @Inject constructor(
            private val observeDeviceUseCase: ObserveDeviceUseCase
    ) {
        fun create(deviceId: DeviceId): DeviceScheduleViewModel =
                DeviceScheduleViewModel(DeviceScheduleViewState(), deviceId, observeDeviceUseCase)
    }

    init {
        observeDevice()
    }

    private fun observeDevice() {
        // catch comes before onEach, so only upstream failures are handled: the error is logged,
        // the flow ends and the last items stay.
        observeDeviceUseCase.observe(ObserveDeviceUseCase.Params(deviceId))
                .catch { error ->
                    Timber.e(error, "Failed to load device with id: $deviceId")
                }
                .onEach { device ->
                    updateState {
                        copy(items = device.mapToScheduleItems())
                    }
                }
                .launchIn(viewModelScope)
    }

    private fun Device.mapToScheduleItems(): List<MotionSensorScheduleListItem> {
        // Computed once per device and copied into every row, so all rows share one restricted
        // flag.
        val settingRestricted = isSettingRestricted(Component.SensorSchedule.Key)
        // A missing component, schedule or items map gives an empty list. Rows follow the time
        // slot's declaration order, not the map's order.
        return get(Component.SensorSchedule.Key)?.sensorSchedule
                ?.items
                ?.map { MotionSensorScheduleListItem(it.key, it.value, settingRestricted) }
                ?.sortedBy { it.timeSlot.ordinal }
                ?: emptyList()
    }
}
