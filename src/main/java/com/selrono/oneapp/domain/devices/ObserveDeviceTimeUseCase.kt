/*
 * Streams the time of one device, chosen by DeviceId, within the last selected location read from
 * user settings. It follows the same settings-then-repository chain as ObserveAllDevicesUseCase,
 * with the base class given the io dispatcher and error interceptor.
 */
package com.selrono.oneapp.domain.devices

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.common.FlowableParamUseCase
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.DeviceRepository
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserSettings
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest

class ObserveDeviceTimeUseCase @Inject constructor(
    private val repository: DeviceRepository,
    @UserSettings private val settings: SettingsRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
): FlowableParamUseCase<LocalDateTime, ObserveDeviceTimeUseCase.Params>(dispatchers.io, errorInterceptor) {

    /**
     * deviceId has no default, so every caller must supply one, and no no-argument shortcut
     * exists.
     */
    data class Params(
        val deviceId: DeviceId
    )

    /**
     * A settings Err is thrown inside the flow, so observeDeviceTime is never called without a
     * location id. With only one id emitted, transformLatest forwards the device time values until
     * the collector cancels.
     */
    override fun execute(params: Params): Flow<LocalDateTime> = flow {
        // Emit the last selected location id, or fail the flow with the settings error
        when (val result = settings.getString("last_location_id")) {
            is Ok -> emit(result.value)
            is Err -> throw result.error
        }
    }.transformLatest { locationId ->
        emitAll(repository.observeDeviceTime(locationId, params.deviceId))
    }
}
