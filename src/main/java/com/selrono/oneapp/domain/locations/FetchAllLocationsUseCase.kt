/*
 * Fetches all locations from LocationRepository with no parameters, on the IO dispatcher,
 * returning the repository's Result of a location list or OneAppError unchanged.
 */
package com.selrono.oneapp.domain.locations

import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.common.ResultUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import javax.inject.Inject

class FetchAllLocationsUseCase @Inject constructor(
    private val repository: LocationRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : ResultUseCase<List<Location>, OneAppError>(dispatchers.io, errorInterceptor) {

    override suspend fun execute() = repository.fetchAll()
}
