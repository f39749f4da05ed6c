/*
 * Creates a room in the location whose id is stored in user settings under last_location_id. The
 * settings read comes first, and andThen calls the repository only when that read succeeds, so a
 * failed read returns its error and nothing is created.
 */
package com.selrono.oneapp.domain.rooms

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.ResultParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserSettings
import javax.inject.Inject
import kotlinx.coroutines.withContext

class AddRoomUseCase @Inject constructor(
    private val repository: RoomRepository,
    @UserSettings private val settings: SettingsRepository,
    errorInterceptor: ErrorInterceptor,
    private val dispatchers: AppDispatchers
) : ResultParamUseCase<Room, OneAppError, AddRoomUseCase.Params>(dispatchers.io, errorInterceptor) {

    data class Params(val name: String)

    /**
     * The body runs under withContext on the io dispatcher, the same dispatcher passed to the base
     * class.
     */
    override suspend fun execute(params: Params): Result<Room, OneAppError> = withContext(dispatchers.io) {
        settings.getString("last_location_id")
            .andThen { repository.create(params.name, locationId = it) }
    }
}
