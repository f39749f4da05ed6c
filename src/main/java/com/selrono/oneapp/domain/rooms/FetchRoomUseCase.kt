/*
 * Fetches one room by passing the caller's location id and room id straight to the repository,
 * without reading any location from settings, and returns the repository's room or error
 * unchanged.
 */
package com.selrono.oneapp.domain.rooms

import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.ResultParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import javax.inject.Inject

class FetchRoomUseCase @Inject constructor(
    private val repository: RoomRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : ResultParamUseCase<Room, OneAppError, FetchRoomUseCase.Params>(dispatchers.io, errorInterceptor) {

    data class Params(val locationId: String, val roomId: String)

    override suspend fun execute(params: Params): Result<Room, OneAppError> =
        repository.fetch(params.locationId, params.roomId)
}
