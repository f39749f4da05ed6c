/*
 * Builds the navigation action from the detection schedule screen to its edit screen. The
 * companion factory wraps a device id and an optional schedule id in a NavDirections, which gives
 * a NavController the action id and an arguments Bundle. The keys "deviceId" and "scheduleId" must
 * match the ones the edit screen reads.
 */
package com.selrono.oneapp.devices.settings.camera.detection.schedule

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selrono.oneapp.R
import com.selrono.oneapp.devices.DeviceIdParcel
import java.io.Serializable

/**
 * Instances are never created, because the constructor is private; callers use only the companion
 * factory.
 */
class CameraDetectionScheduleFragmentDirections private constructor() {
    private data class ActionDetectionScheduleToEdit(
        val deviceId: DeviceIdParcel,
        val scheduleId: CameraDetectionScheduleIdParcel?
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_detection_schedule_to_edit
        override val arguments: Bundle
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
                // scheduleId may be null, and that null is still stored under "scheduleId", so the
                // key is present either way.
                if (Parcelable::class.java.isAssignableFrom(CameraDetectionScheduleIdParcel::class.java)) {
                    result.putParcelable("scheduleId", this.scheduleId as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CameraDetectionScheduleIdParcel::class.java)) {
                    result.putSerializable("scheduleId", this.scheduleId as Serializable?)
                } else {
                    throw UnsupportedOperationException(CameraDetectionScheduleIdParcel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * The return type is NavDirections, so callers never depend on the private class. Because
         * it is a data class, two calls with equal ids give equal directions.
         */
        fun actionDetectionScheduleToEdit(deviceId: DeviceIdParcel, scheduleId: CameraDetectionScheduleIdParcel?): NavDirections = ActionDetectionScheduleToEdit(deviceId, scheduleId)
    }
}
