/*
 * Stores a new on image and a new off image for a true-image request and returns them as one set.
 * Both repository updates run at the same time inside a coroutine scope on the io dispatcher.
 */
package com.selrono.oneapp.domain.images.trueimage

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.common.extensions.reduceResults
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.ResultParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.extensions.mapCompositeError
import com.selrono.oneapp.domain.images.ImageRepository
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class UpdateTrueImageUseCase @Inject constructor(
    private val repository: ImageRepository,
    dispatchers: AppDispatchers,
    errorInterceptor: ErrorInterceptor
) : ResultParamUseCase<TrueImageSet, OneAppError, UpdateTrueImageUseCase.Params>(dispatchers.io, errorInterceptor) {

    override suspend fun execute(params: Params): Result<TrueImageSet, OneAppError> = coroutineScope {
        // If either async throws, coroutineScope cancels the other one and rethrows.
        val on = async { repository.update(params.request.onRequest, params.onUri) }
        val off = async { repository.update(params.request.offRequest, params.offUri) }

        // Awaiting in list order puts the on result at index 0 and the off result at index 1,
        // which the mapping below relies on.
        reduceResults(listOf(on, off).awaitAll())
            .mapCompositeError()
            .map { TrueImageSet(it[0], it[1]) }
    }

    /**
     * Holds the target request and the source uri for each image.
     */
    class Params(
        val request: TrueImageRequest,
        val onUri: String,
        val offUri: String
    )
}
