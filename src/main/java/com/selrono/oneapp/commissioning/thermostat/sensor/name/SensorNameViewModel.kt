/*
 * Keeps the state for naming a thermostat sensor. Each edit stores the typed name, and from
 * construction a device subscription fills existingSensors with the thermostat's sensor list, or
 * with an error on failure. The Factory injects the use case and seeds the default and reserved
 * names.
 */
package com.selrono.oneapp.commissioning.thermostat.sensor.name

import androidx.lifecycle.viewModelScope
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.DeviceId
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class SensorNameViewModel(
	initialState: SensorNameViewState,
	deviceId: DeviceId,
	private val observeDeviceUseCase: ObserveDeviceUseCase
) : BaseViewModel<SensorNameViewState, Unit>(initialState) {

	/**
	 * Starts the subscription once per instance; running in viewModelScope, it is cancelled when
	 * the view model is cleared.
	 */
	init {
		observeDevice(deviceId)
	}

	fun onNameChanged(name: String) = updateState { state ->
		state.copy(name = name)
	}

	private fun observeDevice(deviceId: DeviceId) = observeDeviceUseCase
		.observe(
			ObserveDeviceUseCase.Params(
				deviceId = deviceId,
				componentKeys = setOf(Component.ThermostatSensors.Key)
			)
		)
		.catch { error ->
			Timber.e(error, "Failed to observe device $deviceId")
			// An upstream error ends the flow, so existingSensors keeps this error and no later
			// success arrives.
			setState { state ->
				state.copy(existingSensors = Complete.withError(error))
			}
		}
		.onEach { device ->
			updateState { state ->
				val sensors = device[Component.ThermostatSensors.Key]?.sensors.orEmpty()

				// A device lacking the sensors component yields an empty list, which still counts
				// as success.
				state.copy(existingSensors = Complete.withSuccess(sensors))
			}
		}
		.launchIn(viewModelScope)

	class Factory @Inject constructor(
		private val observeDeviceUseCase: ObserveDeviceUseCase
	) {
		fun create(deviceId: DeviceId, defaultName: String, reservedNames: List<String>): SensorNameViewModel {
			return SensorNameViewModel(
				SensorNameViewState(name = defaultName, reservedNames = reservedNames),
				deviceId,
				observeDeviceUseCase
			)
		}
	}
}
