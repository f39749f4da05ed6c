/*
 * Builds the navigation actions leaving the camera live screen. Each companion factory wraps its
 * arguments in a private NavDirections value that holds a fixed action id. Navigation reads that
 * id, together with a fresh Bundle built on every read of arguments. The Bundle keys must match
 * the argument names the destinations read back.
 */
package com.selrono.oneapp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selrono.oneapp.devices.DeviceIdParcel
import com.selrono.oneapp.devices.settings.camera.detection.schedule.detectiontype.CameraDetectionTypeArgs
import java.io.Serializable

class CameraGraphDirections private constructor() {
  companion object {
    fun cameraLiveToCameraPlayback(deviceId: DeviceIdParcel, initialStartTime: Int):
        NavDirections = CameraLiveToCameraPlayback(deviceId, initialStartTime)

    fun cameraLiveToClipsFilter(detectionType: CameraDetectionTypeArgs): NavDirections =
        CameraLiveToClipsFilter(detectionType)
  }

  private data class CameraLiveToCameraPlayback(
    val deviceId: DeviceIdParcel,
    val initialStartTime: Int
  ) : NavDirections {
    override val actionId: Int = R.id.camera_live_to_camera_playback

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The test looks at the declared class, not the instance, so the same branch runs on every
        // call. If DeviceIdParcel is neither Parcelable nor Serializable, every read of arguments
        // throws instead of navigating without an id.
        if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
          result.putParcelable("deviceId", this.deviceId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
          result.putSerializable("deviceId", this.deviceId as Serializable)
        } else {
          throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Stored as a plain Int and never range-checked, so zero or negative start times pass
        // through unchanged.
        result.putInt("initialStartTime", this.initialStartTime)
        return result
      }
  }

  private data class CameraLiveToClipsFilter(
    val detectionType: CameraDetectionTypeArgs
  ) : NavDirections {
    override val actionId: Int = R.id.camera_live_to_clips_filter

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CameraDetectionTypeArgs::class.java)) {
          result.putParcelable("detectionType", this.detectionType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CameraDetectionTypeArgs::class.java)) {
          result.putSerializable("detectionType", this.detectionType as Serializable)
        } else {
          throw UnsupportedOperationException(CameraDetectionTypeArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
