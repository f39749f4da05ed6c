/*
 * Builds the navigation action that opens the schedule editor, carrying a device id and a time
 * slot. The public factory returns the private data class as plain NavDirections. Its arguments
 * Bundle is rebuilt from the two stored values every time it is read.
 */
package com.selrono.oneapp.devices.settings.motion.schedule

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.selrono.oneapp.R
import com.selrono.oneapp.devices.DeviceIdParcel
import com.selrono.oneapp.domain.devices.model.MotionSensorScheduleTimeSlot

import java.io.Serializable

class DeviceScheduleFragmentDirections private constructor() {
    private data class ActionDeviceScheduleToEdit(val deviceId: DeviceIdParcel, val timeslot: MotionSensorScheduleTimeSlot) : NavDirections {
        override val actionId: Int = R.id.action_device_schedule_to_edit

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle get() {
            val result = Bundle()
            // These checks look at the declared classes, not the runtime objects. Parcelable is
            // tried first, so a type implementing both is stored with putParcelable.
            if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putParcelable("deviceId", this.deviceId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putSerializable("deviceId", this.deviceId as Serializable)
            } else {
                // Reached only if the type is neither Parcelable nor Serializable. The exception
                // surfaces when arguments is read, not when the action is created.
                throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(MotionSensorScheduleTimeSlot::class.java)) {
                result.putParcelable("timeslot", this.timeslot as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MotionSensorScheduleTimeSlot::class.java)) {
                result.putSerializable("timeslot", this.timeslot as Serializable)
            } else {
                throw UnsupportedOperationException(MotionSensorScheduleTimeSlot::class.java.name
                        + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun actionDeviceScheduleToEdit(deviceId: DeviceIdParcel,
                timeslot: MotionSensorScheduleTimeSlot): NavDirections =
                ActionDeviceScheduleToEdit(deviceId, timeslot)
    }
}
