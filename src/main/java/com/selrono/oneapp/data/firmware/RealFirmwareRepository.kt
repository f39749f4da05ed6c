/*
 * Routes firmware requests for a location to a GE data source and a Tuya data source, then merges
 * their answers. Each call splits the device ids by subtype, so each source only sees its own ids.
 * The two results are joined into one Result whose error passes through mapCompositeError.
 * Connection checks go only to the source that owns the id.
 */
package com.selrono.oneapp.data.firmware

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import com.selrono.oneapp.common.extensions.combineResultList
import com.selrono.oneapp.common.extensions.combineResultMap
import com.selrono.oneapp.common.extensions.reduceResults
import com.selrono.oneapp.data.firmware.ge.GEFirmwareDataSource
import com.selrono.oneapp.data.firmware.tuya.TuyaFirmwareDataSource
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.GEDeviceId
import com.selrono.oneapp.domain.devices.model.TuyaDeviceId
import com.selrono.oneapp.domain.extensions.mapCompositeError
import com.selrono.oneapp.domain.firmware.FirmwareRepository
import com.selrono.oneapp.domain.firmware.FirmwareUpdate

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class RealFirmwareRepository @Inject constructor(
    private val geFirmwareDataSource: GEFirmwareDataSource,
    private val tuyaFirmwareDataSource: TuyaFirmwareDataSource
) : FirmwareRepository {

    override suspend fun fetch(locationId: String, deviceIds: Set<DeviceId>): Result<List<Result<FirmwareUpdate, OneAppError>>, OneAppError> {
        // The two sources are called one after the other here, unlike hasUpdates; a set with no GE
        // ids still calls fetchAll with an empty set.
        val geResult = geFirmwareDataSource.fetchAll(locationId, deviceIds.filterIsInstance<GEDeviceId>().toSet())
        val tuyaResult = tuyaFirmwareDataSource.fetchAll(locationId, deviceIds.filterIsInstance<TuyaDeviceId>().toSet())
        return combineResultList(geResult, tuyaResult).mapCompositeError()
    }

    override fun observeAll(locationId: String): Flow<List<FirmwareUpdate>> {
        // combine emits nothing until both sources have emitted once, then re-emits the
        // concatenated list, GE entries first, whenever either side changes.
        return combine(
            geFirmwareDataSource.observeAll(locationId),
            tuyaFirmwareDataSource.observeAll(locationId)
        ) { geList, tuyaList ->
            return@combine geList + tuyaList
        }
    }

    override suspend fun hasUpdates(locationId: String): Result<Boolean, OneAppError> {
        // coroutineScope waits for both async calls; if one throws, the other is cancelled and the
        // exception propagates.
        val updateResults = coroutineScope {
            listOf(
                async { geFirmwareDataSource.hasUpdates(locationId) },
                async { tuyaFirmwareDataSource.hasUpdates(locationId) }
            ).awaitAll()
        }
        // Once both results succeed, the answer is true if any source reports updates, e.g.
        // [false, true] gives true.
        return updateResults.reduceResults().mapCompositeError().map { list -> list.any { it } }
    }

    override suspend fun updateDevices(locationId: String, deviceIds: Set<DeviceId>): Result<Map<DeviceId, Flow<FirmwareUpdate.ProgressState>>, OneAppError> {
        // Keys are widened to DeviceId so the GE and Tuya maps share one key type for
        // combineResultMap.
        val geResult = geFirmwareDataSource.performUpdate(locationId, deviceIds.filterIsInstance<GEDeviceId>().toSet()).map { map -> map.mapKeys { entry -> entry.key as DeviceId } }
        val tuyaResult = tuyaFirmwareDataSource.performUpdate(locationId, deviceIds.filterIsInstance<TuyaDeviceId>().toSet()).map { map -> map.mapKeys { entry -> entry.key as DeviceId } }
        return combineResultMap(geResult, tuyaResult).mapCompositeError()
    }

    override fun observeSuitableConnectionIsAvailable(locationId: String, deviceId: DeviceId): Flow<Boolean> {
        // With no else branch, this relies on GEDeviceId and TuyaDeviceId covering every DeviceId;
        // only the Tuya source takes locationId.
        return when(deviceId) {
            is GEDeviceId -> geFirmwareDataSource.observeSuitableConnectionIsAvailable(deviceId)
            is TuyaDeviceId -> tuyaFirmwareDataSource.observeSuitableConnectionIsAvailable(locationId, deviceId)
        }
    }
}
