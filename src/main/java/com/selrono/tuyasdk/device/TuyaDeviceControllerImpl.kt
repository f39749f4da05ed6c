/*
 * Drives one camera's P2P session through the Tuya IPC SDK for a TuyaDeviceManager: connecting,
 * live preview, mute, quality, two-way audio, snapshots, local recording, SD card playback and SD
 * clip listing. Each SDK call goes through awaitOperation, which turns its callback into a Result.
 * The result is then logged and, on success, a reducer is applied to the manager's device state
 * through modifyDeviceState. connect must run first, because its setup step creates the lateinit
 * cameraP2P and registers the inner listener; most other methods touch cameraP2P directly.
 * Connection status is published on manager.connectionManager, and preview, stop and disconnect
 * wait on awaitConnection before acting. The listener turns session status codes into
 * handleSessionStatusChange calls launched on the manager's scope.
 */
package com.selrono.tuyasdk.device

import android.content.Context
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.map
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.common.extensions.ignoreResult
import com.selrono.oneapp.domain.devices.camera.VideoQuality
import com.selrono.tuyasdk.FileError
import com.selrono.tuyasdk.ResultTuyaError
import com.selrono.tuyasdk.TuyaDeviceNotConnected
import com.selrono.tuyasdk.TuyaError
import com.selrono.tuyasdk.TuyaOperationError
import com.selrono.tuyasdk.common.jsonDefault
import com.selrono.tuyasdk.device.mappers.VideoQualityMapper
import com.selrono.tuyasdk.extensions.OperationDelegateCallbackData
import com.selrono.tuyasdk.extensions.awaitOperation
import com.selrono.tuyasdk.playback.PlaybackSource
import com.selrono.tuyasdk.playback.TuyaPlaybackClip
import com.selrono.tuyasdk.playback.TuyaPlaybackState
import com.selrono.tuyasdk.playback.TuyaQueryPlaybackResult
import com.tuya.smart.android.camera.sdk.TuyaIPCSdk
import com.tuya.smart.camera.camerasdk.typlayer.callback.OnP2PCameraListener
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack
import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.UUID
import javax.inject.Inject
import kotlin.time.ExperimentalTime
import kotlin.time.measureTimedValue
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import timber.log.Timber

/**
 * The constructor is private, so instances come only from the nested Factory, which injects the
 * VideoQualityMapper and takes the manager per device.
 */
