/*
 * Runs one attempt to pair an external sensor with a thermostat and shows its progress as view
 * state. Each attempt first reads the device with its thermostat sensors component and records how
 * many non-internal sensors it has and the model's limit. It then calls the pairing use case with
 * a commissioning device built from the given name and PIN. An error from either step ends the
 * attempt with an error status, and the pairing result becomes the success status. The constructor
 * starts the first attempt; each later addSensor call starts another in the view model scope.
 */
package com.selrono.oneapp.commissioning.thermostat.sensor.pairing

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.Loading
import com.selrono.oneapp.common.extensions.firstToResult
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.UnknownError
import com.selrono.oneapp.domain.commissioning.model.CommissioningComponent
import com.selrono.oneapp.domain.commissioning.model.CommissioningDevice
import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.DeviceModel
import com.selrono.oneapp.domain.devices.model.thermostatMaxExternalSensors
import com.selrono.oneapp.domain.devices.model.isThermostatInternalSensor
import com.selrono.oneapp.domain.devices.thermostat.sensor.PairThermostatSensorUseCase
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class ThermostatSensorPairingViewModel(
    initialState: ThermostatSensorPairingViewState,
    private val deviceId: DeviceId,
    private val sensorName: String,
    private val sensorPin: String,
    private val pairThermostatSensorUseCase: PairThermostatSensorUseCase,
    private val observeDeviceUseCase: ObserveDeviceUseCase
) : BaseViewModel<ThermostatSensorPairingViewState, Unit>(initialState) {
    /**
     * Pairing starts as soon as the view model is built, so the screen does not have to make a
     * call for the first attempt.
     */
    init {
        addSensor()
    }

    fun addSensor() {
        viewModelScope.launch {
            Timber.d("Adding sensor name=$sensorName to device=$deviceId")
            setState { copy(status = Loading) }

            // The predicate accepts only a device whose ThermostatSensors component is present,
            // and any failure that is not a OneAppError is wrapped in UnknownError so the result
            // has one error type.
            val result = observeDeviceUseCase.observe(
                ObserveDeviceUseCase.Params(
                    deviceId = deviceId,
                    componentKeys = setOf(Component.ThermostatSensors.Key)
                )
            ).firstToResult { it.get(Component.ThermostatSensors.Key) != null }
                .mapError { it as? OneAppError ?: UnknownError(cause = it) }

            // andThen runs the pairing only when the device read succeeded, so the single failure
            // path below covers both steps.
            result.andThen { device ->
                val thermostatSensors = device.get(Component.ThermostatSensors.Key)?.sensors ?: emptyList()
                // Only external sensors count: a device with the internal sensor plus two others
                // gives 2.
                val externalSensors = thermostatSensors.filter { sensor ->
                    !sensor.model.isThermostatInternalSensor
                }

                setState {
                    copy(
                        externalSensorCount = externalSensors.size,
                        maxSensors = device.model.thermostatMaxExternalSensors
                    )
                }

                // The pairing result, not the device from the read, becomes the success value.
                pairThermostatSensorUseCase(
                    PairThermostatSensorUseCase.Params(
                        deviceId,
                        CommissioningDevice(
                            DeviceModel.GEThermostatSensorSavantGenI,
                            CommissioningComponent.Name(sensorName),
                            CommissioningComponent.ThermostatSensorPinCode(sensorPin)
                        )
                    )
                )
            }. onFailure { error ->
                Timber.e(error, "Failed to add sensor name=$sensorName to device=$deviceId")
                setState { copy(status = Complete.withError(error)) }
            }.onSuccess { device ->
                setState { copy(status = Complete.withSuccess(device)) }
            }
        }
    }

    /**
     * Holds the injected use cases so callers supply only the device, name and PIN for each
     * screen.
     */
    class Factory @Inject constructor(
        private val pairThermostatSensorUseCase: PairThermostatSensorUseCase,
        private val observeDeviceUseCase: ObserveDeviceUseCase
    ) {
        fun create(
            deviceId: DeviceId,
            sensorName: String,
            sensorPin: String
        ) = ThermostatSensorPairingViewModel(
            ThermostatSensorPairingViewState(),
            deviceId,
            sensorName,
            sensorPin,
            pairThermostatSensorUseCase,
            observeDeviceUseCase
        )
    }
}
