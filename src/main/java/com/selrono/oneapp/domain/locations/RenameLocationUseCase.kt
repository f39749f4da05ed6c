/*
 * Renames a location by passing the id and new name straight to the repository and returning its
 * Result unchanged. The io dispatcher and error interceptor are only handed on to the base use
 * case.
 */
package com.selrono.oneapp.domain.locations

import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.CompletionParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import javax.inject.Inject

class RenameLocationUseCase @Inject constructor(
    private val repository: LocationRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : CompletionParamUseCase<OneAppError, RenameLocationUseCase.Params>(dispatchers.io, errorInterceptor) {

    override suspend fun execute(params: Params): Result<Unit, OneAppError> =
        repository.rename(params.locationId, params.name)

    /**
     * Both fields are required here, unlike the removal params, which fall back to defaults.
     */
    data class Params(val locationId: String, val name: String)
}
