/*
 * Fetches every location share for a given user id from LocationRepository, returning the list or
 * a OneAppError from the repository's Result.
 */
package com.selrono.oneapp.domain.locations

import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.common.ResultParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import javax.inject.Inject

class FetchAllLocationSharesUseCase @Inject constructor(
    private val repository: LocationRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : ResultParamUseCase<List<LocationShare>, OneAppError, FetchAllLocationSharesUseCase.Params>(
    dispatchers.io, errorInterceptor
) {

    override suspend fun execute(params: Params) =
        repository.fetchAllLocationShares(params.userId)

    /**
     * Params is a plain class, not a data class, so two instances with the same userId are not
     * equal.
     */
    class Params(val userId: String)
}
