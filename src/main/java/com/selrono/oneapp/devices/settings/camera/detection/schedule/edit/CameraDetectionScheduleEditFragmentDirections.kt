/*
 * Builds the navigation action from the schedule edit screen to the detection type picker, packing
 * the picker argument into a Bundle under the key detectionType alongside the fixed action id.
 */
package com.selrono.oneapp.devices.settings.camera.detection.schedule.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selrono.oneapp.R
import com.selrono.oneapp.devices.settings.camera.detection.schedule.detectiontype.CameraDetectionTypeArgs
import java.io.Serializable

class CameraDetectionScheduleEditFragmentDirections private constructor() {
  /**
   * As a private data class, it reaches callers only as NavDirections from the companion function,
   * and its equality follows the wrapped argument.
   */
  private data class ActionDetectionScheduleEditToDetectionType(
      val detectionType: CameraDetectionTypeArgs
  ) : NavDirections {
    /**
     * The custom getter rebuilds the Bundle on every read, so each access returns a fresh one.
     */
    override val arguments: Bundle get() {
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

    override val actionId: Int = R.id.action_detection_schedule_edit_to_detection_type
  }

  companion object {
    fun actionDetectionScheduleEditToDetectionType(detectionType: CameraDetectionTypeArgs):
        NavDirections = ActionDetectionScheduleEditToDetectionType(detectionType)
  }
}
