/*
 * Holds the select-group screen's arguments and converts them to and from a Bundle under the keys
 * deviceId, roomId and groupId. fromBundle reads back what toBundle writes, so the keys and the
 * way deviceId is stored must stay the same in both methods. deviceId and roomId are required and
 * must be non-null. groupId must be present, but its value may be null.
 */
package com.selrono.oneapp.groups.select

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.selrono.oneapp.devices.DeviceIdParcel

import java.io.Serializable

data class SelectGroupFragmentArgs(
    val deviceId: DeviceIdParcel,
    val roomId: String,
    val groupId: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The type of DeviceIdParcel is checked at run time: it is stored as Parcelable if it is
        // one, otherwise as Serializable, and otherwise the write throws.
        if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
            result.putParcelable("deviceId", this.deviceId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
            result.putSerializable("deviceId", this.deviceId as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceIdParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("roomId", this.roomId)
        result.putString("groupId", this.groupId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectGroupFragmentArgs {
            // Sets the class loader before any read, so that a custom Parcelable deviceId can be
            // rebuilt with this class's loader.
            bundle.setClassLoader(SelectGroupFragmentArgs::class.java.classLoader)
            val __deviceId: DeviceIdParcel?
            if (bundle.containsKey("deviceId")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java) || Serializable::class.java.isAssignableFrom(
                        DeviceIdParcel::class.java
                    )
                ) {
                    // bundle.get returns the stored object either way, so one cast covers both
                    // Parcelable and Serializable storage.
                    __deviceId = bundle.get("deviceId") as DeviceIdParcel?
                    if (__deviceId == null) {
                        throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(DeviceIdParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            }
            val __roomId: String?
            if (bundle.containsKey("roomId")) {
                __roomId = bundle.getString("roomId")
                // A key that is present but holds null is rejected, just as a missing key is.
                if (__roomId == null) {
                    throw IllegalArgumentException("Argument \"roomId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"roomId\" is missing and does not have an android:defaultValue")
            }
            val __groupId: String?
            if (bundle.containsKey("groupId")) {
                // Unlike roomId, a null groupId is accepted; only a missing key throws.
                __groupId = bundle.getString("groupId")
            } else {
                throw IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue")
            }
            return SelectGroupFragmentArgs(__deviceId, __roomId, __groupId)
        }
    }
}