class TuyaDeviceControllerImpl private constructor(
    internal val manager: TuyaDeviceManager,
    private val qualityMapper: VideoQualityMapper
) : TuyaDeviceController {
    companion object {
        /**
         * This is a getter, so every access calls Timber.tag afresh; the nested callback classes
         * log through it as well.
         */
        val log: Timber.Tree
            get() = Timber.tag("TuyaDeviceController")

        /**
         * Lower bound for the backward month walk in fetchSdPlaybackPage: the walk continues only
         * while the cursor date is after this date.
         */
        private val PLAYBACK_LIMIT_DATE = LocalDate.of(2021, 1, 1)
    }

    /**
     * Shape of the JSON data returned by queryRecordDaysByMonth. The property name must match the
     * JSON key exactly, and each entry is a day-of-month number held as a string.
     */
    @Serializable private data class SdDaysResult(val DataDays: List<String>)

    /**
     * Assigned only in setup, so each connect replaces it with a fresh instance. tearDown and the
     * speaker echo callback check isInitialized before touching it.
     */
    private lateinit var cameraP2P: ITuyaSmartCameraP2P<Any>
    private val json = jsonDefault
    /**
     * The SDK listener callbacks are not suspending, so session status handling is launched in the
     * manager's scope.
     */
    private val scope = manager.scope

    /**
     * Publishes Connecting, creates the P2P object, then connects. Success publishes Connected and
     * failure publishes Disconnected, and the callback data is dropped by ignoreResult.
     */
    override suspend fun connect(): Result<Unit, TuyaError> {
        manager.connectionManager.updateConnection(TuyaDeviceConnection.Connecting)
        setup()

        return connectCamera()
            .onSuccess {
                manager.connectionManager.updateConnection(TuyaDeviceConnection.Connected)
            }
            .onFailure {
                manager.connectionManager.updateConnection(TuyaDeviceConnection.Disconnected)
            }
            .ignoreResult()
    }

    // Logs preview starts that take two seconds or longer
    @OptIn(ExperimentalTime::class)
    override suspend fun startPreview(quality: VideoQuality, data: TuyaPreviewCameraData): Result<Unit, TuyaError> {
        val timedResult = measureTimedValue {
            _startPreview(quality, data)
        }
        if (timedResult.duration.inWholeMilliseconds >= 2000) {
            log.i("Time: startPreview took ${timedResult.duration}")
        }
        // Returns the inner result unchanged; the timing only adds a log line.
        return timedResult.value
    }

    /**
     * Checks run in this order: wait for the connection, bind the monitor view, check that the SDK
     * reports it is connecting, then compare the current stream with this monitor. Each failure
     * returns TuyaDeviceNotConnected.
     */
    private suspend fun _startPreview(quality: VideoQuality, data: TuyaPreviewCameraData): Result<Unit, TuyaError> {
        if (!manager.connectionManager.awaitConnection()) {
            return Err(TuyaDeviceNotConnected())
        }

        // This runs before the already-playing check, so the monitor is bound even when the method
        // returns early at the next steps.
        cameraP2P.generateCameraView(data.monitor)

        // awaitConnection can succeed while the P2P object reports it is not connecting; that case
        // also fails as not connected.
        if (!cameraP2P.isConnecting) {
            return Err(TuyaDeviceNotConnected())
        }

        // The monitor's hashCode serves as the stream id. stopPreview compares against the same
        // hash, so both calls must pass the same monitor, or one with an equal hashCode.
        val monitorId = data.monitor.hashCode()

        // This is null before any stream part exists, so both checks below fall through and a new
        // preview starts.
        val currentState = manager.deviceState.value[TuyaDeviceStatePart.CameraStream]

        // If we are already playing on this screen, we are good
        if (currentState?.playing == true && currentState.streamId == monitorId) {
            return Ok(Unit)
        }

        // If we are playing on another monitor, we need to stop and clean up
        if (currentState?.playing == true && currentState.streamId != monitorId) {
            // The stop result is ignored, and the preview state is reset before this monitor
            // starts its own stream.
            stopCameraPreview()
            cleanUpPreview()
        }

        // Calls the private startPreview(VideoQuality) overload. Failure records
        // CameraStreamUpdate for this monitor, and success records CameraStreamWithQuality with
        // the requested quality.
        return startPreview(quality)
            .onFailure {
                manager.modifyDeviceState(CameraStreamUpdate(monitorId))
            }
            .onSuccess {
                manager.modifyDeviceState(CameraStreamWithQuality(monitorId, quality))
            }
            .ignoreResult()
    }

    /**
     * Returns Ok in every case. If the device is not connected, only the preview state is reset.
     * If nothing is playing, or another monitor's hash owns the stream, nothing happens, so a
     * monitor that does not own the stream leaves it running.
     */
    override suspend fun stopPreview(data: TuyaPreviewCameraData): Result<Unit, TuyaError> {
        if (!manager.connectionManager.awaitConnection()) {
            cleanUpPreview()
            return Ok(Unit)
        }

        val deviceState = manager.deviceState.value[TuyaDeviceStatePart.CameraStream]
        if (deviceState?.playing != true) {
            return Ok(Unit)
        }

        if (data.monitor.hashCode() != deviceState.streamId) {
            return Ok(Unit)
        }

        // NonCancellable lets the stop call finish even if the calling coroutine is cancelled part
        // way through.
        withContext(NonCancellable) {
            stopPreview()
        }

        // The preview state is reset only after the stop call has returned.
        cleanUpPreview()

        return Ok(Unit)
    }

    /**
     * If the device is not connected, this only tears down locally; otherwise it runs
     * disconnectAndTearDown in a NonCancellable context. Either way the result is Ok.
     */
    override suspend fun disconnect(): Result<Unit, TuyaError> {
        if (!manager.connectionManager.awaitConnection()) {
            tearDown()
        } else {
            withContext(NonCancellable) {
                disconnectAndTearDown()
            }
        }

        return Ok(Unit)
    }

    /**
     * The SDK takes the flag as an int, 1 for true and 0 for false. MuteUpdate is applied only
     * after the SDK reports success.
     */
    override suspend fun mute(enable: Boolean): Result<Unit, TuyaError> {
        return awaitOperation {
            cameraP2P.setMute(if (enable) 1 else 0, it)
        }
        .onSuccess {
            log.i("Camera ${manager.id} set mute $enable complete")

            manager.modifyDeviceState(MuteUpdate(enable))
        }
        .onFailure { data ->
            log.e(data, "Camera ${manager.id} set mute $enable failed")
        }
        .ignoreResult()
    }

    /**
     * The quality is mapped with toCameraInt (Sd to 2, Hd to 4) for the SDK. SetVideoQuality is
     * recorded only when the SDK call succeeds.
     */
    override suspend fun setQuality(quality: VideoQuality): Result<Unit, TuyaError> {
        return setQuality(quality.toCameraInt())
            .onSuccess {
                manager.modifyDeviceState(SetVideoQuality(quality))
            }
            .ignoreResult()
    }

    /**
     * Picks the start or stop call from enable. TalkToCameraReducer stores the flag only on
     * success, so a failed start leaves the stored flag unchanged.
     */
    override suspend fun talkToCamera(enable: Boolean): Result<Unit, TuyaError> {
        return (if (!enable) stopAudioTalk() else startAudioTalk())
            .onSuccess {
                manager.modifyDeviceState(TalkToCameraReducer(enable))
            }
            .ignoreResult()
    }

    /**
     * Creates cacheDir/tuya_snapshots, then hands the SDK that path with a trailing slash. The
     * returned string is the data the SDK reports on success, which the log line treats as the
     * file.
     */
    override suspend fun takeSnapshot(context: Context): Result<String, TuyaError> {
        return createTempDirectory(context.cacheDir, "tuya_snapshots")
            .andThen { snapshotDirectory ->
                awaitOperation {
                    cameraP2P.snapshot("${snapshotDirectory.absolutePath}/", context, it)
                }
            }
            .onSuccess {
                log.i("Camera ${manager.id} take snapshot complete, file = ${it.data}")
            }
            .onFailure {
                log.e(it, "Camera ${manager.id} take snapshot failed")
            }
            .map {
                it.data
            }
    }

    /**
     * Each recording gets its own random UUID folder under cacheDir/tuya_recordings, and the
     * success value is that directory's path, not a file path. StartLocalRecording is applied
     * inside the chain, so it runs only when the SDK call succeeds. The outer log handlers also
     * cover a failure to create the directory.
     */
    override suspend fun startRecording(context: Context): Result<String, TuyaError> {
        val fileName = UUID.randomUUID().toString()
        return createTempDirectory(context.cacheDir, "tuya_recordings/$fileName")
            .andThen { directory ->
                awaitOperation {
                    cameraP2P.startRecordLocalMp4("${directory.absolutePath}/", context, it)
                }.onSuccess {
                    manager.modifyDeviceState(StartLocalRecording)
                }.map { directory.absolutePath }
            }
            .onSuccess {
                log.i("Camera ${manager.id} start recording complete, file = ${it}")
            }
            .onFailure {
                log.e(it, "Camera ${manager.id} start recording failed")
            }
    }

    /**
     * StopRecordingReducer removes the recording parts only after the SDK confirms the stop; on
     * failure the state still shows recording.
     */
    override suspend fun stopRecording(): Result<Unit, TuyaError> {
        return awaitOperation {
            cameraP2P.stopRecordLocalMp4(it)
        }
            .onSuccess {
                manager.modifyDeviceState(StopRecordingReducer)

                log.i("Camera ${manager.id} stop recording complete ${it.data}")
            }
            .onFailure {
                log.e(it, "Camera ${manager.id} stop recording failed")
            }
            .ignoreResult()
    }

    /**
     * The flow emits Idle first, then Playing(clip, startTimeSec) when the SDK reports the start.
     * An SDK failure closes the flow with a TuyaOperationError, which collectors receive as an
     * exception. awaitClose keeps the flow open until the collector cancels, and it runs no
     * cleanup of its own.
     */
    override suspend fun startPlayback(
        monitor: Any,
        clip: TuyaPlaybackClip,
        startTimeSec: Int
    ): Flow<TuyaPlaybackState> {
        return callbackFlow {
            val onStarted = object : OperationDelegateCallBack {
                override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                    // trySend is used because this callback runs outside the coroutine; its result
                    // is ignored.
                    trySend(TuyaPlaybackState.Playing(clip, startTimeSec))
                }

                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                    close(TuyaOperationError(sessionId, requestId, errCode))
                }
            }

            // Idle is sent before any SDK call, so collectors see it before a possible Playing or
            // failure.
            send(TuyaPlaybackState.Idle)

            cameraP2P.connectPlayback()
            cameraP2P.generateCameraView(monitor)
            log.d("Starting local playback for ${manager.id} for $clip")
            // Only the first callback feeds the flow. The second one ignores success and just logs
            // a failure.
            cameraP2P.startPlayBack(clip.startTime, clip.endTime, startTimeSec, onStarted, EmptyOperationDelegateCallBack())

            awaitClose()
        }
    }

    /**
     * Pause, resume and stop below share one pattern: await the SDK callback, log the outcome, and
     * drop the callback data. None of them changes device state.
     */
    override suspend fun pausePlayback(): Result<Unit, TuyaOperationError> {
        return awaitOperation {
            cameraP2P.pausePlayBack(it)
        }.onSuccess {
            log.i("Camera ${manager.id} playback pause complete")
        }
        .onFailure {
            log.e(it, "Camera ${manager.id} playback pause failed")
        }
        .ignoreResult()
    }

    override suspend fun resumePlayback(): Result<Unit, TuyaOperationError> {
        return awaitOperation {
            cameraP2P.resumePlayBack(it)
        }.onSuccess {
            log.i("Camera ${manager.id} playback resume complete")
        }
        .onFailure {
            log.e(it, "Camera ${manager.id} playback resume failed")
        }
        .ignoreResult()
    }

    override suspend fun stopPlayback(): Result<Unit, TuyaOperationError> {
        return awaitOperation {
            cameraP2P.stopPlayBack(it)
        }.onSuccess {
            log.i("Camera ${manager.id} playback stop complete")
        }
        .onFailure {
            log.e(it, "Camera ${manager.id} playback stop failed")
        }
        .ignoreResult()
    }

    /**
     * This never calls the SDK; it always returns an Err carrying a ResultTuyaError.
     */
    override suspend fun deleteClip(clip: TuyaPlaybackClip): Result<Unit, TuyaError> {
        log.i("Cannot find out if you can actually remove clips from sd card")
        return Err(ResultTuyaError(null, "SD Card clip delete is not supported"))
    }

    /**
     * Walks backwards month by month from the UTC date of timeSec, visiting days newest first and
     * keeping only clips that start strictly before timeSec. The limit is checked before each day,
     * and a day's clips are added whole, so the list can exceed the limit. For example, with limit
     * 10 and 8 clips collected, a day with 5 older clips gives 13. A failed month query is
     * skipped. A failed day query returns Err only if nothing has been collected yet; otherwise
     * that day is skipped.
     */
    override suspend fun fetchSdPlaybackPage(timeSec: Long, limit: Int): Result<List<TuyaPlaybackClip>, TuyaError> {
        val content = mutableListOf<TuyaPlaybackClip>()
        var day = Instant.ofEpochSecond(timeSec).atOffset(ZoneOffset.UTC).toLocalDate()
        // The walk ends at the limit or once the cursor reaches 2021-01-01. For example, a cursor
        // of 2021-01-31 still queries January 2021, then becomes 2020-12-31 and stops. A timeSec
        // on or before that date returns an empty Ok.
        while (day > PLAYBACK_LIMIT_DATE && content.size < limit) {
            queryRecordDays(day.year, day.monthValue).onSuccess { sdDays ->
                val daysWithContent = sdDays.filter { it <= day }
                log.d("Fetched ${manager.id} local clip days page ${daysWithContent.size} was older than offset = $timeSec for ${manager.id}")
                daysWithContent.reversed().forEach { contentDay ->
                    if (content.size >= limit) {
                        // This only skips the current day; the remaining days are still iterated,
                        // but each of them is skipped too.
                        return@forEach
                    }

                    queryRecordsByDay(contentDay)
                        .onFailure {
                            if (content.isEmpty()) {
                                // onFailure is inline, so this return exits fetchSdPlaybackPage
                                // itself with the error.
                                return Err(it)
                            }
                        }
                        .onSuccess { sdClips ->
                            val olderClips = sdClips.filter { it.startTime < timeSec }
                            log.d("Fetched ${manager.id} $contentDay new local clips page ${olderClips.size}")
                            content.addAll(olderClips)
                        }
                }
            }
            // Moves to the last day of the previous month, for example 2023-03-15 to 2023-03-01 to
            // 2023-02-28.
            day = day.withDayOfMonth(1).minusDays(1)
        }

        return Ok(content)
    }

    /**
     * Walks forward from the month of timeSec through the current UTC month and keeps clips that
     * start strictly after timeSec, with no limit. Errors follow the same rule as
     * fetchSdPlaybackPage. A timeSec whose date is after today returns an empty Ok.
     */
    override suspend fun fetchSdPlaybackAfter(timeSec: Long): Result<List<TuyaPlaybackClip>, TuyaError> {
        val content = mutableListOf<TuyaPlaybackClip>()
        var day = Instant.ofEpochSecond(timeSec).atOffset(ZoneOffset.UTC).toLocalDate()
        val today = Instant.now().atOffset(ZoneOffset.UTC).toLocalDate()
        while (day <= today) {
            queryRecordDays(day.year, day.monthValue).onSuccess { sdDays ->
                val daysWithContent = sdDays.filter { it.plusDays(1) > day }
                log.d("Fetched ${manager.id} local clip days after ${daysWithContent.size} was older than offset = $timeSec for ${manager.id}")
                daysWithContent.forEach { calendarDay ->
                    queryRecordsByDay(calendarDay)
                        .onFailure {
                            if (content.isEmpty()) {
                                // onFailure is inline, so this return exits fetchSdPlaybackAfter
                                // itself, and only while the list is still empty.
                                return Err(it)
                            }
                        }
                        .onSuccess { sdClips ->
                            val newerClips = sdClips.filter { it.startTime > timeSec }
                            log.d("Fetched ${manager.id} $calendarDay new local clips after ${newerClips.size}")
                            content.addAll(newerClips)
                        }
                }
            }
            // Jumps to the first day of the next month, for example 2023-01-20 to 2023-01-01 to
            // 2023-02-01. The current month is always queried, since its first day is not after
            // today.
            day = day.withDayOfMonth(1).plusMonths(1)
        }

        return Ok(content)
    }

    /**
     * Decodes the SDK data as SdDaysResult and builds a LocalDate for each listed day. A malformed
     * string or an invalid day throws out of this method rather than becoming an Err.
     */
    private suspend fun queryRecordDays(year: Int, month: Int): Result<List<LocalDate>, TuyaOperationError> {
        return awaitOperation {
            cameraP2P.queryRecordDaysByMonth(year, month, it)
        }.onSuccess {
            log.i("Camera ${manager.id} query record days complete")
        }.onFailure {
            log.e(it, "Camera ${manager.id} query record days failed")
        }.map {
            json.decodeFromString<SdDaysResult>(it.data).DataDays
        }.map { days ->
            days.map { day ->
                LocalDate.of(year, month, day.toInt())
            }
        }
    }

    /**
     * Decodes the day's time slices and keeps only their start and end times, marking every clip's
     * source as Sd.
     */
    private suspend fun queryRecordsByDay(day: LocalDate): Result<List<TuyaPlaybackClip>, TuyaOperationError> {
        return awaitOperation {
            cameraP2P.queryRecordTimeSliceByDay(day.year, day.monthValue, day.dayOfMonth, it)
        }.onSuccess {
            log.i("Camera ${manager.id} query records by day = $day complete")
        }.onFailure {
            log.e(it, "Camera ${manager.id} query records by day = $day failed")
        }.map {
            json.decodeFromString<TuyaQueryPlaybackResult>(it.data).items.map {
                TuyaPlaybackClip(it.startTime, it.endTime, setOf(PlaybackSource.Sd))
            }
        }
    }

    /**
     * The SDK connects using the string value of the manager's device id.
     */
    private suspend fun connectCamera(): Result<OperationDelegateCallbackData, TuyaOperationError> {
        return awaitOperation {
            cameraP2P.connect(manager.id.value, it)
        }.onSuccess {
            log.i("Camera ${manager.id} connect complete")
        }.onFailure {
            log.e(it, "Camera ${manager.id} connect failed")
        }
    }

    private suspend fun getVideoClarity(): Result<VideoQuality, TuyaOperationError> {
        return awaitOperation {
            cameraP2P.getVideoClarity(it)
        }.onSuccess {
            log.i("Camera ${manager.id} got video clarity = ${it.data} complete")
        }.onFailure {
            log.e(it, "Camera ${manager.id} got video clarity failed")
        }.map {
            qualityMapper.map(it.data)
        }
    }

    /**
     * This private overload is the bare SDK call used by _startPreview; it does not touch device
     * state.
     */
    private suspend fun startPreview(quality: VideoQuality): Result<OperationDelegateCallbackData, TuyaOperationError> {
        return awaitOperation {
            cameraP2P.startPreview(quality.toCameraInt(), it)
        }.onSuccess {
            log.i("Camera ${manager.id} start preview quality = $quality complete")
        }.onFailure {
            log.e(it, "Camera ${manager.id} start preview failed")
        }
    }

    /**
     * This is internal and does not touch device state; callers reset the preview state
     * themselves, as _startPreview does.
     */
    internal suspend fun stopCameraPreview(): Result<OperationDelegateCallbackData, TuyaOperationError> {
        return awaitOperation {
            cameraP2P.stopPreview(it)
        }.onSuccess {
            log.i("Camera ${manager.id} stop preview complete")
        }.onFailure {
            log.e(it, "Camera ${manager.id} stop preview failed")
        }
    }

    internal suspend fun disconnectCamera(): Result<OperationDelegateCallbackData, TuyaOperationError> {
        return awaitOperation {
            cameraP2P.disconnect(it)
        }.onSuccess {
            log.i("Camera ${manager.id} disconnect complete")
        }.onFailure {
            log.e(it, "Camera ${manager.id} disconnect failed")
        }
    }

    /**
     * This takes the already mapped SDK clarity int; the public setQuality maps and then stores
     * the state.
     */
    private suspend fun setQuality(quality: Int): Result<OperationDelegateCallbackData, TuyaOperationError> {
        return awaitOperation {
            cameraP2P.setVideoClarity(quality, it)
        }.onSuccess {
            log.i("Camera ${manager.id} set video clarity to $quality complete")
        }.onFailure {
            log.e(it, "Camera ${manager.id} set video clarity to $quality failed")
        }
    }

    private suspend fun startAudioTalk(): Result<OperationDelegateCallbackData, TuyaOperationError> {
        return awaitOperation {
            cameraP2P.startAudioTalk(it)
        }.onSuccess {
            log.i("Camera ${manager.id} start audio talk complete")
        }.onFailure {
            log.e(it, "Camera ${manager.id} start audio talk failed")
        }
    }

    private suspend fun stopAudioTalk(): Result<OperationDelegateCallbackData, TuyaOperationError> {
        return awaitOperation {
            cameraP2P.stopAudioTalk(it)
        }.onSuccess {
            log.i("Camera ${manager.id} stop audio talk complete")
        }.onFailure {
            log.e(it, "Camera ${manager.id} stop audio talk failed")
        }
    }

    /**
     * Each call creates a new P2P object for this device id and registers a new listener instance
     * on it.
     */
    private suspend fun setup() {
        log.i("Camera ${manager.id} starting setup")
        cameraP2P = TuyaIPCSdk.getCameraInstance().createCameraP2P(manager.id.value)
        cameraP2P.registorOnP2PCameraListener(TuyaDeviceControllerOnP2PCameraListener())
    }

    internal suspend fun cleanUpPreview() {
        manager.modifyDeviceState(ResetPreviewState)
    }

    /**
     * The guard makes this callable even if connect never ran. Disconnected is published in every
     * case.
     */
    internal suspend fun tearDown() {
        if (::cameraP2P.isInitialized) {
            cameraP2P.removeOnP2PCameraListener()
            cameraP2P.destroyP2P()
            cameraP2P.destroyCameraBusiness()
        }

        manager.connectionManager.updateConnection(TuyaDeviceConnection.Disconnected)

        log.i("Camera ${manager.id} tear down")
    }

    /**
     * Builds folder/name, where name may hold several path segments as in startRecording, and
     * creates any missing parents. A SecurityException or IOException becomes a FileError.
     */
    private fun createTempDirectory(folder: File, name: String): Result<File, TuyaError> {
        return try {
            val temporaryDirectory = File(folder, name)
            temporaryDirectory.mkdirs()
            Ok(temporaryDirectory)
        } catch (e: SecurityException) {
            Err(FileError(e))
        } catch (e: IOException) {
            Err(FileError(e))
        }
    }

    /**
     * Used as the second startPlayBack callback: success is ignored and failure is only logged.
     */
    private class EmptyOperationDelegateCallBack : OperationDelegateCallBack {
        override fun onSuccess(sessionId: Int, requestId: Int, data: String?) = Unit
        override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
            log.e(TuyaOperationError(sessionId, requestId, errCode))
        }
    }

    /**
     * This is an inner class so its callbacks can reach manager, scope and cameraP2P.
     */
    inner class TuyaDeviceControllerOnP2PCameraListener : OnP2PCameraListener {
        /**
         * The frame and audio buffer callbacks only log.
         */
        override fun receiveFrameDataForMediaCodec(
            p0: Int,
            p1: ByteArray?,
            p2: Int,
            p3: Int,
            p4: ByteArray?,
            p5: Boolean,
            p6: Int
        ) {
            log.i("receiveFrameDataForMediaCodec id = ${manager.id}")
        }

        override fun onReceiveFrameYUVData(
            sessionId: Int,
            y: ByteBuffer,
            u: ByteBuffer,
            v: ByteBuffer,
            width: Int,
            height: Int,
            nFrameRate: Int,
            nIsKeyFrame: Int,
            timestamp: Long,
            nProgress: Long,
            nDuration: Long,
            camera: Any
        ) {
            log.v("onReceiveFrameYUVData id = ${manager.id} timestamp = $timestamp")
        }

        /**
         * Codes that fromCode does not recognise are ignored. A closed session while the manager
         * is in private mode is skipped, so only the remaining cases reach
         * handleSessionStatusChange.
         */
        override fun onSessionStatusChanged(camera: Any, sessionId: Int, code: Int) {
            log.i("onSessionStatusChanged camera = $camera sessionId = $sessionId code = $code id = ${manager.id}")
            val connectionCode = DeviceConnectionCode.fromCode(code)
            if (connectionCode != null) {
                if (connectionCode.isSessionClosed() && manager.isInPrivateMode()) {
                    log.i("Camera ${manager.id} session was closed, but in private mode, skip cleaning up")
                    return
                }

                // The handling is launched because this callback cannot suspend; the listener
                // instance is passed along with the code.
                scope.launch {
                    handleSessionStatusChange(connectionCode, this@TuyaDeviceControllerOnP2PCameraListener)
                }
            }
        }

        override fun onReceiveAudioBufferData(
            sessionId: Int,
            sampleRate: Int,
            bitWidth: Int,
            audioData: Long,
            audioFrameLength: Long,
            duration: Long
        ) {
            log.v("onReceiveAudioBufferData id = ${manager.id}")
        }

        override fun onReceiveSpeakerEchoData(pcm: ByteBuffer, sampleRate: Int) {
            log.v("receiveSpeakerEchoData pcmlength ${pcm.capacity()} sampleRate $sampleRate id = ${manager.id}")

            // Copies capacity bytes from the buffer's current position into a new array and sends
            // them as talk data. The guard skips this when setup has not run.
            if (::cameraP2P.isInitialized) {
                val capacity: Int = pcm.capacity()
                val data = ByteArray(capacity)
                pcm[data, 0, capacity]
                cameraP2P.sendAudioTalkData(data, capacity)
            }
        }

        /**
         * Timeout, ClosedByDevice and ClosedWithoutTimeout count as closed; any other code does
         * not.
         */
        internal fun DeviceConnectionCode.isSessionClosed(): Boolean {
            return this == DeviceConnectionCode.Timeout ||
                    this == DeviceConnectionCode.ClosedByDevice ||
                    this == DeviceConnectionCode.ClosedWithoutTimeout
        }
    }

    /**
     * Injected once; each create call builds a separate controller around the given manager.
     */
    class Factory @Inject constructor(private val qualityMapper: VideoQualityMapper) {
        fun create(manager: TuyaDeviceManager): TuyaDeviceControllerImpl {
            return TuyaDeviceControllerImpl(manager = manager, qualityMapper = qualityMapper)
        }
    }
}


/** Converts a [VideoQuality] to the internal int used by the Tuya SDK. */
private fun VideoQuality.toCameraInt() =
    when (this) {
        // SDK clarity codes passed to both startPreview and setVideoClarity.
        VideoQuality.Sd -> 2
        VideoQuality.Hd -> 4
    }
