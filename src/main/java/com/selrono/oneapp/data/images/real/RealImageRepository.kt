/*
 * Keeps a local image cache in step with the server and pushes each cache change to observers
 * through one shared flow of (key, image) pairs. update, refresh and removeCached write to the
 * cache and then emit on that flow, while observe narrows it to one request key. observe starts
 * with the cached value and triggers a refresh when it subscribes. Refreshes are serialized per
 * key through KeyMutex and throttled per request through timestamps in lastRefresh, which has its
 * own mutex. Downloads and uploads go through temp files from FileHelper, which are released in
 * finally blocks.
 */
package com.selrono.oneapp.data.images.real

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.flatMap
import com.github.michaelbull.result.get
import com.github.michaelbull.result.map
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.common.extensions.ignoreResult
import com.selrono.oneapp.data.di.Real
import com.selrono.oneapp.data.images.cache.ImageCache
import com.selrono.oneapp.data.images.util.FileHelper
import com.selrono.oneapp.data.images.util.ImageHelper
import com.selrono.oneapp.data.images.util.KeyMutex
import com.selrono.oneapp.domain.ImageDoesNotExist
import com.selrono.oneapp.domain.ImageNotModified
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.RequestThrottled
import com.selrono.oneapp.domain.images.Image
import com.selrono.oneapp.domain.images.ImageRepository
import com.selrono.oneapp.domain.images.ImageRequest
import com.selrono.oneapp.domain.users.UserRepository
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.GlobalScope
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
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * 5 minutes is 300000 ms; a second refresh of the same request within that window returns
 * RequestThrottled without contacting the server.
 */
internal val IMAGE_REFRESH_INTERVAL = TimeUnit.MINUTES.toMillis(5)

