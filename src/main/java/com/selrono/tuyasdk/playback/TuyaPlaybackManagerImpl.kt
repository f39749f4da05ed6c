/*
 * Plays, pauses, resumes, stops and mutes camera clips for one Tuya device, and keeps a merged,
 * cached list of its recorded clips from SD card and cloud storage. Each command waits for a
 * connection, sends the call to the controller picked from the clip's sources and, once the
 * controller succeeds, records the new state through manager.modifyDeviceState. Clip pages are
 * fetched from both sources at once, joined by start time and written into the _clips map under
 * clipLock. The init block watches online, SD card and cloud availability: it loads the first page
 * when availability becomes true and drops a source's clips when that source goes away.
 */
package com.selrono.tuyasdk.playback

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.mapError
import com.selrono.oneapp.common.extensions.reduceCompletions
import com.selrono.tuyasdk.ResultTuyaError
import com.selrono.tuyasdk.TuyaCompositeError
import com.selrono.tuyasdk.TuyaDeviceNotConnected
import com.selrono.tuyasdk.TuyaError
import com.selrono.tuyasdk.mapCompositeError
import com.selrono.tuyasdk.device.TuyaDeviceManager
import com.selrono.tuyasdk.device.TuyaDeviceStatePart
import com.selrono.tuyasdk.device.TuyaDps
import com.selrono.tuyasdk.device.TuyaPlaybackController
import com.selrono.tuyasdk.extensions.withReentrantLock
import java.util.TreeMap
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * Uses the given manager for connection waiting, device state, controllers and its coroutine
 * scope; one instance serves one device.
 */
class TuyaPlaybackManagerImpl(internal val manager: TuyaDeviceManager) : TuyaPlaybackManager {

    /**
     * Lets dependency injection build one playback manager per device manager.
     */
    class Factory @Inject constructor() {
        fun create(manager: TuyaDeviceManager) = TuyaPlaybackManagerImpl(manager)
    }

    /**
     * Polling, first-page loading, the availability watcher and the fetch tasks all run here, so
     * they last as long as the manager's scope.
     */
    internal val scope = manager.scope
    /**
     * Held by playClip and stop around switching the clip being played, so the two don't run at
     * the same time.
     */
    private val playbackLock = Mutex()
    /**
     * Guards the read-copy-write of _clips in mergeClips and removeClips, so that two concurrent
     * updates can't overwrite each other.
     */
    private val clipLock = Mutex()

    internal var clipPlayback: ClipPlayback? = null
    // first page of clips is handled separately to make it cancelable
    private var firstClipsPageJob: Job? = null
    /**
     * Kept so that pollLatestClips can cancel the previous loop and only one polling loop runs.
     */
    internal var pollClipsJob: Job? = null

    /**
     * Null until a clip page is merged, which tells the clips flow to start a first fetch; keys
     * are clip start times, so the TreeMap holds entries in ascending time order.
     */
    internal val _clips = MutableStateFlow<TreeMap<Int, TuyaPlaybackClip>?>(null)
    /**
     * Epoch seconds at construction, used by pauseWithTimestamp as a throwaway start position.
     */
    internal val playbackInitTimeSec = System.currentTimeMillis() / 1000

    override suspend fun playClip(
        monitor: Any,
        clip: TuyaPlaybackClip,
        startTimeSec: Int
    ): Result<Unit, TuyaError> {
        // Without a connection the call returns at once and takes no lock.
        if (!manager.connectionManager.awaitConnection()) {
            return Err(TuyaDeviceNotConnected())
        }

        playbackLock.withReentrantLock {
            // Stops the previous clip, then each playback state of the new one is written to the
            // Playback state part.
            playClipBlock(clip, monitor, startTimeSec)
        }

        // Returns Ok once playClipBlock has run, whatever that block did.
        return Ok(Unit)
    }

    override suspend fun pause(clip: TuyaPlaybackClip, currentTimestamp: Int): Result<Unit, TuyaError> {
        if (!manager.connectionManager.awaitConnection()) {
            return Err(TuyaDeviceNotConnected())
        }

        // Uses the local controller if the clip has an Sd source, otherwise the cloud controller.
        val result = getController(clip).pausePlayback()
        if (result is Ok) {
            // State is recorded only after the device accepted the pause.
            manager.modifyDeviceState(PausedDeviceStateUpdate(clip, currentTimestamp))
        }

        return result
    }

