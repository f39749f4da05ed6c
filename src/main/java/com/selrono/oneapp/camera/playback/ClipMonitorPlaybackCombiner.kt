/*
 * Builds a ClipMonitorPlayback from the clip, attributes and desired state when a device id is
 * present, and returns ClipMonitorPlayback.EMPTY when it is null.
 */
package com.selrono.oneapp.camera.playback

import com.selrono.oneapp.domain.clips.Clip
import com.selrono.oneapp.domain.devices.model.DeviceId

@Suppress("FunctionName")
internal suspend fun ClipMonitorPlaybackCombiner(
    deviceId: DeviceId?,
    clip: Clip,
    desiredState: DesiredState,
    attributes: Any
): ClipMonitorPlayback {
    // The device id only decides between the two results; it is not passed into the playback.
    return deviceId?.let { ClipMonitorPlayback(clip, attributes, desiredState) }
        ?: ClipMonitorPlayback.EMPTY
}
