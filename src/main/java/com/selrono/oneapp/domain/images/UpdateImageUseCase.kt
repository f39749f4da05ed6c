/*
 * Sets a new image for a request from a uri string and returns the repository's image or error.
 * The request and uri travel together in Params, and the IO dispatcher and error interceptor go to
 * the result base class.
 */
package com.selrono.oneapp.domain.images

import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.ResultParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import javax.inject.Inject

class UpdateImageUseCase @Inject constructor(
    private val repository: ImageRepository,
    dispatchers: AppDispatchers,
    errorInterceptor: ErrorInterceptor
) : ResultParamUseCase<Image, OneAppError, UpdateImageUseCase.Params>(dispatchers.io, errorInterceptor) {

    override suspend fun execute(params: Params): Result<Image, OneAppError> {
        return repository.update(params.request, params.uri)
    }

    /**
     * Params is not a data class, so two instances are equal only if they are the same object.
     */
    class Params(val request: ImageRequest, val uri: String)
}
