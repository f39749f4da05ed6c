/*
 * Deletes a room by id within the location stored in user settings as last_location_id, returning
 * Unit on success. If reading that id fails, andThen short-circuits and the error is returned
 * without calling the repository.
 */
package com.selrono.oneapp.domain.rooms

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.CompletionParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserSettings
import javax.inject.Inject

class DeleteRoomUseCase @Inject constructor(
    private val repository: RoomRepository,
    @UserSettings private val settings: SettingsRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : CompletionParamUseCase<OneAppError, DeleteRoomUseCase.Params>(dispatchers.io, errorInterceptor) {

    data class Params(val roomId: String)

    /**
     * No withContext wraps this body, unlike AddRoomUseCase; the io dispatcher only goes to the
     * base class.
     */
    override suspend fun execute(params: Params): Result<Unit, OneAppError> =
        settings.getString("last_location_id")
            .andThen { repository.delete(params.roomId, locationId = it) }
}
