/*
 * Shares one polling loop of the user service's favorite colors among the collectors of observe,
 * writing each fetch result into a state flow. The first collector, counted under a mutex, creates
 * a ticker and launches the fetch job. When the last collector stops, the job and ticker are
 * cancelled and the state is cleared. Ticks and forced updates are merged, so each one triggers a
 * single fetch.
 */
package com.selrono.oneapp.data.colors.ge

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zalnorel.cbygekit.product.Color
import com.zalnorel.cbygekit.services.user.UserService
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.max
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * Data source for GE Lighting color favorites.
 */
@Singleton
class GEObservableColorFavoriteDataSource @Inject constructor(
    private val userService: UserService
) {
    companion object {
        /**
         * Converts 30 seconds to 30000 milliseconds, the interval passed to the ticker.
         */
        private val POLLING_DELAY = TimeUnit.MILLISECONDS.convert(30, TimeUnit.SECONDS)
    }

    /**
     * Null means no fetch has finished since polling started, and observe filters it out.
     */
    internal val source = MutableStateFlow<Result<List<Color>, Throwable>?>(null)
    private lateinit var _ticker: ReceiveChannel<Unit>
    private val collectionMutex = Mutex()
    /**
     * Guarded by collectionMutex; starting moves 0 to 1 and begins polling, stopping moves 1 to 0
     * and ends it.
     */
    private var collectors = 0
    private var updatingJob: Job? = null
    private val _forceUpdates = Channel<Unit>(Channel.UNLIMITED)

    /*
        Continuously polls the user service for favorite color information.
     */
    fun observe(): Flow<List<Color>> = source
        .filterNotNull()
        .map {
            // An Err result is rethrown, so the collector's flow ends with that error.
            when (it) {
                is Ok -> it.value
                is Err -> throw it.error
            }
        }
        .onStart { startUpdates() }
        .onCompletion { stopUpdates() }

    internal fun forceUpdate() {
        // The channel is unlimited, so trySend does not fail for lack of capacity.
        _forceUpdates.trySend(Unit)
    }

    private suspend fun startUpdates() {
        collectionMutex.withLock {
            val initialCollectors = collectors
            collectors = initialCollectors + 1
            Timber.d("Called start updates, initialCollectors=$initialCollectors newCollectors=$collectors")

            if (initialCollectors == 0) {
                // An initial delay of 0 makes the first fetch happen right away.
                _ticker = ticker(POLLING_DELAY, 0L)
                startJob()

                Timber.d("Start polling user service")
            }
        }
    }

    private suspend fun stopUpdates() {
        collectionMutex.withLock {
            // Clamped at 0, so an extra stop cannot make the count negative.
            val remaining = max(collectors - 1, 0).also { collectors = it }
            Timber.d("Called stop updates, collectors=$remaining")

            if (remaining == 0) {
                Timber.d("Stop polling user service")
                updatingJob?.cancel(CancellationException("Cancelling update job on color favorites stop updates"))
                // Cleared so a later first collector does not receive the last session's colors.
                source.value = null
                _ticker.cancel()
            }
        }
    }

    private fun startJob() {
        // launchWhenStarted suspends this block while the process lifecycle is below STARTED.
        updatingJob = ProcessLifecycleOwner.get().lifecycleScope.launchWhenStarted {
            merge(_ticker.receiveAsFlow(), _forceUpdates.receiveAsFlow()).collect {
                val result = userService.fetchFavoriteColors()
                // Drops a result that arrives after the job was cancelled during the fetch.
                if (isActive) {
                    Timber.d("Fetched updated favorite colors")
                    source.value = result
                }
            }
        }
    }
}
