/*
 * Declares firmware operations scoped to a location id: observing updates and connection
 * suitability as flows, fetching updates per device, starting updates, and checking whether any
 * update exists.
 */
package com.selrono.oneapp.domain.firmware

import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.devices.model.DeviceId
import kotlinx.coroutines.flow.Flow

interface FirmwareRepository {

    fun observeAll(locationId: String): Flow<List<FirmwareUpdate>>

    fun observeSuitableConnectionIsAvailable(locationId: String, deviceId: DeviceId): Flow<Boolean>

    suspend fun fetch(
        locationId: String,
        deviceIds: Set<DeviceId>
    ): Result<List<Result<FirmwareUpdate, OneAppError>>, OneAppError>

    /**
     * On success, maps each device id to a flow of its update progress states.
     */
    suspend fun updateDevices(
        locationId: String,
        deviceIds: Set<DeviceId>
    ): Result<Map<DeviceId, Flow<FirmwareUpdate.ProgressState>>, OneAppError>

    suspend fun hasUpdates(locationId: String): Result<Boolean, OneAppError>
}
