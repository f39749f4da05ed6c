/*
 * Serves an in-memory demo device list held in a state flow. Reads filter the current list after
 * associateChildren. Observation goes through a timer-driven flow that re-derives the list on each
 * tick or list change. Commands rewrite the shared list, so every open observation re-emits after
 * a command lands. Schedule validation fails at random, and location lookups return null.
 */
package com.selrono.oneapp.data.devices

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.extensions.interval
import com.selrono.oneapp.common.extensions.updateItems
import com.selrono.oneapp.data.demo.DemoData
import com.selrono.oneapp.domain.DeviceNotFound
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.SensorScheduleOverlap
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.ComponentKey
import com.selrono.oneapp.domain.devices.model.ConnectionState
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.DeviceRepository
import com.selrono.oneapp.domain.devices.model.MotionSensorScheduleItem
import com.selrono.oneapp.domain.devices.model.MotionSensorScheduleTimeSlot
import com.selrono.oneapp.domain.devices.model.ThermostatWorkStatus
import com.selrono.oneapp.domain.devices.model.associateChildren
import java.time.LocalDateTime
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Singleton
class DemoDeviceRepository @Inject constructor() : DeviceRepository {

    /**
     * Single source for all reads and observers; each change assigns a new list value, so
     * collectors of derived flows re-emit.
     */
    internal val demoDevices: MutableStateFlow<List<Device>> = MutableStateFlow(DemoData.Devices.DEMO_DEVICES)

    /**
     * Always null, whatever deviceId is passed.
     */
    override suspend fun getLocationIdForDevice(deviceId: DeviceId): String? = null

    override fun observe(locationId: String, componentKeys: Set<ComponentKey<*>>, predicate: (Device) -> Boolean): Flow<List<Device>> {
        // locationId and componentKeys are ignored; every observation goes through the
        // connection-flipping flow below.
        return disconnectedDevicesFlow(predicate)
    }

    // Emits the current time once per second
    override fun observeDeviceTime(
        locationId: String,
        deviceId: DeviceId
    ): Flow<LocalDateTime> = interval(1000, 1000).map { LocalDateTime.now() }

    /**
     * Delegates to the DeviceRepository default implementation, as does observeAll below.
     */
    override suspend fun fetchAll(locationId: String): Result<List<Device>, OneAppError> =
        super.fetchAll(locationId)

    override fun observeAll(locationId: String, componentKeys: Set<ComponentKey<*>>): Flow<List<Device>> =
        super.observeAll(locationId, componentKeys)

    override fun observe(locationId: String, deviceId: DeviceId, componentKeys: Set<ComponentKey<*>>): Flow<Device> =
        observe(locationId, componentKeys) { it.id == deviceId }.map { it.firstOrNull() ?: throw DeviceNotFound() }

    override fun observe(locationId: String, deviceId: DeviceId, componentKeys: Set<ComponentKey<*>>, timeoutMillis: Long): Flow<Device> =
        observe(locationId, deviceId, componentKeys)

    override suspend fun fetch(locationId: String, deviceId: DeviceId): Result<Device, OneAppError> {
        val result = fetch(locationId) { it.id == deviceId }
        // An Err or an empty match both collapse to DeviceNotFound; with several matches only the
        // first is returned.
        return if (result is Ok && result.value.isNotEmpty()) {
            Ok(result.value.first())
        } else {
            Err(DeviceNotFound())
        }
    }

    override suspend fun fetch(locationId: String, predicate: (Device) -> Boolean): Result<List<Device>, OneAppError> =
        Ok(demoDevices.value.associateChildren().filter(predicate))

    override suspend fun sendCommand(locationId: String, command: Command, predicate: (Device) -> Boolean): Result<Unit, OneAppError> {
        // Matches against the raw list without associateChildren, unlike fetch and observe, so the
        // predicate sees devices as stored.
        val devices = demoDevices.value.filter(predicate)

        return if (devices.isEmpty()) {
            Err(DeviceNotFound())
        } else {
            // coroutineScope suspends until every launched update finishes, so Ok(Unit) is
            // returned only after all matched devices were rewritten; a throwing update fails the
            // whole call.
            coroutineScope {
                devices.forEach { device ->
                    launch { sendCommandInternal(command, device) }
                }
                Ok(Unit)
            }
        }
    }

