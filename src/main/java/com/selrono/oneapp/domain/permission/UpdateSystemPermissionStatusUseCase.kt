/*
 * Writes a new status for a named permission into the shared repository and reports completion as
 * a Result, using the main dispatcher and the error interceptor in the base use case.
 */
package com.selrono.oneapp.domain.permission

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.CompletionParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor

import javax.inject.Inject

class UpdateSystemPermissionStatusUseCase @Inject constructor(
    private val repository: SystemPermissionStatusRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : CompletionParamUseCase<OneAppError, UpdateSystemPermissionStatusUseCase.Params>(
    dispatchers.main, errorInterceptor) {

    override suspend fun execute(params: Params): Result<Unit, OneAppError> {
        repository.updatePermissionStatus(params.permission, params.status)
        // Returns Ok whenever the repository call completes without throwing, since
        // updatePermissionStatus gives back no result to inspect.
        return Ok(Unit)
    }

    data class Params(val permission: String, val status: PermissionStatus)
}
