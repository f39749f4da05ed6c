/*
 * Deletes whatever image an ImageRequest key names. It does this through the completion use-case
 * base, which receives the IO dispatcher and the error interceptor.
 */
package com.selrono.oneapp.domain.images

import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.CompletionParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor

import javax.inject.Inject

class DeleteImageUseCase @Inject constructor(
        private val repository: ImageRepository,
        dispatchers: AppDispatchers,
        errorInterceptor: ErrorInterceptor)
    : CompletionParamUseCase<OneAppError, DeleteImageUseCase.Params>(dispatchers.io, errorInterceptor) {

    /**
     * Passes the request through unchanged and returns the repository's Result as is, with Unit on
     * success.
     */
    override suspend fun execute(params: Params): Result<Unit, OneAppError> =
            repository.delete(params.request)

    /**
     * Accepts the base ImageRequest type, so any of the delete request classes fits here.
     */
    class Params(val request: ImageRequest)
}
