/*
 * Plays one camera's cloud-recorded clips through a single CameraCloudSDK object that is built on
 * first use and shared by every call of this controller. startPlayback returns a flow that reports
 * Idle, reads the cloud credentials and tags from the manager's device state, attaches the monitor
 * view and asks the player to start. The player's start callback then moves the flow to Playing or
 * closes it with an error. The stop, pause, resume, delete and mute calls each hand an SDK call to
 * awaitOperation, log the outcome and return it as a Result of Unit.
 */
package com.selrono.tuyasdk.device

import android.content.Context
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.common.extensions.ignoreResult
import com.selrono.tuyasdk.CloudCameraTuyaError
import com.selrono.tuyasdk.TuyaError
import com.selrono.tuyasdk.TuyaOperationError
import com.selrono.tuyasdk.extensions.awaitOperation
import com.selrono.tuyasdk.playback.TuyaPlaybackClip
import com.selrono.tuyasdk.playback.TuyaPlaybackState
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack
import com.tuya.smart.camera.middleware.cloud.CameraCloudSDK
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import timber.log.Timber

/**
 * Plays the cloud-stored clips of one Tuya camera. Playback uses the cloud credentials and tags
 * that TuyaDeviceApi stores in the device state; without credentials it fails at once.
 */
class TuyaDeviceCloudControllerImpl private constructor(
    private val manager: TuyaDeviceManager,
    private val appContext: Context
) : TuyaDeviceCloudController {
    companion object {
        /**
         * A getter, so Timber.tag runs on each use; Timber applies such a tag only to the next log
         * call, which here is always the one that follows it.
         */
        val log: Timber.Tree
            get() = Timber.tag("TuyaDeviceCloudController")
    }

    /**
     * Built on first access; playback and every control call below then act on this same instance.
     */
    private val cameraCloudSDK by lazy { CameraCloudSDK() }

    /**
     * Emits Idle first, then Playing once the cloud player confirms the start. A start failure
     * closes the flow with the TuyaOperationError, as the SD card playback does.
     */
    override suspend fun startPlayback(
        monitor: Any,
        clip: TuyaPlaybackClip,
        startTimeSec: Int
    ): Flow<TuyaPlaybackState> = callbackFlow {
        // Sent before the credential check, so a collector sees Idle even when the flow fails
        // right after.
        send(TuyaPlaybackState.Idle)

        // Null when the state has no CloudPlaybackCredentials part or that part holds no
        // credentials; both cases end the flow.
        val credentials = manager.deviceState.value[TuyaDeviceStatePart.CloudPlaybackCredentials]?.credentials
        if (credentials == null) {
            close(CloudCameraTuyaError(null, "No cloud playback credentials for ${manager.id}"))
            // The channel is already closed here, so callbackFlow allows the block to end without
            // awaitClose.
            return@callbackFlow
        }
        // Tags are optional: when the part is missing, null is passed to the player and playback
        // still starts.
        val tags = manager.deviceState.value[TuyaDeviceStatePart.CloudTags]?.tags

        val onStarted = object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                // trySend because SDK callbacks can't suspend; Playing carries the requested start
                // time, not the clip's own start.
                trySend(TuyaPlaybackState.Playing(clip, startTimeSec))
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                // A failed start closes the flow with this error, which the collector receives as
                // an exception.
                close(TuyaOperationError(sessionId, requestId, errCode))
            }
        }
        // Its failures are only logged and leave the flow open.
        val onFinished = object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String?) = Unit
            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                log.e(TuyaOperationError(sessionId, requestId, errCode))
            }
        }

        log.d("Starting cloud playback for ${manager.id} for $clip")
        cameraCloudSDK.generateCloudCameraView(monitor)
        // Playback runs from startTimeSec to the clip's end, not from the clip's start: for a clip
        // ending at 1600 and a startTimeSec of 1300, the player is asked for 1300 to 1600.
        cameraCloudSDK.playCloudDataWithStartTime(
            appContext,
            manager.id.value,
            credentials.authority,
            credentials.secret,
            tags,
            startTimeSec.toLong(),
            clip.endTime.toLong(),
            onStarted,
            onFinished
        )

        // Keeps the flow open until a callback closes it or the collector stops. No cleanup block
        // is given, so cancelling collection does not stop the player; stopPlayback does that.
        awaitClose()
    }

    override suspend fun stopPlayback(): Result<Unit, TuyaError> {
        // awaitOperation supplies the SDK callback as it and yields a Result. onSuccess and
        // onFailure only log and pass the same Result on.
        return awaitOperation {
            cameraCloudSDK.stopPlayCloudVideo(it)
        }.onSuccess {
            log.i("Camera ${manager.id} cloud playback stop complete")
        }.onFailure {
            log.e(it, "Camera ${manager.id} cloud playback stop failed")
        }.ignoreResult()
    }

    override suspend fun pausePlayback(): Result<Unit, TuyaError> {
        return awaitOperation {
            cameraCloudSDK.pausePlayCloudVideo(it)
        }.onSuccess {
            log.i("Camera ${manager.id} cloud playback pause complete")
        }.onFailure {
            log.e(it, "Camera ${manager.id} cloud playback pause failed")
        }.ignoreResult()
    }

    override suspend fun resumePlayback(): Result<Unit, TuyaError> {
        return awaitOperation {
            cameraCloudSDK.resumePlayCloudVideo(it)
        }.onSuccess {
            log.i("Camera ${manager.id} cloud playback resume complete")
        }.onFailure {
            log.e(it, "Camera ${manager.id} cloud playback resume failed")
        }.ignoreResult()
    }

    override suspend fun deleteClip(clip: TuyaPlaybackClip): Result<Unit, TuyaError> {
        return awaitOperation {
            // The clip is chosen by the device id and the clip's start and end times, each widened
            // to Long.
            cameraCloudSDK.deleteCloudVideo(manager.id.value, clip.startTime.toLong(), clip.endTime.toLong(), it)
        }.onSuccess {
            log.i("Camera ${manager.id} cloud clip $clip deleted")
        }.onFailure {
            log.e(it, "Camera ${manager.id} cloud clip $clip delete failed")
        }.ignoreResult()
    }

    override suspend fun mute(enable: Boolean): Result<Unit, TuyaError> {
        return awaitOperation {
            // The SDK takes mute as an int: 1 mutes, 0 unmutes.
            cameraCloudSDK.setCloudVideoMute(if (enable) 1 else 0, it)
        }.onSuccess {
            log.i("Camera ${manager.id} cloud set mute $enable complete")
        }.onFailure {
            log.e(it, "Camera ${manager.id} cloud set mute $enable failed")
        }.ignoreResult()
    }

    /**
     * Doesn't suspend or wait for a callback; it only ends the SDK's cloud business and logs.
     */
    override fun tearDown() {
        cameraCloudSDK.destroyCloudBusiness()
        log.i("Camera ${manager.id} cloud tear down")
    }

    /**
     * The application Context is injected once; each device's manager is supplied when create is
     * called.
     */
    class Factory @Inject constructor(@ApplicationContext private val appContext: Context) {
        /**
         * Each call makes a new controller with its own lazily built SDK object, so controllers
         * for different devices share no player.
         */
        fun create(manager: TuyaDeviceManager): TuyaDeviceCloudController =
            TuyaDeviceCloudControllerImpl(manager, appContext)
    }
}
