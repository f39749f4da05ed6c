/*
 * Routes device reads, observations and commands to either the GE or the Tuya data source, chosen
 * by the concrete type of the device id. Single-device calls dispatch with an exhaustive when on
 * the id. Location-wide calls query both sources and merge what they return. Each source's
 * predicate is narrowed to its own id type, so a source only passes devices of that type. Fetch
 * and sendCommand run both sources concurrently and then fold their results, ignoring not-found
 * errors, before collapsing the remaining errors into one OneAppError.
 */
package com.selrono.oneapp.data.devices

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.devices.ge.GEDeviceDataSource
import com.selrono.oneapp.data.devices.ge.GEDeviceTimeDataSource
import com.selrono.oneapp.data.devices.tuya.TuyaDeviceDataSource
import com.selrono.oneapp.domain.DeviceNotFound
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.UnknownError
import com.selrono.oneapp.domain.UnsupportedDeviceProvider
import com.selrono.oneapp.domain.UserNotFound
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.ComponentKey
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.DeviceRepository
import com.selrono.oneapp.domain.devices.model.GEDeviceId
import com.selrono.oneapp.domain.devices.model.MotionSensorScheduleItem
import com.selrono.oneapp.domain.devices.model.MotionSensorScheduleTimeSlot
import com.selrono.oneapp.domain.devices.model.TuyaDeviceId
import com.selrono.oneapp.domain.extensions.mapCompositeError
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

