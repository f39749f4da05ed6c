/*
 * Offers the three navigation actions out of the camera live view as NavDirections built by
 * companion functions, since the class cannot be instantiated. The settings action bundles its
 * device id here, while playback and the clips filter delegate to CameraGraphDirections.
 */
package com.selrono.oneapp.camera

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selrono.oneapp.CameraGraphDirections
import com.selrono.oneapp.R
import com.selrono.oneapp.devices.DeviceIdParcel
import com.selrono.oneapp.devices.settings.camera.detection.schedule.detectiontype.CameraDetectionTypeArgs
import java.io.Serializable

class CameraLiveViewFragmentDirections private constructor() {
  private data class ActionCameraLiveViewToDeviceSettings(
    val deviceId: DeviceIdParcel
  ) : NavDirections {
    /**
     * actionId ties this object to the settings action declared in the navigation resources.
     */
    override val actionId: Int = R.id.action_camera_live_view_to_device_settings

    /**
     * The Bundle is built anew on every read of arguments, using the same
     * Parcelable-before-Serializable choice for deviceId.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
        result.putParcelable("deviceId", this.deviceId as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
        result.putSerializable("deviceId", this.deviceId as Serializable)
      } else {
        throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionCameraLiveViewToDeviceSettings(deviceId: DeviceIdParcel): NavDirections =
        ActionCameraLiveViewToDeviceSettings(deviceId)

    /**
     * initialStartTime is passed through unchanged to CameraGraphDirections alongside the device
     * id.
     */
    fun cameraLiveToCameraPlayback(deviceId: DeviceIdParcel, initialStartTime: Int):
        NavDirections =
        CameraGraphDirections.cameraLiveToCameraPlayback(deviceId, initialStartTime)

    fun cameraLiveToClipsFilter(detectionType: CameraDetectionTypeArgs): NavDirections =
        CameraGraphDirections.cameraLiveToClipsFilter(detectionType)
  }
}
