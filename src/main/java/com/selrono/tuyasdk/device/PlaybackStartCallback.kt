/*
 * SDK callback for starting clip playback that reports the result into a ProducerScope channel:
 * success sends Playing for the clip at startTimeSec, and failure logs and sends Error.
 */
package com.selrono.tuyasdk.device

import com.selrono.tuyasdk.TuyaOperationError
import com.selrono.tuyasdk.playback.TuyaPlaybackClip
import com.selrono.tuyasdk.playback.TuyaPlaybackState
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack

import java.util.concurrent.CancellationException

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

class PlaybackStartCallback(
    private val scope: ProducerScope<TuyaPlaybackState>,
    private val clip: TuyaPlaybackClip,
    private val startTimeSec: Int
) : OperationDelegateCallBack {
    /**
     * The position sent is startTimeSec, not the clip's own start time, which only the log line
     * prints.
     */
    override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
        try {
            // trySendBlocking holds the SDK callback thread until the channel accepts the item.
            scope.trySendBlocking(
                TuyaPlaybackState.Playing(
                    clip = clip,
                    currentTimestamp = startTimeSec
                )
            )

            TuyaDeviceControllerImpl.log.i("started to play clip at: " + clip.startTime)
        } catch (e: CancellationException) {
            // A cancelled producer is logged as a warning and not rethrown, so the SDK callback
            // returns normally.
            TuyaDeviceControllerImpl.log.w("play clip was cancelled")
        }
    }

    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
        // The SDK session, request and error codes are wrapped into one error that is both logged
        // and sent.
        val error = TuyaOperationError(
            sessionId = sessionId,
            requestId = requestId,
            errCode = errCode
        )

        TuyaDeviceControllerImpl.log.e(error)

        try {
            scope.trySendBlocking(TuyaPlaybackState.Error(error))
        } catch (e: CancellationException) {
            // Cancellation on the failure path is handled the same way as on success, with a
            // warning and no rethrow.
            TuyaDeviceControllerImpl.log.w("play clip was cancelled")
        }
    }
}
