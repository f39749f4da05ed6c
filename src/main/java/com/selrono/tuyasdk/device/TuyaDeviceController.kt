package com.selrono.tuyasdk.device

import android.content.Context
import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.devices.camera.VideoQuality
import com.selrono.tuyasdk.TuyaError
import com.selrono.tuyasdk.playback.TuyaPlaybackClip

/**
 * Full camera control, with playback features from TuyaPlaybackController. Every operation
 * suspends and reports failure through a Result holding a TuyaError.
 */
interface TuyaDeviceController : TuyaPlaybackController {

    /**
     * Connect camera.
     */
    suspend fun connect(): Result<Unit, TuyaError>

    /**
     * Disconnect camera.
     */
    suspend fun disconnect(): Result<Unit, TuyaError>

    /**
     * Sets the video quality of the camera.
     */
    suspend fun setQuality(quality: VideoQuality): Result<Unit, TuyaError>

    /**
     * Starts the camera preview.
     */
    suspend fun startPreview(quality: VideoQuality, data: TuyaPreviewCameraData): Result<Unit, TuyaError>

    /**
     * Stops the camera preview.
     */
    suspend fun stopPreview(data: TuyaPreviewCameraData): Result<Unit, TuyaError>

    /**
     * Takes a snapshot.
     * Resolves with the location of the snapshot image.
     */
    suspend fun takeSnapshot(context: Context): Result<String, TuyaError>

    /**
     * Starts recording.
     * Resolves with the location of the recording.
     */
    suspend fun startRecording(context: Context): Result<String, TuyaError>
    /**
     * Stops the recording begun by startRecording. Its location is returned only by
     * startRecording, not here.
     */
    suspend fun stopRecording(): Result<Unit, TuyaError>

    /**
     * Pass true to start talking to the camera, false to stop.
     */
    suspend fun talkToCamera(enable: Boolean): Result<Unit, TuyaError>

    /**
     * Fetches a page of SD card playback clips for [timeSec],
     * with at most [limit] clips.
     */
    suspend fun fetchSdPlaybackPage(
        timeSec: Long,
        limit: Int
    ): Result<List<TuyaPlaybackClip>, TuyaError>

    /**
     * Fetches SD card playback clips after [timeSec].
     */
    suspend fun fetchSdPlaybackAfter(
        timeSec: Long
    ): Result<List<TuyaPlaybackClip>, TuyaError>

}
