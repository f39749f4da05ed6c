/*
 * Builds the sensor pager state by observing the parent device's ThermostatSensors component as
 * soon as the ViewModel is created. Each emitted device replaces the sensor list with its external
 * sensors, leaving out internal ones, and sets maxSensors from the device model. A failure in the
 * flow is logged and stored as an error result instead. Collection runs in viewModelScope, so it
 * ends when the ViewModel is cleared.
 */
package com.selrono.oneapp.devices.settings.thermostat.sensors.pager

import androidx.lifecycle.viewModelScope
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.thermostatMaxExternalSensors
import com.selrono.oneapp.domain.devices.model.isThermostatInternalSensor
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class ThermostatSensorSettingsPagerViewModel(
    initialState: ThermostatSensorSettingsPagerViewState,
    private val parentId: DeviceId,
    private val observeDeviceUseCase: ObserveDeviceUseCase
) : BaseViewModel<ThermostatSensorSettingsPagerViewState, Unit>(initialState) {

    /**
     * The use case is injected, while parentId is passed to each create call. Every instance
     * starts from a default state whose sensors are Loading.
     */
    class Factory @Inject constructor(
        private val observeDeviceUseCase: ObserveDeviceUseCase
    ) {
        fun create(parentId: DeviceId): ThermostatSensorSettingsPagerViewModel =
            ThermostatSensorSettingsPagerViewModel(ThermostatSensorSettingsPagerViewState(), parentId, observeDeviceUseCase)
    }

    init {
        observeDevice()
    }

    private fun observeDevice() {
        observeDeviceUseCase.observe(ObserveDeviceUseCase.Params(parentId, setOf(Component.ThermostatSensors.Key)))
            .catch { e ->
                Timber.e(e, "Failed to load device")
                // catch comes before onEach, so it handles only errors from the use case's flow
                // and not errors from the state updates below.
                setState { copy(sensors = Complete.withError(e)) }
            }.onEach { device ->
                val sensors = device[Component.ThermostatSensors.Key]?.sensors
                // A device without ThermostatSensors data is skipped, so the previous state stays
                // as it is, including Loading.
                sensors ?: return@onEach
                setState {
                    copy(
                        sensors = Complete.withSuccess(sensors.filterNot { it.model.isThermostatInternalSensor }),
                        maxSensors = device.model.thermostatMaxExternalSensors
                    )
                }
            }.launchIn(viewModelScope)
    }

    fun deleteSensor(id: DeviceId) {

    }
}