    override suspend fun pauseWithTimestamp(
        monitor: Any,
        clip: TuyaPlaybackClip,
        currentTimestamp: Int
    ): Result<Unit, TuyaError> {
        if (!manager.connectionManager.awaitConnection()) {
            return Err(TuyaDeviceNotConnected())
        }

        // needs to be wrapped in a separate coroutine for the delay
        scope.launch {
            // requesting a new stream moves the pinpoint and resets the timestamp
            playClip(monitor, clip, playbackInitTimeSec.toInt())
            // The results of these steps are not checked; each step runs even if the one before it
            // failed.
            pause(clip, playbackInitTimeSec.toInt())
            // time to move the pinpoint before next step
            delay(2000)
            // pause again to halt the pinpoint
            pause(clip, playbackInitTimeSec.toInt())
            playClip(monitor, clip, currentTimestamp)
        }

        // Returns before the launched sequence has run, so its outcome is not reported to the
        // caller.
        return Ok(Unit)
    }

    override suspend fun resume(clip: TuyaPlaybackClip, currentTimestamp: Int): Result<Unit, TuyaError> {
        if (!manager.connectionManager.awaitConnection()) {
            return Err(TuyaDeviceNotConnected())
        }

        val result = getController(clip).resumePlayback()
        if (result is Ok) {
            manager.modifyDeviceState(PlayingUpdate(clip, currentTimestamp))
        }

        return result
    }

    override suspend fun stop(clip: TuyaPlaybackClip): Result<Unit, TuyaError> {
        if (!manager.connectionManager.awaitConnection()) {
            return Err(TuyaDeviceNotConnected())
        }

        // Local playback is torn down under the lock before the controller is asked to stop.
        playbackLock.withReentrantLock {
            stopClipPlayback()
        }

        val result = getController(clip).stopPlayback()
        if (result is Ok) {
            // State is cleared only when the controller's stop succeeded.
            manager.modifyDeviceState(StopPlaybackUpdate)
        }

        return result
    }

    override suspend fun mute(enable: Boolean): Result<Unit, TuyaError> = coroutineScope {
        // Both mutes run at once inside this coroutineScope, so the call returns only after both
        // have finished.
        val local = async { muteLocal(enable) }
        val cloud = async { muteCloud(enable) }
        // Each controller is muted when its storage is available, whichever one is playing. Mute
        // state is recorded only when the combined result is Ok.
        val result = listOf(local, cloud).awaitAll().reduceCompletions().mapCompositeError()
        if (result is Ok) {
            manager.modifyDeviceState(MuteDeviceStateUpdate(enable))
        }

        result
    }

    /**
     * Built on the first observeAllClips call. flatMapLatest restarts the transform whenever
     * active changes and cancels the previous one. The onEach sits before stateIn, so the stateIn
     * seed value never triggers a fetch; only a null from the transform does. The shared state
     * stays alive for 10 seconds after the last subscriber leaves, and filterNotNull keeps null
     * from subscribers.
     */
    private val clips by lazy {
        manager.active.flatMapLatest { active ->
            if (!active) log.d("Clips unavailable: device inactive")
            // While active, the cached clips are emitted newest first and the latest clips are
            // polled.
            flow { ClipsFlatMapTransform(this@TuyaPlaybackManagerImpl).transform(this, active) }
        }.onEach {
            if (it == null) fetchFirstClipsPage()
        }.stateIn(scope, SharingStarted.WhileSubscribed(stopTimeoutMillis = 10_000), null).filterNotNull()
    }

    override suspend fun observeAllClips(): Flow<List<TuyaPlaybackClip>> = clips

    override suspend fun fetchClipsPage(
        timeSec: Long,
        limit: Int,
        replace: Boolean
    ): Result<List<TuyaPlaybackClip>, TuyaError> {
        if (!manager.connectionManager.awaitConnection()) {
            return Err(TuyaDeviceNotConnected())
        }

        // Launched in the manager's scope, so both fetches keep running even if this caller is
        // cancelled.
        val cloudAsync = scope.async { fetchCloudClipsPage(this@TuyaPlaybackManagerImpl, timeSec, limit) }
        val sdAsync = scope.async { fetchClipsPageSd(timeSec, limit) }
        val responses = listOf(cloudAsync, sdAsync).awaitAll()
        val cloudResponse = responses[0]
        val sdResponse = responses[1]

        // Clips are keyed by startTime. A cloud clip with the same start as an SD clip gains the
        // Sd source instead of being duplicated. A failed or disabled source contributes no clips,
        // and the call still returns Ok.
        val mergedClips = mutableMapOf<Int, TuyaPlaybackClip>().apply {
            if (cloudResponse is Ok) {
                putAll(cloudResponse.value.map { it.startTime to it })
            }
        }
        if (sdResponse is Ok) {
            sdResponse.value.forEach { sdClip ->
                mergedClips.put(
                    sdClip.startTime,
                    mergedClips[sdClip.startTime]?.let { it.copy(sources = it.sources + PlaybackSource.Sd) } ?: sdClip
                )
            }
        }
        // Newest first, cut to limit; with limit 2 the example above returns 300 and 200.
        val result = mergedClips.values.sortedByDescending { it.startTime }.take(limit)
        // With replace true the cache is rebuilt from this page alone, and older cached clips are
        // discarded.
        mergeClips(result, replace)

        return Ok(result)
    }

