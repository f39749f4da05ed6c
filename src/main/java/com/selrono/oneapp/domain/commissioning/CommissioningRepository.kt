/*
 * Declares the commissioning operations a data source must supply: scanning a location for
 * candidate devices of one classification as a stream of lists, and fetching an activation code
 * for a device model. It also covers streaming activation status for a code, commissioning a
 * device into a location, and sending a command to the devices a predicate selects.
 */
package com.selrono.oneapp.domain.commissioning

import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.commissioning.model.ActivationParameters
import com.selrono.oneapp.domain.commissioning.model.ActivationStatus
import com.selrono.oneapp.domain.commissioning.model.CommissioningCommand
import com.selrono.oneapp.domain.commissioning.model.CommissioningDevice
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.model.DeviceModel

import kotlinx.coroutines.flow.Flow

interface CommissioningRepository {

    /**
     * Each emission is a whole list, not a single device.
     */
    fun scan(locationId: String, filter: DeviceClassification): Flow<List<CommissioningDevice>>

    suspend fun getActivationCode(model: DeviceModel, params: ActivationParameters): Result<String, OneAppError>

    fun observeActivationStatus(model: DeviceModel, activationCode: String): Flow<ActivationStatus>

    suspend fun commission(device: CommissioningDevice, locationId: String): Result<Device, OneAppError>

    suspend fun sendCommand(command: CommissioningCommand, predicate: (CommissioningDevice) -> Boolean): Result<Unit, OneAppError>
}
