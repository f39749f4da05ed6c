/*
 * Wraps the ImageRepository bound under the Routing qualifier and adds debug logging through
 * Timber. Each call logs its arguments and then delegates unchanged to the wrapped repository. The
 * suspend calls also log the Result they get back, success or error, and return it as is.
 * Behaviour is the same as the wrapped repository's, so this wrapper can be added or removed
 * without changing results.
 */
package com.selrono.oneapp.data.images

import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.di.Routing
import com.selrono.oneapp.data.extensions.log
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.images.Image
import com.selrono.oneapp.domain.images.ImageRepository
import com.selrono.oneapp.domain.images.ImageRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

class LoggingImageRepository @Inject constructor(
    @Routing private val repository: ImageRepository
) : ImageRepository {

    /**
     * Only the request is logged here; values the stream emits later are left to the log extension
     * on the returned Flow.
     */
    override fun observe(request: ImageRequest): Flow<Image?> {
        Timber.d("observe: request = $request")
        return repository.observe(request).log("LoggingImageRepository: observe")
    }

    override suspend fun update(request: ImageRequest, uri: String): Result<Image, OneAppError> {
        Timber.d("update: request = $request, uri = $uri")
        // also returns the same Result it logs, so callers see exactly what the delegate returned.
        return repository.update(request, uri).also {
            Timber.d("update: $it")
        }
    }

    override suspend fun refresh(request: ImageRequest): Result<Image, OneAppError> {
        Timber.d("refresh: request = $request")
        return repository.refresh(request).also {
            Timber.d("refresh: $it")
        }
    }

    override suspend fun delete(request: ImageRequest): Result<Unit, OneAppError> {
        Timber.d("delete: request = $request")
        return repository.delete(request).also {
            Timber.d("delete: $it")
        }
    }
}
