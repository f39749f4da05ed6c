/*
 * Reads the last selected location id from user settings and then streams the device list that the
 * repository observes for that location and the requested component keys. The io dispatcher and
 * error interceptor are only handed to the FlowableParamUseCase base; this class supplies execute
 * and a no-argument observe shortcut.
 */
package com.selrono.oneapp.domain.devices

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.common.FlowableParamUseCase
import com.selrono.oneapp.domain.devices.model.ComponentKey
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceRepository
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserSettings
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest

/**
 * Use case for observing device data for all devices.
 */
class ObserveAllDevicesUseCase @Inject constructor(
    private val repository: DeviceRepository,
    @UserSettings private val settings: SettingsRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
): FlowableParamUseCase<List<Device>, ObserveAllDevicesUseCase.Params>(dispatchers.io, errorInterceptor) {

    /**
     * An empty componentKeys set is the default and is passed to observeAll unchanged.
     */
    data class Params(
        val componentKeys: Set<ComponentKey<*>> = emptySet()
    )

    /**
     * The settings lookup runs on collection, not when execute is called. An Err is thrown so the
     * flow ends with that error before the repository is reached. The upstream emits a single id,
     * so transformLatest starts one repository flow and forwards it until collection stops.
     */
    override fun execute(params: Params): Flow<List<Device>> = flow {
        // Emit the last selected location id, or fail the flow with the settings error
        when (val result = settings.getString("last_location_id")) {
            is Ok -> emit(result.value)
            is Err -> throw result.error
        }
    }.transformLatest { locationId ->
        emitAll(repository.observeAll(locationId, params.componentKeys))
    }

    /**
     * Uses the default Params, so no component keys are requested.
     */
    fun observe(): Flow<List<Device>> = observe(Params())
}
