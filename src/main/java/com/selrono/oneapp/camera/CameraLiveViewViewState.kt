/*
 * Holds the camera live-view screen's state as an immutable data class: the camera device as an
 * Async load result, video quality, audio, recording, orientation and clip settings. The name,
 * stream state, privacy mode, fullscreen flag and filtered clips are fixed when the instance is
 * built, so changing them takes a new copy with new inputs.
 */
package com.selrono.oneapp.camera

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Fail
import com.selrono.oneapp.Loading
import com.selrono.oneapp.Success
import com.selrono.oneapp.Uninitialized
import com.selrono.oneapp.domain.clips.Clip
import com.selrono.oneapp.domain.devices.camera.CameraState
import com.selrono.oneapp.domain.devices.camera.cameraState
import com.selrono.oneapp.domain.devices.camera.DetectionType
import com.selrono.oneapp.domain.devices.camera.VideoQuality
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.name
import com.selrono.oneapp.elements.DeviceOrientation
import com.selrono.oneapp.value

data class CameraLiveViewViewState(
    val camera: Async<Device, Throwable> = Loading,
    val quality: VideoQuality = VideoQuality.Hd,
    val preferredQuality: VideoQuality = VideoQuality.Hd,
    val recordingTimeSec: Long? = null,
    val captureAction: CaptureAction? = null,
    val isMute: Boolean = true,
    val isTalkingToCamera: Boolean = false,
    val isRecording: Boolean = false,
    val orientation: DeviceOrientation = DeviceOrientation.Portrait,
    val clips: Async<List<Clip>, Throwable> = Loading,
    val clipFilter: Set<DetectionType> = setOf(),
    val privacyChangeEnabled: Boolean = false
) : BaseViewState {
    // Values derived from the state, computed once per instance.
    val name = camera.value?.name ?: ""
    /**
     * When camera.value or its cameraState is null, the state falls back to Connecting, and the
     * stream is null unless a loaded device holds a CameraStream component.
     */
    val streamState = CameraStreamState(camera.value?.cameraState
            ?: CameraState.Connecting, camera.value?.get(Component.CameraStream.Key))
    /**
     * Because of that fallback, this stays false until a loaded camera reports PrivateMode.
     */
    val inPrivacyMode = streamState.state == CameraState.PrivateMode

    /**
     * The live view fills the screen while the phone is held sideways.
     */
    val isFullscreen = orientation == DeviceOrientation.Landscape || orientation == DeviceOrientation.ReverseLandscape
    /**
     * For example, with clips of types A, B and none and a filter of {A}, the A clip and the
     * untyped clip are kept; an empty filter keeps all three.
     */
    val filteredClips = when (clips) {
        is Success -> Success(clips.value.filter { clip ->
            // If the clip doesn't have a detection type, keep it.
            clip.detectionType == null ||
                    // Otherwise keep it if the filter is empty or contains its detection type
                    if (clipFilter.isNotEmpty()) (clip.detectionType in clipFilter) else true
        })
        is Fail -> clips
        is Uninitialized -> Uninitialized
        // This when is an expression with no else, so it needs a branch for every Async case.
        Loading -> Loading
    }
}
