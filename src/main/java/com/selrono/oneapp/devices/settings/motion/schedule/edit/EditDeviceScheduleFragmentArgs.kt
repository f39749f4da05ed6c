/*
 * Carries the schedule-editing screen's two required arguments, a device id and a motion sensor
 * time slot, to and from an Android Bundle. toBundle writes each value under the keys "deviceId"
 * and "timeslot", choosing putParcelable or putSerializable by checking the declared class at
 * runtime. fromBundle reads the same keys back and rebuilds the object. The key strings in both
 * methods must match, or a round trip fails with a missing-argument error. Neither argument has a
 * default, so fromBundle throws rather than filling one in.
 */
package com.selrono.oneapp.devices.settings.motion.schedule.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.devices.DeviceIdParcel
import com.selrono.oneapp.domain.devices.model.MotionSensorScheduleTimeSlot
import java.io.Serializable

data class EditDeviceScheduleFragmentArgs(
    val deviceId: DeviceIdParcel,
    val timeslot: MotionSensorScheduleTimeSlot
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable; the check uses the declared class, not the runtime instance.
        if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
            result.putParcelable("deviceId", this.deviceId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
            result.putSerializable("deviceId", this.deviceId as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(MotionSensorScheduleTimeSlot::class.java)) {
            result.putParcelable("timeslot", this.timeslot as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MotionSensorScheduleTimeSlot::class.java)) {
            result.putSerializable("timeslot", this.timeslot as Serializable)
        } else {
            throw UnsupportedOperationException(MotionSensorScheduleTimeSlot::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditDeviceScheduleFragmentArgs {
            // Setting the class loader before any read lets the bundle unmarshal app-defined
            // classes such as the device id and time slot.
            bundle.classLoader = EditDeviceScheduleFragmentArgs::class.java.classLoader
            val __deviceId: DeviceIdParcel?
            if (bundle.containsKey("deviceId")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                    // The untyped get reads the value back whichever way toBundle stored it; a
                    // stored null is rejected just below.
                    __deviceId = bundle.get("deviceId") as DeviceIdParcel?
                    if (__deviceId == null) {
                        throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key and a key holding null both raise IllegalArgumentException,
                // differing only in the message.
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            }
            val __timeslot: MotionSensorScheduleTimeSlot?
            if (bundle.containsKey("timeslot")) {
                if (Parcelable::class.java.isAssignableFrom(MotionSensorScheduleTimeSlot::class.java) ||
                    Serializable::class.java.isAssignableFrom(MotionSensorScheduleTimeSlot::class.java)) {
                    __timeslot = bundle.get("timeslot") as MotionSensorScheduleTimeSlot?
                    if (__timeslot == null) {
                        throw IllegalArgumentException("Argument \"timeslot\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(MotionSensorScheduleTimeSlot::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"timeslot\" is missing and does not have an android:defaultValue")
            }
            return EditDeviceScheduleFragmentArgs(__deviceId, __timeslot)
        }
    }
}
