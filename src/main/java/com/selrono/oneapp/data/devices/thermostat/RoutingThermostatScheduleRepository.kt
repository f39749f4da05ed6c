/*
 * Implements ThermostatScheduleRepository by handing every call to the DemoRepository router,
 * along with the demo and real implementations and a block that repeats the same call with the
 * same arguments. Suspending one-shot operations go through getSource. The two observe streams go
 * through switchSource, which is called here from non-suspending functions. The class keeps no
 * state of its own, so the router alone decides which implementation serves each call.
 */
package com.selrono.oneapp.data.devices.thermostat

import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.di.Demo
import com.selrono.oneapp.data.di.Real
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.demo.DemoRepository
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.selrono.oneapp.domain.devices.thermostat.ThermostatSchedule
import com.selrono.oneapp.domain.devices.thermostat.ThermostatScheduleRepository
import com.selrono.oneapp.domain.devices.thermostat.ThermostatScheduleSetpoint
import com.selrono.oneapp.domain.time.WeekDay
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Routes thermostat schedule calls to demo or real data based on [DemoRepository] mode.
 */
class RoutingThermostatScheduleRepository @Inject constructor(
    @Real private val real: ThermostatScheduleRepository,
    @Demo private val demo: ThermostatScheduleRepository,
    private val router: DemoRepository
) : ThermostatScheduleRepository {

    /**
     * The block repeats the call unchanged, so the result and error type come straight from
     * whichever implementation runs it.
     */
    override suspend fun fetch(deviceId: DeviceId): Result<ThermostatSchedule, OneAppError> =
        router.getSource(demo, real) { fetch(deviceId) }

    /**
     * This overload also passes the mode, so the fetched schedule is limited to that mode.
     */
    override suspend fun fetch(deviceId: DeviceId, mode: ThermostatMode): Result<ThermostatSchedule, OneAppError> =
        router.getSource(demo, real) { fetch(deviceId, mode) }

    /**
     * Returns a Flow without suspending, so the routing happens inside switchSource and not at
     * call time.
     */
    override fun observe(deviceId: DeviceId): Flow<ThermostatSchedule> =
        router.switchSource(demo, real) { observe(deviceId) }

    override fun observe(deviceId: DeviceId, mode: ThermostatMode): Flow<ThermostatSchedule> =
        router.switchSource(demo, real) { observe(deviceId, mode) }

    override suspend fun save(deviceId: DeviceId, schedule: ThermostatSchedule): Result<Unit, OneAppError> =
        router.getSource(demo, real) { save(deviceId, schedule) }

    /**
     * The day-to-setpoints map is passed through untouched; an empty map is not checked here.
     */
    override suspend fun updateSchedule(deviceId: DeviceId, mode: ThermostatMode, schedule: Map<WeekDay, Collection<ThermostatScheduleSetpoint>>): Result<Unit, OneAppError> =
        router.getSource(demo, real) { updateSchedule(deviceId, mode, schedule) }

    override suspend fun clearSchedule(deviceId: DeviceId, mode: ThermostatMode, day: WeekDay): Result<Unit, OneAppError> =
        router.getSource(demo, real) { clearSchedule(deviceId, mode, day) }

    /**
     * Clears every day for the mode, whereas clearSchedule above targets a single day.
     */
    override suspend fun clearWeeklySchedule(deviceId: DeviceId, mode: ThermostatMode): Result<Unit, OneAppError> =
        router.getSource(demo, real) { clearWeeklySchedule(deviceId, mode) }
}