    override suspend fun deleteClip(clip: TuyaPlaybackClip): Result<Unit, TuyaError> {
        if (!manager.connectionManager.awaitConnection()) {
            return Err(TuyaDeviceNotConnected())
        }

        // awaitAll waits for every deferred that deleteClipAsync started in this scope.
        val result = coroutineScope {
            deleteClipAsync(clip, this@TuyaPlaybackManagerImpl)
        }.awaitAll().run {
            // A clip with no sources yields an error, not an Ok reduced from an empty list.
            // A clip with no cloud source yields an error, not an Ok reduced from an empty list.
            ifEmpty { listOf(Err(ResultTuyaError(null, "Controller with delete function wasn't found"))) }
        }.reduceCompletions().mapError { errors ->
            if (errors.size == 1) errors.first() else TuyaCompositeError(errors)
        }

        if (result is Ok) {
            // drop the deleted clip from the cached clips
            mergeClips(_clips.value?.values?.filter { it != clip } ?: emptyList(), true)
        }

        return result
    }

    /**
     * Unlike fetchClipsPage, the result is neither sorted nor limited, and it is merged into the
     * existing cache rather than replacing it.
     */
    private suspend fun fetchLatestClips(): Result<List<TuyaPlaybackClip>, TuyaError> {
        if (!manager.connectionManager.awaitConnection()) {
            return Err(TuyaDeviceNotConnected())
        }

        // Each source is asked for the clips newer than its latest cached clip.
        val cloudAsync = scope.async { fetchLatestCloudClips() }
        val sdAsync = scope.async { fetchLatestSdClips() }
        val responses = listOf(cloudAsync, sdAsync).awaitAll()
        val cloudResponse = responses[0]
        val sdResponse = responses[1]

        val mergedClips = mutableMapOf<Int, TuyaPlaybackClip>().apply {
            if (cloudResponse is Ok) {
                putAll(cloudResponse.value.map { it.startTime to it })
            }
        }
        if (sdResponse is Ok) {
            sdResponse.value.forEach { sdClip ->
                mergedClips.put(
                    sdClip.startTime,
                    mergedClips[sdClip.startTime]?.let { it.copy(sources = it.sources + PlaybackSource.Sd) } ?: sdClip
                )
            }
        }
        val result = mergedClips.values.toList()
        mergeClips(result, false)

        return Ok(result)
    }

    /**
     * Cancels any earlier first-page request so that only the latest one writes its page.
     */
    private fun fetchFirstClipsPage() {
        firstClipsPageJob?.cancel()
        // The replace argument is evaluated when the coroutine runs, so it is true only if nothing
        // is cached by then.
        firstClipsPageJob = scope.launch { fetchClipsPage(
            timeSec = System.currentTimeMillis() / 1000,
            limit = INITIAL_NUMBER_OF_CLIPS,
            replace = _clips.value == null
        ) }
    }

    /**
     * The first fetch comes one polling delay after the call; the loop ends when the job is
     * cancelled, at the delay or at the isActive check.
     */
    internal suspend fun pollLatestClips() {
        pollClipsJob?.cancel()
        pollClipsJob = scope.launch {
            while (isActive) {
                delay(CLIPS_POLLING_DELAY)
                fetchLatestClips()
            }
        }
    }

