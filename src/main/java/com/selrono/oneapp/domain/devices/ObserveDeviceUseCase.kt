/*
 * Builds a flow of one device's state for the location id stored in user settings, running on the
 * io dispatcher handed to the base class. The id is read once. transformLatest then switches to
 * the repository's observation for that location, the device id and the requested component keys.
 */
package com.selrono.oneapp.domain.devices

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.common.FlowableParamUseCase
import com.selrono.oneapp.domain.devices.model.ComponentKey
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceId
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
 * Observe a single Device's [ComponentKey] values.
 */
class ObserveDeviceUseCase @Inject constructor(internal val repository: DeviceRepository,
                                               @UserSettings private val settings: SettingsRepository,
                                               errorInterceptor: ErrorInterceptor,
                                               dispatchers: AppDispatchers)
    : FlowableParamUseCase<Device, ObserveDeviceUseCase.Params>(dispatchers.io, errorInterceptor) {

    /**
     * An empty componentKeys set is passed to the repository unchanged. A timeoutMillis of zero or
     * less selects the repository overload without a timeout, so 0 or -1 goes to the call without
     * a timeout, while the default 10000 goes to the timed call.
     */
    data class Params(
        val deviceId: DeviceId,
        val componentKeys: Set<ComponentKey<*>> = setOf(),
        val timeoutMillis: Long = 10000L
    )

    /**
     * The upstream flow either emits once or throws, so transformLatest never cancels an inner
     * flow here, and the result lives as long as the repository flow does.
     */
    override fun execute(params: Params): Flow<Device> = flow {
        // The stored location id must be readable; a failed read is rethrown as its error
        when (val result = settings.getString("last_location_id")) {
            is Ok -> emit(result.value)
            is Err -> throw result.error
        }
    }.transformLatest { locationId ->
        emitAll(if (params.timeoutMillis > 0) {
            repository.observe(locationId, params.deviceId, params.componentKeys, params.timeoutMillis)
        } else {
            repository.observe(locationId, params.deviceId, params.componentKeys)
        })
    }
}
