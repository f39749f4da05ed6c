/*
 * Defines the device repository contract for a location. The suspend fetches return a Result
 * holding either devices or a OneAppError, while the observe variants return Flows limited to a
 * set of component keys.
 */
package com.selrono.oneapp.domain.devices.model

import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.OneAppError
import kotlinx.coroutines.flow.Flow
import java.time.LocalDateTime

/**
 * Repository for retrieving and observing device state
 */
interface DeviceRepository {

    suspend fun fetch(locationId: String, deviceId: DeviceId): Result<Device, OneAppError>
    suspend fun fetch(locationId: String, predicate: (Device) -> Boolean): Result<List<Device>, OneAppError>
    /**
     * The default passes a predicate that accepts every device, so implementations only need to
     * supply the filtered fetch.
     */
    suspend fun fetchAll(locationId: String): Result<List<Device>, OneAppError> = fetch(locationId) { true }
    fun observe(locationId: String, deviceId: DeviceId, componentKeys: Set<ComponentKey<*>>): Flow<Device>
    fun observe(locationId: String, deviceId: DeviceId, componentKeys: Set<ComponentKey<*>>, timeoutMillis: Long): Flow<Device>
    fun observe(locationId: String, componentKeys: Set<ComponentKey<*>>, predicate: (Device) -> Boolean): Flow<List<Device>>
    /**
     * Same default as fetchAll: it delegates to the predicate-based observe with a filter that is
     * always true.
     */
    fun observeAll(locationId: String, componentKeys: Set<ComponentKey<*>>): Flow<List<Device>> = observe(locationId, componentKeys) { true }
    fun observeDeviceTime(locationId: String, deviceId: DeviceId): Flow<LocalDateTime>
    suspend fun sendCommand(locationId: String, command: Command, predicate: (Device) -> Boolean): Result<Unit, OneAppError>
    /**
     * Unlike the other suspend calls, it reports its answer as a nullable String rather than a
     * Result.
     */
    suspend fun getLocationIdForDevice(deviceId: DeviceId) : String?
    suspend fun validateMotionSensorScheduleUpdate(
        deviceId: DeviceId, slot: MotionSensorScheduleTimeSlot,
        scheduleItem: MotionSensorScheduleItem
    ): Result<Unit, OneAppError>
}
