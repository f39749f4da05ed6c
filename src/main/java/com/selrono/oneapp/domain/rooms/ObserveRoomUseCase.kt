/*
 * Streams one room of the location last stored in user settings: a one-shot flow reads the
 * location id, then flatMapLatest passes it, with the requested room id, to the repository's
 * observe stream.
 */
package com.selrono.oneapp.domain.rooms

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.common.FlowableParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserSettings
import javax.inject.Inject
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

class ObserveRoomUseCase @Inject constructor(
    internal val repository: RoomRepository,
    @UserSettings private val settings: SettingsRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : FlowableParamUseCase<Room, ObserveRoomUseCase.Params>(dispatchers.io, errorInterceptor) {

    /**
     * The setting is read each time the flow is collected, not when the use case is built; because
     * the outer flow emits only once, flatMapLatest never swaps the repository stream for a newer
     * id.
     */
    override fun execute(params: ObserveRoomUseCase.Params) =
            flow {
                // A failed read is thrown rather than emitted, so the flow ends with that error
                // and the repository is never queried.
                when (val result = settings.getString("last_location_id")) {
                    is Ok -> emit(result.value)
                    is Err -> throw result.error
                }
            }
                .flatMapLatest { locationId ->
                    repository.observe(locationId, params.roomId)
                }

    data class Params(val roomId: String)
}
