/*
 * Gathers firmware-update state for the Tuya devices at a location by reading device managers from
 * TuyaDeviceDataSource and querying each manager's firmwareManager. The one-shot calls fetchAll
 * and performUpdate use only the first emitted manager list, narrowed to the requested ids.
 * observeAll instead rebuilds a combined stream each time the manager list changes, and hasUpdates
 * is built on observeAll. SDK errors are turned into OneAppError through TuyaErrorMapper.
 */
package com.selrono.oneapp.data.firmware.tuya

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.mapBoth
import com.selrono.oneapp.common.extensions.firstToResult
import com.selrono.oneapp.data.devices.tuya.TuyaDeviceDataSource
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.TuyaDeviceId
import com.selrono.oneapp.domain.devices.model.reachable
import com.selrono.oneapp.domain.firmware.FirmwareUpdate
import com.selrono.tuyasdk.TuyaErrorMapper
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.transformLatest

@Singleton
class TuyaFirmwareDataSource @Inject constructor(
    private val tuyaDeviceDataSource: TuyaDeviceDataSource,
    private val errorMapper: TuyaErrorMapper
) {
    /**
     * Each device's failure stays as an Err entry inside the Ok list, so one failing device does
     * not hide the results of the others.
     */
    suspend fun fetchAll(
        locationId: String,
        deviceIds: Set<TuyaDeviceId>
    ): Result<List<Result<FirmwareUpdate, OneAppError>>, OneAppError> {
        // Only the first emitted list is read, so devices that appear later are not seen, and
        // requested ids with no matching manager are silently dropped.
        val managers = tuyaDeviceDataSource.observeAllInternal(locationId)
            .first()
            .filter { it.id in deviceIds }

        if (managers.isEmpty()) {
            return Ok(emptyList())
        }

        // Devices without a pending update are left out of the result
        val updates = managers.mapNotNull { manager ->
            manager.firmwareManager.fetchFirmwareUpdates().mapBoth(
                success = { update -> update?.let { Ok(FirmwareUpdate(manager.id, update)) } },
                failure = { error -> Err(errorMapper.map(error)) }
            )
        }

        return Ok(updates)
    }

    fun observeAll(locationId: String): Flow<List<FirmwareUpdate>> {
        return tuyaDeviceDataSource.observeAllInternal(locationId)
            .transformLatest { managers ->
                val managerUpdatesFlows = managers.map { manager ->
                    manager.firmwareManager.observeFirmwareUpdates().map { update ->
                        update?.let { FirmwareUpdate(manager.id, it) }
                    }
                }

                val latestUpdatesFlow: Flow<List<FirmwareUpdate?>> =
                    if (managerUpdatesFlows.isEmpty()) {
                        // This gives a location with no devices an immediate empty list rather
                        // than depending on how combine handles zero flows.
                        flowOf(emptyList())
                    } else {
                        // combine emits only after every device flow has emitted once. For
                        // example, three devices where one reports null yield a two-item list
                        // after filterNotNull.
                        combine(*managerUpdatesFlows.toTypedArray()) { array ->
                            array.toList()
                        }
                    }

                emitAll(latestUpdatesFlow.transform { updatesList ->
                    emit(updatesList.filterNotNull())
                })
            }
            .catch { throw errorMapper.map(it) }
            .distinctUntilChanged()
    }

    /**
     * True when the first list from observeAll holds at least one pending update.
     */
    suspend fun hasUpdates(locationId: String): Result<Boolean, OneAppError> {
        return observeAll(locationId)
            .firstToResult()
            .mapBoth(
                success = { Ok(it.isNotEmpty()) },
                failure = { Err(errorMapper.map(it)) }
            )
    }

    suspend fun performUpdate(
        locationId: String,
        deviceIds: Set<TuyaDeviceId>
    ): Result<Map<TuyaDeviceId, Flow<FirmwareUpdate.ProgressState>>, OneAppError> {
        val managers = tuyaDeviceDataSource.observeAllInternal(locationId)
            .first()
            .filter { it.id in deviceIds }

        if (managers.isEmpty()) {
            return Ok(emptyMap())
        }

        val updates =
            managers.associate {
                // Each entry is that device's progress flow, keyed by its id.
                it.id to it.firmwareManager.performUpdate()
            }

        return Ok(updates)
    }

    fun observeSuitableConnectionIsAvailable(locationId: String, deviceId: TuyaDeviceId): Flow<Boolean> {
        return tuyaDeviceDataSource.observe(locationId, deviceId, setOf(Component.ConnectionState.Key))
            .map { state -> state?.reachable == true }
    }
}