    /**
     * A clip already cached at the same start time keeps the union of both source sets and takes
     * the new clip's detectionType and snapshot, falling back to the cached ones when the new
     * values are null. Example: cached Cloud with snapshot s, new Sd with no snapshot gives Sd
     * plus Cloud with snapshot s. Working on a copy leaves maps that were already emitted
     * unchanged.
     */
    private suspend fun mergeClips(newClips: List<TuyaPlaybackClip>, isFirstPage: Boolean) {
        clipLock.withLock {
            val mutableClips: TreeMap<Int, TuyaPlaybackClip> =
                if (isFirstPage) TreeMap() else (_clips.value?.let { TreeMap(it) } ?: TreeMap())
            newClips.forEach { clip ->
                mutableClips[clip.startTime] = mutableClips[clip.startTime]?.let { existing ->
                    clip.copy(
                        sources = clip.sources + existing.sources,
                        detectionType = clip.detectionType ?: existing.detectionType,
                        snapshot = clip.snapshot ?: existing.snapshot
                    )
                } ?: clip
            }
            _clips.value = mutableClips
        }
    }

    /**
     * Clips that still have another source keep it; clips left with no source are removed.
     */
    private suspend fun removeClips(source: PlaybackSource) {
        clipLock.withLock {
            val mutableClips: TreeMap<Int, TuyaPlaybackClip> = _clips.value?.let { TreeMap(it) } ?: TreeMap()

            // Start times to remove are collected first and removed after the loop, because
            // removing keys while iterating over them would fail; replacing a value does not
            // change the key set.
            mutableSetOf<Int>().apply {
                mutableClips.keys.forEach { startTime ->
                    mutableClips[startTime]?.let { currentClip ->
                        val validSources = currentClip.sources - source
                        if (validSources.isNotEmpty()) {
                            mutableClips[startTime] = currentClip.copy(sources = validSources)
                        } else {
                            add(startTime)
                        }
                    }
                }
            }.forEach { mutableClips.remove(it) }

            // A null cache becomes an empty map here.
            _clips.value = mutableClips
        }
    }

    /**
     * Each scan starts from false, so only a true to false change removes clips; for example SD
     * status true then false removes the Sd clips, while a first false does nothing.
     */
    init {
        val isOnlineFlow = ConnectedStateFlow(manager.deviceState).distinctUntilChanged()

        // drops the SD clips once the SD card goes away
        val hasSdCardFlow = SdCardAvailableFlow(manager.dpsState).distinctUntilChanged()
            .scan(false) { prevStatus, newStatus ->
                if (prevStatus && !newStatus) removeClips(PlaybackSource.Sd)
                newStatus
            }

        // drops the cloud clips once the cloud storage goes away
        val hasSubscriptionFlow = AvailableMapFlow(CloudStorageStatusFlow(manager.deviceState)).distinctUntilChanged()
            .scan(false) { prevStatus, newStatus ->
                if (prevStatus && !newStatus) removeClips(PlaybackSource.Cloud)
                newStatus
            }

        // distinctUntilChanged means repeated true values don't refetch; only a change to true
        // loads the first page again.
        combine(isOnlineFlow, hasSdCardFlow, hasSubscriptionFlow) { isOnline, hasSdCard, hasSubscription ->
            combineAvailability(isOnline, hasSdCard, hasSubscription)
        }.distinctUntilChanged().onEach { isValid ->
            if (isValid) fetchFirstClipsPage()
        }.launchIn(scope)

        // Fetched once at construction; its result is not used here.
        scope.launch {
            manager.api.fetchCloudPlaybackCredentials()
        }
    }

    internal fun isSdStorageAvailable(): Boolean {
        // A missing SD card entry or status counts as unavailable.
        return manager.dpsState.value[TuyaDps.SdCardStatus]?.status?.available() == true
    }

    internal fun isCloudStorageAvailable(): Boolean {
        return manager.deviceState.value[TuyaDeviceStatePart.CloudStorage]?.status?.available() == true
    }

    internal fun getController(clip: TuyaPlaybackClip): TuyaPlaybackController = getController(*clip.sources.toTypedArray())

    /**
     * Sd wins when a clip has both sources, so such clips are played and paused through the local
     * controller; an empty source set throws IllegalStateException.
     */
    internal fun getController(vararg sources: PlaybackSource): TuyaPlaybackController = when {
        PlaybackSource.Sd in sources -> manager.controller
        PlaybackSource.Cloud in sources -> manager.cloudController
        else -> error("Tuya playback clip with unknown sources $sources for device ${manager.id}")
    }

    companion object {
        /**
         * Page size used for the first page load.
         */
        private const val INITIAL_NUMBER_OF_CLIPS = 24
        private const val CLIPS_POLLING_DELAY = 30_000L // polling latest clips every 30 seconds

        /**
         * Returns a tagged tree on each access, so every log line carries this tag.
         */
        val log: Timber.Tree
            get() = Timber.tag("TuyaPlaybackManager")
    }
}
