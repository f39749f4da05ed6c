/*
 * Implements DeviceRepository by handing each call to one of two injected DeviceRepository
 * instances, qualified Real and Demo, with DemoRepository choosing between them. Methods that
 * return a Flow go through router.switchSource, and suspend methods that return a single value go
 * through router.getSource. Both take the demo repository first and the real one second, plus a
 * lambda that passes the original arguments unchanged to whichever repository it receives. No
 * state is kept here, so which source answers rests entirely on the router.
 */
package com.selrono.oneapp.data.devices

import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.di.Demo
import com.selrono.oneapp.data.di.Real
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.demo.DemoRepository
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

// Routes every call to either the demo or the real repository, as chosen by the `DemoRepository`.
class RoutingDeviceRepository @Inject constructor(
    @Real private val real: DeviceRepository,
    @Demo private val demo: DeviceRepository,
    private val router: DemoRepository
) : DeviceRepository {

    override fun observe(
        locationId: String,
        deviceId: DeviceId,
        componentKeys: Set<ComponentKey<*>>
    ): Flow<Device> {
        return router.switchSource(demo, real) { repository ->
            repository.observe(locationId, deviceId, componentKeys)
        }
    }

    /**
     * Same as the overload above, but timeoutMillis is passed through untouched, so any timeout
     * handling happens in the chosen repository.
     */
    override fun observe(
        locationId: String,
        deviceId: DeviceId,
        componentKeys: Set<ComponentKey<*>>,
        timeoutMillis: Long
    ): Flow<Device> {
        return router.switchSource(demo, real) { repository ->
            repository.observe(locationId, deviceId, componentKeys, timeoutMillis)
        }
    }

    /**
     * The predicate that filters devices at the location is applied by the chosen repository, not
     * here.
     */
    override fun observe(
        locationId: String,
        componentKeys: Set<ComponentKey<*>>,
        predicate: (Device) -> Boolean
    ): Flow<List<Device>> = router.switchSource(demo, real) { repository ->
        repository.observe(locationId, componentKeys, predicate)
    }

    override fun observeDeviceTime(locationId: String, deviceId: DeviceId): Flow<LocalDateTime> {
        return router.switchSource(demo, real) { repository ->
            repository.observeDeviceTime(locationId, deviceId)
        }
    }

    /**
     * A null result comes straight from the chosen repository and is returned as is, not turned
     * into an error.
     */
    override suspend fun getLocationIdForDevice(deviceId: DeviceId): String? {
        return router.getSource(demo, real) { repository ->
            repository.getLocationIdForDevice(deviceId)
        }
    }

    override suspend fun fetch(
        locationId: String,
        deviceId: DeviceId
    ): Result<Device, OneAppError> = router.getSource(demo, real) { repository -> repository.fetch(locationId, deviceId) }

    override suspend fun fetch(
        locationId: String,
        predicate: (Device) -> Boolean
    ): Result<List<Device>, OneAppError> = router.getSource(demo, real) { repository ->
        repository.fetch(locationId, predicate)
    }

    /**
     * The predicate picks the target devices inside the chosen repository, and the command is
     * forwarded without being inspected here.
     */
    override suspend fun sendCommand(
        locationId: String,
        command: Command,
        predicate: (Device) -> Boolean
    ): Result<Unit, OneAppError> = router.getSource(demo, real) { repository ->
        repository.sendCommand(locationId, command, predicate)
    }

    /**
     * Unlike the other calls, no locationId is passed, and the validation Result comes back
     * unchanged from the chosen repository.
     */
    override suspend fun validateMotionSensorScheduleUpdate(
        deviceId: DeviceId,
        slot: MotionSensorScheduleTimeSlot,
        scheduleItem: MotionSensorScheduleItem
    ): Result<Unit, OneAppError> = router.getSource(demo, real) { repository ->
        repository.validateMotionSensorScheduleUpdate(deviceId, slot, scheduleItem)
    }
}
