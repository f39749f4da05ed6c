/*
 * Renames a room in the location whose id was last stored in user settings. If reading that id
 * fails, the settings error is returned. Otherwise the repository's Result is returned unchanged.
 * The io dispatcher and the error interceptor are handed to the base class.
 */
package com.selrono.oneapp.domain.rooms

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.ResultParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserSettings
import javax.inject.Inject

/**
 * Renames an existing room.
 */
class RenameRoomUseCase @Inject constructor(
        private val repository: RoomRepository,
        @UserSettings private val settings: SettingsRepository,
        errorInterceptor: ErrorInterceptor,
        dispatchers: AppDispatchers
) : ResultParamUseCase<Room, OneAppError, RenameRoomUseCase.Params>(dispatchers.io, errorInterceptor) {

    data class Params(val roomId: String, val name: String)

    override suspend fun execute(params: Params): Result<Room, OneAppError> {
        /**
         * The location id is read from the "last_location_id" setting. An Err is returned as is,
         * so the repository is never called without a location.
         */
        val locationId = when (val result = settings.getString("last_location_id")) {
            is Ok -> result.value
            is Err -> return result
        }
        /**
         * rename takes the name first, then the room id, then the location id, which is not the
         * field order of Params.
         */
        return repository.rename(params.name, params.roomId, locationId)
    }
}
