/*
 * Fetches all rooms of a location given by the caller by delegating to the repository's fetchAll
 * and returning its list or error as is, while the io dispatcher and error interceptor go only to
 * the base class.
 */
package com.selrono.oneapp.domain.rooms

import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.ResultParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import javax.inject.Inject

class FetchRoomsUseCase @Inject constructor(
    private val repository: RoomRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : ResultParamUseCase<List<Room>, OneAppError, FetchRoomsUseCase.Params>(dispatchers.io, errorInterceptor) {

    data class Params(val locationId: String)

    override suspend fun execute(params: Params): Result<List<Room>, OneAppError> =
        repository.fetchAll(params.locationId)
}
