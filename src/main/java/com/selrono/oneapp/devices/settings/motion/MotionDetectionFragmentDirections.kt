/*
 * Provides navigation directions from the motion detection screen to the timeout period,
 * deactivation period and device schedule screens. Callers get a NavDirections from a companion
 * function. Each one carries the device id, pairs it with an action id from the navigation graph,
 * and packs it into a Bundle under the key "deviceId" when arguments is read.
 */
package com.selrono.oneapp.devices.settings.motion

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selrono.oneapp.R
import com.selrono.oneapp.devices.DeviceIdParcel
import java.io.Serializable

@SuppressLint("UnknownNullness")
public class MotionDetectionFragmentDirections private constructor() {
  /**
   * As a data class, two directions carrying equal device ids compare equal. actionId must match
   * an action that leaves this screen in the navigation graph.
   */
  private data class ActionMotionDetectionToTimeoutPeriod(
    public val deviceId: DeviceIdParcel
  ) : NavDirections {
    public override val actionId: Int = R.id.action_motion_detection_to_timeout_period

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        // A new Bundle is built on every read of arguments, so changing one returned Bundle does
        // not affect later reads.
        val result = Bundle()
        // The branch is chosen at run time from DeviceIdParcel's supertypes. The receiving screen
        // must read "deviceId" with the matching Parcelable or Serializable getter.
        if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
          result.putParcelable("deviceId", this.deviceId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
          result.putSerializable("deviceId", this.deviceId as Serializable)
        } else {
          // This is reached only if DeviceIdParcel implements neither interface, and then reading
          // arguments fails.
          throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Packs its argument the same way as the timeout action and differs only in actionId.
   */
  private data class ActionMotionDetectionToDeactivationPeriod(
    public val deviceId: DeviceIdParcel
  ) : NavDirections {
    public override val actionId: Int = R.id.action_motion_detection_to_deactivation_period

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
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

  /**
   * Packs its argument the same way as the timeout action and differs only in actionId.
   */
  private data class ActionMotionDetectionToDeviceSchedule(
    public val deviceId: DeviceIdParcel
  ) : NavDirections {
    public override val actionId: Int = R.id.action_motion_detection_to_device_schedule

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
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

  /**
   * These functions return the NavDirections interface, so callers never depend on the private
   * data classes.
   */
  public companion object {
    public fun actionMotionDetectionToTimeoutPeriod(deviceId: DeviceIdParcel): NavDirections =
        ActionMotionDetectionToTimeoutPeriod(deviceId)

    public fun actionMotionDetectionToDeactivationPeriod(deviceId: DeviceIdParcel): NavDirections =
        ActionMotionDetectionToDeactivationPeriod(deviceId)

    public fun actionMotionDetectionToDeviceSchedule(deviceId: DeviceIdParcel): NavDirections =
        ActionMotionDetectionToDeviceSchedule(deviceId)
  }
}
