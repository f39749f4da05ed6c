/*
 * Wraps another DeviceRepository, the one injected under the Routing qualifier, and forwards every
 * call to it unchanged while writing Timber debug logs. Each method first logs its arguments, then
 * delegates. Flow-returning methods hand the delegate's flow to the log extension with a fixed
 * tag. Suspend methods log the returned value once the delegate returns. The only state is the
 * delegate reference, so calls need no particular order.
 */
package com.selrono.oneapp.data.devices

import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.di.Routing
import com.selrono.oneapp.data.extensions.log
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.ComponentKey
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.DeviceRepository
import com.selrono.oneapp.domain.devices.model.MotionSensorScheduleItem
import com.selrono.oneapp.domain.devices.model.MotionSensorScheduleTimeSlot
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

/**
 * Implements the same interface it wraps, so it can stand in wherever a DeviceRepository is
 * injected.
 */
class LoggingDeviceRepository @Inject constructor(@Routing private val deviceRepository: DeviceRepository) : DeviceRepository {

    override fun observe(locationId: String, deviceId: DeviceId, componentKeys: Set<ComponentKey<*>>): Flow<Device> {
        // This runs when observe is called, not when the returned flow is collected, so it logs
        // once per call even if the flow is collected several times or never.
        Timber.d("observe: locationId = $locationId, deviceId = $deviceId, componentKeys = $componentKeys")
        return deviceRepository.observe(locationId, deviceId, componentKeys).log("LoggingDeviceRepository: observe")
    }

    override fun observe(
        locationId: String,
        deviceId: DeviceId,
        componentKeys: Set<ComponentKey<*>>,
        timeoutMillis: Long
    ): Flow<Device> {
        Timber.d("observe: locationId = $locationId, deviceId = $deviceId, componentKeys = $componentKeys, timeout = $timeoutMillis")
        return deviceRepository.observe(locationId, deviceId, componentKeys, timeoutMillis).log("LoggingDeviceRepository: observe")
    }

    override fun observe(
        locationId: String,
        componentKeys: Set<ComponentKey<*>>,
        predicate: (Device) -> Boolean
    ): Flow<List<Device>> {
        // The "observePredicate" tag tells this overload apart from the per-device observe calls
        // in the log, and the lambda predicate is left out of the message.
        Timber.d("observePredicate: locationId = $locationId, componentKeys = $componentKeys")
        return deviceRepository.observe(locationId, componentKeys, predicate).log("LoggingDeviceRepository: observePredicate")
    }

    override fun observeDeviceTime(locationId: String, deviceId: DeviceId): Flow<LocalDateTime> {
        Timber.d("observeDeviceTime: locationId = $locationId, deviceId = $deviceId")
        return deviceRepository.observeDeviceTime(locationId, deviceId).log("LoggingDeviceRepository: observeDeviceTime")
    }

    override suspend fun getLocationIdForDevice(deviceId: DeviceId): String? {
        Timber.d("getLocationIdForDevice id = $deviceId")
        // The value is logged even when it is null, which marks a device whose location was not
        // resolved.
        return deviceRepository.getLocationIdForDevice(deviceId).also {
            Timber.d("LoggingDeviceRepository: getLocationIdForDevice $it")
        }
    }

    override suspend fun fetch(locationId: String, deviceId: DeviceId): Result<Device, OneAppError> {
        Timber.d("fetch: locationId = $locationId, deviceId = $deviceId")
        // Logs the whole Result, so failures with their OneAppError are logged as well as
        // successes; if the delegate throws instead, only the argument line appears.
        return deviceRepository.fetch(locationId, deviceId).also {
            Timber.d("fetch: $it")
        }
    }

    override suspend fun fetch(
        locationId: String,
        predicate: (Device) -> Boolean
    ): Result<List<Device>, OneAppError> {
        Timber.d("fetchPredicate: location = $locationId")
        return deviceRepository.fetch(locationId, predicate).also {
            Timber.d("fetchPredicate: $it")
        }
    }

    override suspend fun sendCommand(
        locationId: String,
        command: Command,
        predicate: (Device) -> Boolean
    ): Result<Unit, OneAppError> {
        // The predicate that selects target devices is not logged, so the log shows the command
        // but not which devices it reaches.
        Timber.d("sendCommand: locationId = $locationId, command = $command")
        return deviceRepository.sendCommand(locationId, command, predicate).also {
            Timber.d("sendCommand: $it")
        }
    }

    override suspend fun validateMotionSensorScheduleUpdate(
        deviceId: DeviceId,
        slot: MotionSensorScheduleTimeSlot,
        scheduleItem: MotionSensorScheduleItem
    ): Result<Unit, OneAppError> {
        Timber.d("validateSchedule: deviceId = $deviceId, slot = $slot, scheduleItem = $scheduleItem")

        // The Result is logged the same way as in fetch, after the delegate returns.
        return deviceRepository.validateMotionSensorScheduleUpdate(deviceId, slot, scheduleItem).also {
            Timber.d("validateSchedule: $it")
        }
    }
}
