/*
 * Serves a fixed demo list of firmware updates instead of calling a backend, with artificial
 * delays and simulated update runs. Every method ignores locationId, so each location sees the
 * same data. fetch, observeAll and hasUpdates all read one shared MutableStateFlow. updateDevices
 * hands back one cold progress flow per device, and each flow randomly succeeds or fails when it
 * is collected.
 */
package com.selrono.oneapp.data.firmware

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.demo.DemoData
import com.selrono.oneapp.domain.FirmwareUpdateFailed
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.firmware.FirmwareRepository
import com.selrono.oneapp.domain.firmware.FirmwareUpdate
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

@Singleton
class DemoFirmwareRepository @Inject constructor() : FirmwareRepository {
    /**
     * Single source for the read methods; fetch and hasUpdates take a snapshot with first(), while
     * observeAll exposes the flow itself.
     */
    private val demoFirmwareUpdates = MutableStateFlow(DemoData.FirmwareUpdates.DEMO_FIRMWARE_UPDATES)

    override suspend fun fetch(
        locationId: String,
        deviceIds: Set<DeviceId>
    ): Result<List<Result<FirmwareUpdate, OneAppError>>, OneAppError> {
        delay(2000)

        // Ids with no demo entry are simply missing from the result, and an empty deviceIds set
        // yields Ok(emptyList()).
        val firmwareUpdates = demoFirmwareUpdates.first().filter { it.deviceId in deviceIds }
        return Ok(firmwareUpdates.map { Ok(it) })
    }

    override fun observeAll(locationId: String): Flow<List<FirmwareUpdate>> =
            demoFirmwareUpdates

    override suspend fun hasUpdates(locationId: String): Result<Boolean, OneAppError> =
            Ok(demoFirmwareUpdates.first().isNotEmpty())

    override suspend fun updateDevices(
        locationId: String,
        deviceIds: Set<DeviceId>
    ): Result<Map<DeviceId, Flow<FirmwareUpdate.ProgressState>>, OneAppError> {
        // Each flow is cold: no random outcome is drawn until a collector starts it, and every new
        // collection draws again.
        val result = deviceIds.associateWith { deviceId ->
            flow {
                emit(FirmwareUpdate.ProgressState.Waiting)

                // Simulated update fails about one time in ten
                if (Random.nextDouble() < 0.9) {
                    delay(Random.nextLong(400))

                    // Emits Updating(0) through Updating(100); at 10 to 29 ms per step plus up to
                    // 399 ms of initial wait, a successful run takes roughly 1.0 to 3.3 seconds.
                    repeat(101) {
                        delay(10 + Random.nextLong(20))

                        emit(FirmwareUpdate.ProgressState.Updating(it))
                    }

                    emit(FirmwareUpdate.ProgressState.Updated)
                } else {
                    // The failure reaches the collector as an exception after Waiting, while
                    // updateDevices itself has already returned Ok.
                    throw FirmwareUpdateFailed()
                }
            }
        }

        return Ok(result)
    }

    override fun observeSuitableConnectionIsAvailable(
        locationId: String,
        deviceId: DeviceId
    ): Flow<Boolean> = flowOf(true)
}
