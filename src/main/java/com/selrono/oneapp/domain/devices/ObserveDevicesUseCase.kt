/*
 * Emits filtered device lists for whichever location id the settings currently hold. Unlike the
 * single-device case, the setting is observed continuously. Null values are dropped, and each new
 * non-null id makes transformLatest cancel the previous repository flow and start one for the new
 * location.
 */
package com.selrono.oneapp.domain.devices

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
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest

/**
 * Observe a list of Devices filtered using the params' predicate.
 */
class ObserveDevicesUseCase @Inject constructor(internal val repository: DeviceRepository,
                                                @UserSettings private val settings: SettingsRepository,
                                                errorInterceptor: ErrorInterceptor,
                                                dispatchers: AppDispatchers)
    : FlowableParamUseCase<List<Device>, ObserveDevicesUseCase.Params>(dispatchers.io, errorInterceptor) {

    /**
     * predicate has no default, so callers must supply one. It is handed to the repository
     * unchanged, together with componentKeys, which default to an empty set.
     */
    data class Params(
        val componentKeys: Set<ComponentKey<*>> = setOf(),
        val predicate: (Device) -> Boolean
    )

    /**
     * Until a non-null location id is stored, this flow emits nothing.
     */
    override fun execute(params: Params): Flow<List<Device>> = settings.observeString("last_location_id")
        .filterNotNull()
        .transformLatest { locationId ->
            emitAll(repository.observe(locationId, params.componentKeys, params.predicate))
        }
}
