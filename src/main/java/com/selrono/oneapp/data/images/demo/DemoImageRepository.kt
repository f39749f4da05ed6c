package com.selrono.oneapp.data.images.demo

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.github.michaelbull.result.orElse
import com.selrono.oneapp.common.extensions.ignoreResult
import com.selrono.oneapp.data.demo.DemoData
import com.selrono.oneapp.data.di.Demo
import com.selrono.oneapp.data.images.cache.ImageCache
import com.selrono.oneapp.data.images.util.FileHelper
import com.selrono.oneapp.data.images.util.ImageHelper
import com.selrono.oneapp.domain.ImageDownloadFailed
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.images.Image
import com.selrono.oneapp.domain.images.ImageRepository
import com.selrono.oneapp.domain.images.ImageRequest
import java.io.FileNotFoundException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.onSubscription
import timber.log.Timber

/**
 * A stubbed repository that uses the demo images from [DemoData].
 */
@Singleton
class DemoImageRepository @Inject constructor(
    @Demo private val cache: ImageCache,
    private val fileHelper: FileHelper,
    private val imageHelper: ImageHelper
) : ImageRepository {

    /**
     * With no replay, late subscribers get no past changes. The spare buffer makes tryEmit never
     * suspend; if collectors lag past 10 pending changes, the oldest is dropped.
     */
    private val stream = MutableSharedFlow<Pair<String, Image?>>(
        replay = 0,
        extraBufferCapacity = 10,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Subscribes to image changes for an [ImageRequest]. This will automatically handle the lookup for images
     * that already exist in the cache, and refreshes the image from the demo images on subscription.
     *
     * @param request the image request to subscribe for
     */
    override fun observe(request: ImageRequest): Flow<Image?> = stream
        .asSharedFlow()
        .onSubscription {
            // This runs only after the subscriber is registered, so the refreshed image emitted
            // here reaches it even though nothing is replayed.
            refresh(request).onSuccess {
                stream.tryEmit(it.key to it)
            }
        }
        .filter { it.first == request.key }
        .conflate()
        .map { it.second }
        .onStart {
            // This emits first, before any shared value, so collectors get the cached image or
            // null at once. A later identical value is then collapsed by distinctUntilChanged.
            cache.get(request.key).onSuccess {
                emit(it)
            }.onFailure {
                emit(null)
            }
        }
        .distinctUntilChanged()

    /**
     * Updates an image with a new asset.
     *
     * @param request the request for the image
     * @param uri a string containing the URI referencing a new image asset
     * @return a result with the new image containing the copied data
     */
    override suspend fun update(request: ImageRequest, uri: String): Result<Image, OneAppError> {
        val file = when (val result = fileHelper.acquireTempFile()) {
            is Ok -> result.value
            is Err -> return result
        }
        Timber.v("Acquired temporary file at $file")

        return try {
            // The delay sits inside try, so a cancellation while waiting still releases the
            // temporary file.
            delay(500)
            fileHelper.copyUri(uri, file)
                .andThen { imageHelper.resizeFile(file, 1024) }
                .andThen { cache.put(request.key, file) }
                .onSuccess { image ->
                    stream.tryEmit(request.key to image)
                }
        } finally {
            Timber.v("Releasing temporary file $file")
            // This runs on success, on an Err from any step, and on cancellation.
            fileHelper.releaseTempFile(file)
        }
    }

    /**
     * Refreshes the backing data for an [ImageRequest]. A cached image is
     * returned as is; otherwise the matching demo image is copied into the cache.
     *
     * Fails if neither a cached image nor a demo image exists for the request.
     *
     * @param request the request for the image to refresh
     * @return a result with the image
     */
    override suspend fun refresh(request: ImageRequest): Result<Image, OneAppError>
        = cache.get(request.key).orElse {
            // This is reached only on a cache miss. update emits to the stream itself, and the
            // subscriber's own emit of the same result follows right after.
            DemoData.Images.DEMO_IMAGES[request]?.let {
                update(request, it)
            } ?: Err(ImageDownloadFailed(FileNotFoundException()))
        }

    /**
     * Deletes an image from this repository's cache.
     *
     * @param request the request for the image
     */
    override suspend fun delete(request: ImageRequest): Result<Unit, OneAppError> {
        val result = cache.remove(request.key)

        result.onSuccess { keys ->
            keys.forEach {
                // Every key the cache removed gets a null, so observers of each one clear their
                // image.
                stream.tryEmit(it to null)
            }
        }

        return result.ignoreResult()
    }
}
