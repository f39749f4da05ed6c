/*
 * Implements CommissioningRepository by choosing a data source for each call. Scanning and sending
 * commands always go to the GE source. Commissioning, activation codes and activation status are
 * routed by the provider of the device model. GE models have no activation step here, so asking
 * for an activation code or status for them yields an UnsupportedDeviceType error and no data
 * source is called. For Tuya models, getActivationCode starts activation with the given
 * parameters, and observeActivationStatus follows a status stream keyed by an activation code.
 */
package com.selrono.oneapp.data.commissioning

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.commissioning.ge.GECommissioningDataSource
import com.selrono.oneapp.data.commissioning.tuya.TuyaCommissioningDataSource
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.UnsupportedDeviceType
import com.selrono.oneapp.domain.commissioning.CommissioningRepository
import com.selrono.oneapp.domain.commissioning.model.ActivationParameters
import com.selrono.oneapp.domain.commissioning.model.ActivationStatus
import com.selrono.oneapp.domain.commissioning.model.CommissioningCommand
import com.selrono.oneapp.domain.commissioning.model.CommissioningDevice
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.model.DeviceModel
import com.selrono.oneapp.domain.devices.model.DeviceProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class RealCommissioningRepository @Inject constructor(
    private val geDataSource: GECommissioningDataSource,
    private val tuyaCommissioningDataSource: TuyaCommissioningDataSource
) : CommissioningRepository {

    /**
     * The provider is not checked here, so the filter and location always go to the GE source.
     */
    override fun scan(locationId: String, filter: DeviceClassification): Flow<List<CommissioningDevice>> {
        return geDataSource.scan(locationId, filter)
    }

    override suspend fun commission(
        device: CommissioningDevice,
        locationId: String
    ): Result<Device, OneAppError> {
        // This when has no else branch and is used as an expression, so it must cover every
        // DeviceProvider. Adding a provider value stops compilation until that value is routed
        // here.
        return when (device.model.provider) {
            DeviceProvider.GE -> geDataSource.commission(device, locationId)
            DeviceProvider.Tuya -> tuyaCommissioningDataSource.commission(device, locationId)
            DeviceProvider.Yi -> TODO("Implementation is wip.")
        }
    }

    override suspend fun sendCommand(
        command: CommissioningCommand,
        predicate: (CommissioningDevice) -> Boolean
    ): Result<Unit, OneAppError> {
        // The command and its device predicate always go to the GE source, whatever provider the
        // matching devices have.
        return geDataSource.sendCommand(command, predicate)
    }

    override suspend fun getActivationCode(
        model: DeviceModel,
        params: ActivationParameters
    ): Result<String, OneAppError> {
        return when (model.provider) {
            // Err is returned, not thrown, so a caller handling the Result sees an unsupported GE
            // model as an ordinary failure. The message includes the model's string form.
            DeviceProvider.GE -> Err(UnsupportedDeviceType("Unsupported device type $model"))
            DeviceProvider.Tuya -> tuyaCommissioningDataSource.startActivation(params)
            DeviceProvider.Yi -> TODO("Implementation is wip.")
        }
    }

    override fun observeActivationStatus(model: DeviceModel, activationCode: String): Flow<ActivationStatus> {
        return when (model.provider) {
            // flowOf emits this single Error status and then completes, so a collector for a GE
            // model receives exactly one value.
            DeviceProvider.GE -> flowOf(ActivationStatus.Error(UnsupportedDeviceType("Unsupported device type $model")))
            // Only the activation code reaches the Tuya source; the model is used just to choose
            // the branch.
            DeviceProvider.Tuya -> tuyaCommissioningDataSource.observeStatus(activationCode)
            DeviceProvider.Yi -> TODO("Implementation is wip.")
        }
    }
}
