/*
 * Turns a non-empty set of device ids into a live stream of the subset whose firmware-update
 * connection is currently suitable. It reads the last location id from user settings and then
 * watches one availability flow per device through the firmware repository. Those flows are
 * combined, so each change emits a fresh set of only the devices reporting true.
 */
package com.selrono.oneapp.domain.devices

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.common.FlowableParamUseCase
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.firmware.FirmwareRepository
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserSettings
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class FilterDeviceFirmwareUpdateConnectionUseCase @Inject constructor(
    private val firmwareRepository: FirmwareRepository,
    @UserSettings private val settings: SettingsRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : FlowableParamUseCase<Set<DeviceId>, FilterDeviceFirmwareUpdateConnectionUseCase.Params>(dispatchers.io, errorInterceptor) {

    data class Params(
        val deviceIds: Collection<DeviceId>
    )

    override fun execute(params: Params): Flow<Set<DeviceId>> {
        /**
         * Empty input fails with IllegalArgumentException before any flow is built.
         */
        require(params.deviceIds.isNotEmpty()) { "deviceIds is not specified" }

        return flow {
            // A failed settings read is thrown inside the flow, so the error reaches the collector
            // and not the caller of execute.
            val locationId = when (val result = settings.getString("last_location_id")) {
                is Ok -> result.value
                is Err -> throw result.error
            }

            val hasSuitableConnectionSources = params.deviceIds.map {
                firmwareRepository.observeSuitableConnectionIsAvailable(locationId, it).map { isAvailable ->
                    it to isAvailable
                }
            }
            val sources = if (hasSuitableConnectionSources.isEmpty()) {
                flowOf(emptyList())
            } else {
                // Combine waits until every device flow has emitted once, then re-emits all pairs
                // on any update; A=true, B=false yields {A}, and B turning true yields {A, B}.
                combine(hasSuitableConnectionSources) { it.toList() }
            }

            // Emit only the devices that currently have a suitable connection
            emitAll(
                sources.map { sources ->
                    sources
                        .filter { it.second }
                        .mapTo(HashSet()) { it.first }
                }
            )
        }
    }
}
