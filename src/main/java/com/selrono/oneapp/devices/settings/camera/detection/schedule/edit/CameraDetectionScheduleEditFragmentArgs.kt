/*
 * Carries the edit screen's arguments, a required device id and a nullable schedule id, to and
 * from an Android Bundle. toBundle stores each value under its property name, choosing
 * putParcelable or putSerializable by which interface the parameter class implements. fromBundle
 * reads the same keys back and rebuilds the data class. The key strings in both methods must
 * match, or fromBundle rejects a bundle that toBundle produced.
 */
package com.selrono.oneapp.devices.settings.camera.detection.schedule.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.devices.DeviceIdParcel
import com.selrono.oneapp.devices.settings.camera.detection.schedule.CameraDetectionScheduleIdParcel
import java.io.Serializable

data class CameraDetectionScheduleEditFragmentArgs(
  val deviceId: DeviceIdParcel,
  val scheduleId: CameraDetectionScheduleIdParcel?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class, not the instance, so the same branch is taken on every
    // call.
    if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
      result.putParcelable("deviceId", this.deviceId as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
      result.putSerializable("deviceId", this.deviceId as Serializable)
    } else {
      throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(CameraDetectionScheduleIdParcel::class.java)) {
      // A null scheduleId is still written, so the key exists and fromBundle accepts it.
      result.putParcelable("scheduleId", this.scheduleId as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CameraDetectionScheduleIdParcel::class.java)) {
      result.putSerializable("scheduleId", this.scheduleId as Serializable?)
    } else {
      throw UnsupportedOperationException(CameraDetectionScheduleIdParcel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CameraDetectionScheduleEditFragmentArgs {
      // Set before reading, so custom Parcelable types in the bundle resolve with this class's
      // loader.
      bundle.setClassLoader(CameraDetectionScheduleEditFragmentArgs::class.java.classLoader)
      val __deviceId : DeviceIdParcel?
      if (bundle.containsKey("deviceId")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
          // bundle.get returns the stored object untyped, and the cast assumes it was written as a
          // DeviceIdParcel.
          __deviceId = bundle.get("deviceId") as DeviceIdParcel?
        } else {
          throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike scheduleId, a stored null deviceId is rejected.
        if (__deviceId == null) {
          throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
      }
      val __scheduleId : CameraDetectionScheduleIdParcel?
      if (bundle.containsKey("scheduleId")) {
        if (Parcelable::class.java.isAssignableFrom(CameraDetectionScheduleIdParcel::class.java) ||
            Serializable::class.java.isAssignableFrom(CameraDetectionScheduleIdParcel::class.java)) {
          __scheduleId = bundle.get("scheduleId") as CameraDetectionScheduleIdParcel?
        } else {
          throw UnsupportedOperationException(CameraDetectionScheduleIdParcel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"scheduleId\" is missing and does not have an android:defaultValue")
      }
      return CameraDetectionScheduleEditFragmentArgs(__deviceId, __scheduleId)
    }
  }
}
