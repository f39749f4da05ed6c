/*
 * Lists thermostat devices so one can be picked, keeping the rows and the chosen device id in view
 * state. When the view model is built, it starts observing devices filtered to thermostats and
 * sorts them by name, ignoring case and treating a missing name as empty. It then maps each device
 * to a row that flags whether its external sensors reach the model's limit, and writes the rows
 * into state for as long as the view model scope lives.
 */
package com.selrono.oneapp.commissioning.thermostat.sensor.selection

import androidx.lifecycle.viewModelScope
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.domain.devices.ObserveDevicesUseCase
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.model.name
import com.selrono.oneapp.domain.devices.model.thermostatMaxExternalSensors
import com.selrono.oneapp.domain.devices.model.isThermostatInternalSensor
import com.selrono.oneapp.home.devicecontrol.getControlItemState
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class SelectThermostatViewModel(
    private val observeDevicesUseCase: ObserveDevicesUseCase,
    initialState: SelectThermostatViewState
) : BaseViewModel<SelectThermostatViewState, Unit>(initialState) {

    init {
        // Observation starts at construction, so calling the Factory's create() is enough to begin
        // filling the list.
        observeDevices()
    }

    fun selectItem(item: ThermostatListItem) {
        // Overwrites any earlier choice with this item's device id.
        updateState { it.copy(selectedDeviceId = item.id) }
    }

    private fun observeDevices() {
        // The predicate passes only thermostats; an upstream error is logged and ends the flow, so
        // the list keeps its last emitted value.
        observeDevicesUseCase.observe(ObserveDevicesUseCase.Params(predicate = {
            it.classification == DeviceClassification.Thermostat
        }))
            .catch { Timber.e(it, "Failed to observe devices") }
            .map { it.sortedWith { left, right ->
                String.CASE_INSENSITIVE_ORDER.compare(
                    left.name.orEmpty(),
                    right.name.orEmpty())
            } }
            .onEach { devices -> updateState { it.copy(items = mapToListItems(devices)) } }
            .launchIn(viewModelScope)
    }

    internal fun mapToListItems(devices: List<Device>): List<ThermostatListItem> {
        return devices.map { device ->
            val sensors = device.get(Component.ThermostatSensors.Key)?.sensors ?: emptyList()
            // For example, three sensors with one internal give a count of 2, so on a model whose
            // limit is 2, maxSensors is true; a device with no sensors component counts 0.
            val externalSensorCount = sensors.filter { !it.model.isThermostatInternalSensor }.size
            ThermostatListItem(
                id = device.id,
                name = device.name.orEmpty(),
                maxSensors = (externalSensorCount >= device.model.thermostatMaxExternalSensors),
                state = device.getControlItemState(),
            )
        }
    }

    class Factory @Inject constructor(
        private val observeDevicesUseCase: ObserveDevicesUseCase
    ) {
        fun create(): SelectThermostatViewModel {
            // Each call builds a new view model starting with an empty list and no selection.
            return SelectThermostatViewModel(observeDevicesUseCase, SelectThermostatViewState())
        }
    }
}
