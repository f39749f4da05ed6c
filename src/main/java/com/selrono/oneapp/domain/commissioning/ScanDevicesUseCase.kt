/*
 * Streams lists of devices found by a commissioning scan, limited to the location id stored under
 * "last_location_id" in user settings and to the requested classification. The settings read sits
 * inside a flow builder, so it runs when the flow is collected, not when execute is called. The
 * base use case receives the io dispatcher and the error interceptor.
 */
package com.selrono.oneapp.domain.commissioning

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.commissioning.model.CommissioningDevice
import com.selrono.oneapp.domain.common.FlowableParamUseCase
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserSettings
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest

class ScanDevicesUseCase @Inject constructor(
    private val repository: CommissioningRepository,
    @UserSettings private val settings: SettingsRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : FlowableParamUseCase<List<CommissioningDevice>, ScanDevicesUseCase.Params>(dispatchers.io, errorInterceptor) {

    override fun execute(params: Params): Flow<List<CommissioningDevice>> {
        // Scans devices in the last used location; a failed settings lookup is rethrown.
        return flow {
            // The read is repeated on every new collection. An Err is thrown, not emitted, so it
            // ends the flow with that error before any scan starts.
            val lastLocationId = when (val result = settings.getString("last_location_id")) {
                is Ok -> result.value
                is Err -> throw result.error
            }
            // Only one id is emitted. transformLatest therefore forwards every list the scan
            // yields, and any newer id would cancel the scan still running.
            emit(lastLocationId)
        }
            .transformLatest { lastLocationId ->
                emitAll(repository.scan(lastLocationId, params.classification))
            }
    }

    data class Params(val classification: DeviceClassification)
}