    override suspend fun validateMotionSensorScheduleUpdate(deviceId: DeviceId, slot: MotionSensorScheduleTimeSlot, scheduleItem: MotionSensorScheduleItem): Result<Unit, OneAppError> {
        // Reports an overlap for roughly one update in five
        return if (Random.nextDouble() < 0.2) {
            Err(SensorScheduleOverlap())
        } else {
            Ok(Unit)
        }
    }

    /**
     * Synchronized because sendCommand launches these concurrently; each read-modify-write of the
     * state flow value runs in turn, so one update cannot overwrite another's result.
     */
    @Synchronized
    internal fun sendCommandInternal(command: Command, device: Device) {
        demoDevices.value = demoDevices.value.updateItems(
            { it.id == device.id },
            { SendCommandUpdate(command, device)(it) }
        )
        if (command is Command.Delete) {
            // Runs after the update step and removes the element equal to the passed device
            // instance.
            demoDevices.value -= device
        }
    }

    private fun plainDevicesFlow(predicate: (Device) -> Boolean): Flow<List<Device>> = demoDevices.map { devices ->
        devices.associateChildren().filter(predicate)
    }

    /**
     * Each 30-second tick restarts the inner flow through flatMapLatest. A match of exactly one
     * device is emitted as an empty list, e.g. [a] becomes [] while [a, b] passes through
     * unchanged.
     */
    private fun emptyNonEmptyDevicesFlow(predicate: (Device) -> Boolean): Flow<List<Device>> = interval(30000).flatMapLatest {
        plainDevicesFlow(predicate).map { devices ->
            if (devices.size == 1) {
                emptyList()
            } else {
                devices
            }
        }
    }

    private fun randomThermostatFlow(predicate: (Device) -> Boolean): Flow<List<Device>> {
        val workStatuses = ThermostatWorkStatus.values()
        val connectionStates = ConnectionState.values()
        val minTemperature = 60
        val maxTemperature = 98
        // Every two-second tick re-collects the device list, so each tick and each later list
        // change re-emits with thermostats updated within the passed temperature bounds.
        return interval(2000).flatMapLatest {
            plainDevicesFlow(predicate).map { devices ->
                // Only thermostats get random connection, work status and temperature values.
                devices.updateItems(DemoDeviceRepositoryThermostatFilter) {
                    DemoDeviceRepositoryThermostatUpdate(connectionStates, workStatuses, minTemperature, maxTemperature)(it)
                }
            }
        }
    }

    // Every five seconds flips the connection state of the listed demo devices
    private fun disconnectedDevicesFlow(predicate: (Device) -> Boolean): Flow<List<Device>> {
        val deviceIdsToFlip = setOf(
            DemoData.Devices.REMOTE_1.id,
            DemoData.Devices.DISCONNECTING_LIGHT.id,
            DemoData.Devices.DISCONNECTING_PLUG.id,
            DemoData.Devices.DISCONNECTING_OUTDOOR_PLUG_LEFT.id,
            DemoData.Devices.DISCONNECTING_OUTDOOR_PLUG_RIGHT.id,
            DemoData.Devices.DISCONNECTING_OUTDOOR_PLUG.id,
            DemoData.Devices.DISCONNECTING_SWITCH.id,
            DemoData.Devices.DISCONNECTING_CAMERA_4.id,
            DemoData.CommissioningDevices.LIGHT_1.id,
        )
        // Mutable holder shared by every tick of the returned flow; DeviceConnectionUpdate
        // receives the holder itself, so it reads whatever value the latest tick set.
        val connected = Ref.BooleanRef().apply { element = true }
        return interval(5000).flatMapLatest {
            // Flipped before the inner flow starts, so the first tick emits with false, the next
            // with true, and so on; list changes between ticks re-emit with the current value.
            connected.element = connected.element.not()
            plainDevicesFlow(predicate).map { devices ->
                devices.updateItems(DeviceIdFlipMatcher(deviceIdsToFlip)) { DeviceConnectionUpdate(connected)(it) }
            }
        }
    }
}
