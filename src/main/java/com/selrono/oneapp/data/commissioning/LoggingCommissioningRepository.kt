/*
 * Wraps another CommissioningRepository, injected under the Routing qualifier, and writes a Timber
 * debug line with each call's arguments before delegating to it with the same arguments. For the
 * suspend methods, the delegate's Result is logged once it returns and is then handed back
 * unchanged, so callers see the same success or error. For the two Flow methods, only the call
 * itself is logged at once. The delegate's flow is returned after passing through the log
 * extension, with a tag naming the method.
 */
package com.selrono.oneapp.data.commissioning

import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.di.Routing
import com.selrono.oneapp.data.extensions.log
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.commissioning.CommissioningRepository
import com.selrono.oneapp.domain.commissioning.model.ActivationParameters
import com.selrono.oneapp.domain.commissioning.model.ActivationStatus
import com.selrono.oneapp.domain.commissioning.model.CommissioningCommand
import com.selrono.oneapp.domain.commissioning.model.CommissioningDevice
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.model.DeviceModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

class LoggingCommissioningRepository @Inject constructor(
    @Routing private val repository: CommissioningRepository
) : CommissioningRepository {

    /**
     * The debug line is written when scan is called, not when the returned flow is collected, and
     * only the filter is logged even though locationId is also passed on.
     */
    override fun scan(locationId: String, filter: DeviceClassification): Flow<List<CommissioningDevice>> {
        Timber.d("scan: filter = $filter")
        return repository.scan(locationId, filter).log("LoggingCommissioningRepository: scan")
    }

    override suspend fun commission(device: CommissioningDevice, locationId: String): Result<Device, OneAppError> {
        Timber.d("commission: device = $device, location = $locationId")
        // also returns its receiver, so logging the Result does not change the value given to the
        // caller, including an Err.
        return repository.commission(device, locationId).also {
            Timber.d("commission: $it")
        }
    }

    override suspend fun sendCommand(
        command: CommissioningCommand,
        predicate: (CommissioningDevice) -> Boolean
    ): Result<Unit, OneAppError> {
        Timber.d("sendCommand: command = $command")
        // The predicate lambda is forwarded to the delegate but not logged.
        return repository.sendCommand(command, predicate).also {
            Timber.d("sendCommand: $it")
        }
    }

    override suspend fun getActivationCode(
        model: DeviceModel,
        params: ActivationParameters
    ): Result<String, OneAppError> {
        Timber.d("getActivationCode: model = $model, params = $params")
        return repository.getActivationCode(model, params).also {
            Timber.d("getActivationCode: $it")
        }
    }

    override fun observeActivationStatus(model: DeviceModel, activationCode: String): Flow<ActivationStatus> {
        Timber.d("observeActivationStatus: model = $model, activationCode = $activationCode")
        return repository.observeActivationStatus(model, activationCode).log("LoggingCommissioningRepository: observeActivationStatus")
    }

}