class RealDeviceRepository @Inject constructor(
    private val geDeviceDataSource: GEDeviceDataSource,
    private val geDeviceTimeDataSource: GEDeviceTimeDataSource,
    private val tuyaDeviceDataSource: TuyaDeviceDataSource
) : DeviceRepository {
    override fun observe(
        locationId: String,
        deviceId: DeviceId,
        componentKeys: Set<ComponentKey<*>>
    ): Flow<Device> {
        // filterNotNull drops any null the Tuya flow emits, so both branches yield a plain Flow of
        // Device.
        return when (deviceId) {
            is GEDeviceId -> geDeviceDataSource.observe(
                locationId,
                deviceId,
                componentKeys
            )
            is TuyaDeviceId -> tuyaDeviceDataSource.observe(
                locationId,
                deviceId,
                componentKeys
            ).filterNotNull()
        }
    }

    /**
     * Same dispatch as the overload above, with timeoutMillis passed unchanged to whichever source
     * handles the id.
     */
    override fun observe(
        locationId: String,
        deviceId: DeviceId,
        componentKeys: Set<ComponentKey<*>>,
        timeoutMillis: Long
    ): Flow<Device> {
        return when (deviceId) {
            is GEDeviceId -> geDeviceDataSource.observe(
                locationId,
                deviceId,
                componentKeys,
                timeoutMillis
            )
            is TuyaDeviceId -> tuyaDeviceDataSource.observe(
                locationId,
                deviceId,
                componentKeys,
                timeoutMillis
            ).filterNotNull()
        }
    }

    override fun observe(
        locationId: String,
        componentKeys: Set<ComponentKey<*>>,
        predicate: (Device) -> Boolean
    ): Flow<List<Device>> {
        // combine emits only once every source has emitted at least once, and then again on each
        // new list from either source. For example, GE emitting [a, b] and Tuya emitting [c] gives
        // [a, b, c]; a later GE emission of [a] gives [a, c].
        val dataSources = arrayOf(
            geDeviceDataSource.observe(
                locationId,
                componentKeys,
                predicate = { predicate(it) && it.id is GEDeviceId }
            ),
            tuyaDeviceDataSource.observe(
                locationId,
                componentKeys,
                predicate = { predicate(it) && it.id is TuyaDeviceId }
            )
        )

        // Merge the latest device lists of all providers into one list
        return combine(*dataSources) { lists -> lists.toList().flatten() }
    }

    override fun observeDeviceTime(locationId: String, deviceId: DeviceId): Flow<LocalDateTime> {
        return when (deviceId) {
            is GEDeviceId -> geDeviceTimeDataSource.observeDeviceTime(locationId, deviceId)
            is TuyaDeviceId -> emptyFlow<LocalDateTime>().onStart {
                Timber.e(UnknownError("observeDeviceTime is not implemented for Tuya devices"))
            }
        }
    }

    /**
     * Returns whatever the matching source returns, which may be null.
     */
    override suspend fun getLocationIdForDevice(deviceId: DeviceId): String? {
        return when (deviceId) {
            is GEDeviceId -> geDeviceDataSource.getLocationIdForDevice(deviceId)
            is TuyaDeviceId -> tuyaDeviceDataSource.getLocationIdForDevice(deviceId)
        }
    }

    override suspend fun fetch(
        locationId: String,
        deviceId: DeviceId
    ): Result<Device, OneAppError> =
        when (deviceId) {
            is GEDeviceId -> geDeviceDataSource.fetch(locationId, deviceId)
            is TuyaDeviceId -> tuyaDeviceDataSource.fetch(locationId, deviceId)
        }

    override suspend fun fetch(
        locationId: String,
        predicate: (Device) -> Boolean
    ): Result<List<Device>, OneAppError> {
        // coroutineScope waits for both async calls; if either throws, the other is cancelled and
        // the exception propagates out of fetch.
        val dataSourcesResults: List<Result<List<Device>, OneAppError>> = coroutineScope {
            listOf(
                async { geDeviceDataSource.fetch(locationId, predicate = { predicate(it) && it.id is GEDeviceId }) },
                async { tuyaDeviceDataSource.fetch(locationId, predicate = { predicate(it) && it.id is TuyaDeviceId }) }
            ).awaitAll()
        }

        // The error list from the merge is turned back into a single OneAppError by
        // mapCompositeError, to match the declared return type.
        return allowListPartiallyNotFound(dataSourcesResults).mapCompositeError()
    }

    override suspend fun sendCommand(
        locationId: String,
        command: Command,
        predicate: (Device) -> Boolean
    ): Result<Unit, OneAppError> {
        // Both sources get the same command at the same time; each only acts on devices whose id
        // matches its provider.
        val dataSources: List<Result<Unit, OneAppError>> = coroutineScope {
            listOf(
                async { geDeviceDataSource.sendCommand(locationId, command, predicate = { predicate(it) && it.id is GEDeviceId }) },
                async { tuyaDeviceDataSource.sendCommand(locationId, command, predicate = { predicate(it) && it.id is TuyaDeviceId }) }
            ).awaitAll()
        }

        return allowPartiallyNotFound(dataSources).mapCompositeError()
    }

    override suspend fun validateMotionSensorScheduleUpdate(
        deviceId: DeviceId,
        slot: MotionSensorScheduleTimeSlot,
        scheduleItem: MotionSensorScheduleItem
    ): Result<Unit, OneAppError> {
        // The else branch covers TuyaDeviceId, which always fails with UnsupportedDeviceProvider.
        return when(deviceId) {
            is GEDeviceId -> geDeviceDataSource.validateMotionSensorScheduleUpdate(
                deviceId,
                slot,
                scheduleItem
            )
            else -> Err(UnsupportedDeviceProvider()) // Unsupported Tuya devices
        }
    }

    /**
     * DeviceNotFound and UserNotFound are dropped from the errors. The result is Ok only if no
     * other error remains and at least one source succeeded. For example, GE Ok([a]) with Tuya
     * Err(DeviceNotFound) gives Ok([a]). Two not-found errors give Err with an empty list. GE
     * Ok([a]) with any other Tuya error gives Err of that single error, discarding [a].
     */
    private fun <T> allowListPartiallyNotFound(results: Collection<Result<List<T>, OneAppError>>): Result<List<T>, List<OneAppError>> {
        val errors = results.filterIsInstance<Err<OneAppError>>()
            .map { it.error }
            .filter { it !is DeviceNotFound && it !is UserNotFound }

        val okValues = results.filterIsInstance<Ok<List<T>>>()
            .map { it.value }

        return if (errors.isEmpty() && okValues.isNotEmpty()) {
            Ok(okValues.flatten())
        } else {
            Err(errors)
        }
    }

    /**
     * Same rule as allowListPartiallyNotFound, but for commands. For example, GE Ok with Tuya
     * Err(UserNotFound) gives Ok(Unit), while any other error from either source makes the whole
     * result Err, even if the other source succeeded.
     */
    private fun allowPartiallyNotFound(results: Collection<Result<Unit, OneAppError>>): Result<Unit, List<OneAppError>> {
        val errors = results.filterIsInstance<Err<OneAppError>>()
            .map { it.error }
            .filter { it !is DeviceNotFound && it !is UserNotFound }

        val okValues = results.filterIsInstance<Ok<Unit>>()
            .map { it.value }

        return if (errors.isEmpty() && okValues.isNotEmpty()) {
            Ok(Unit)
        } else {
            Err(errors)
        }
    }
}