@Singleton
class RealImageRepository @Inject constructor(
    @Real private val cache: ImageCache,
    private val fileHelper: FileHelper,
    private val imageHelper: ImageHelper,
    private val downloader: ImageDownloader,
    private val uploader: ImageUploader,
    private val deleter: ImageDeleter,
    private val userRepository: UserRepository
) : ImageRepository {

    // There is no replay, so new collectors see only later emissions, which is why observe reads
    // the cache in onStart. When the 10 extra slots are full the oldest pair is dropped, so
    // tryEmit does not suspend and does not fail, but a slow collector can miss pairs.
    private val stream = MutableSharedFlow<Pair<String, Image?>>(
        extraBufferCapacity = 10,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    // refresh locks on the image key here, so two refreshes of the same key run one after the
    // other while different keys proceed in parallel.
    private val keyMutex = KeyMutex(GlobalScope)
    // Keyed by the whole ImageRequest, so throttling follows ImageRequest equality rather than the
    // key string alone.
    private val lastRefresh = hashMapOf<ImageRequest, Long>()
    // Refreshes of different keys run concurrently, so access to the HashMap is guarded by this
    // separate mutex.
    private val lastRefreshMutex = Mutex()

    /**
     * Watch for changes to the image
     *
     * Emits the cached image first (null for a missing or removed image), then refreshes the image
     * on subscription and emits every later change for the request key.
     */
    override fun observe(request: ImageRequest): Flow<Image?> {
        // onSubscription runs after the collector is registered on the shared flow, so the pair
        // emitted by the refresh below reaches this collector.
        return stream.asSharedFlow()
            .onSubscription {
                // Once observed, refresh the image, checking against the server
                val result = refresh(request)
                // A throttled refresh is an Err as well, so within five minutes of the last
                // refresh it only logs and the cached value stands.
                if(result is Ok) {
                    stream.tryEmit(result.value.key to result.value)
                }
                if(result is Err) {
                    Timber.d("Failed to refresh image ${request.key} reason=${result.error}")
                }
            }
            .filter { (key, _) -> key == request.key }
            .conflate()
            .map { (_, image) -> image }
            .onStart {
                // onStart runs before the shared-flow subscription, so the cached image is always
                // the first value. Any cache error is emitted as null. distinctUntilChanged then
                // drops a refreshed image equal to that cached one.
                val result = cache.get(request.key)
                if(result is Ok) {
                    emit(result.value)
                }
                if(result is Err) {
                    emit(null)
                }
            }
            .distinctUntilChanged()
    }

    /**
     * Update the image
     *
     * Copies the given uri into a temporary file, resizes it, uploads it
     * and stores it in the local cache.
     */
    override suspend fun update(request: ImageRequest, uri: String): Result<Image, OneAppError> {
        // If no temp file can be created, its Err is returned and nothing is uploaded or cached.
        return fileHelper.acquireTempFile().flatMap { file ->
            try {
                // Each step runs only when the previous one returned Ok, and the first Err passes
                // through unchanged. The file is resized in place to at most 1024 by 1024 before
                // uploading.
                fileHelper.copyUri(uri, file)
                    .flatMap { imageHelper.resizeFile(file, maxWidth = 1024, maxHeight = 1024) }
                    .flatMap {
                        // The access token is requested only after the file has been copied and
                        // resized.
                        userRepository.accessToken().flatMap { token ->
                            uploader.upload(request, file, token)
                        }
                    }
                    .flatMap { cache.put(request.key, file) }
                    .map { image -> stream.tryEmit(request.key to image); image }
            } finally {
                // Runs after cache.put and on any Err or exception, so the temp file is deleted in
                // every case.
                fileHelper.releaseTempFile(file)
            }
        }
    }

    /**
     * Refresh the image
     *
     * Downloads the image if it changed on the server and stores it in
     * the local cache. Refreshes of the same request are throttled.
     */
    override suspend fun refresh(request: ImageRequest): Result<Image, OneAppError> {
        // Only one refresh per image key runs at a time
        return keyMutex.withLock(request.key) {
            // A request never refreshed defaults to 0, so elapsed is the whole current time and
            // passes the check. If the last refresh was at 1000 and now is 61000, elapsed is
            // 60000, below 300000, so the request is throttled.
            val lastRefreshedAt = lastRefreshMutex.withLock { lastRefresh[request] ?: 0L }
            val elapsed = System.currentTimeMillis() - lastRefreshedAt

            if (elapsed < IMAGE_REFRESH_INTERVAL) {
                // Returns from the locked block as the refresh result before any temp file is
                // acquired.
                return@withLock Err(RequestThrottled(elapsed, IMAGE_REFRESH_INTERVAL))
            }

            // The cached image's signature goes to the downloader; it is null when nothing is
            // cached or the cache read fails.
            fileHelper.acquireTempFile().flatMap { file ->
                val signature = cache.get(request.key).get()?.signature
                try {
                    // Downloaded bytes land in the temp file and are stored under request.key only
                    // if the download succeeds.
                    userRepository.accessToken().flatMap { token ->
                        downloader.download(request, signature, file, token)
                            .flatMap {
                                cache.put(request.key, file)
                            }.onSuccess {
                                // The timestamp is set on success, ImageNotModified and
                                // ImageDoesNotExist only. Any other error leaves it unchanged, so
                                // the next refresh is not throttled. ImageDoesNotExist also clears
                                // the cached image and emits null.
                                lastRefreshMutex.withLock { lastRefresh[request] = System.currentTimeMillis() }
                            }.onFailure { error ->
                                when(error) {
                                    is ImageNotModified -> lastRefreshMutex.withLock { lastRefresh[request] = System.currentTimeMillis() }
                                    is ImageDoesNotExist -> lastRefreshMutex.withLock { lastRefresh[request] = System.currentTimeMillis() }.also { removeCached(request) }
                                    else -> Unit
                                }
                            }
                    }
                } finally {
                    // Deleted after cache.put has run, whether the download succeeded or not.
                    fileHelper.releaseTempFile(file)
                }
            }
        }
    }

    /**
     * Delete the image
     *
     * Asks the server to delete the image and, if that succeeds,
     * removes it from the local cache.
     */
    override suspend fun delete(request: ImageRequest): Result<Unit, OneAppError> {
        // The server delete comes first; the cache is cleared only if it succeeds, and
        // ignoreResult reduces the list of removed keys to Unit.
        return userRepository.accessToken().flatMap { token ->
            deleter.delete(request, token)
        }.flatMap {
            removeCached(request)
        }.ignoreResult()
    }

    // cache.remove returns the keys it removed, and each is emitted with a null image so every
    // observer of those keys sees the image disappear.
    private fun removeCached(request: ImageRequest): Result<List<String>, OneAppError> {
        return cache.remove(request.key).onSuccess { keys ->
            keys.forEach { key ->
                Timber.v("Removed image $key from cache")
                stream.tryEmit(key to null)
            }
        }
    }

    // HTTP header names and media types; header names are matched without regard to case in HTTP,
    // so the mixed case of IF_NONE_MATCH has no effect there.
    companion object {
        const val APPLICATION_JSON = "application/json"
        const val APPLICATION_OCTET_STREAM = "application/octet-stream"

        const val CONTENT_TYPE = "Content-Type"
        const val IF_NONE_MATCH = "If-none-Match"
        const val ACCESS_TOKEN = "Access-Token"
    }

}
