/*
 * Carries the device and room identifiers for the add-group screen and converts them to and from
 * an Android Bundle. toBundle writes both values under the keys "deviceId" and "roomId", and
 * fromBundle reads the same keys back, so the two methods must keep their key strings in sync.
 * fromBundle throws IllegalArgumentException when either key is absent or holds null.
 */
package com.selrono.oneapp.groups.add

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.devices.DeviceIdParcel
import java.io.Serializable

data class AddGroupFragmentArgs(
    val deviceId: DeviceIdParcel,
    val roomId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The type check picks putParcelable or putSerializable depending on what DeviceIdParcel
        // implements; if it implements neither, toBundle throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
            result.putParcelable("deviceId", this.deviceId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
            result.putSerializable("deviceId", this.deviceId as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("roomId", this.roomId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddGroupFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the app's DeviceIdParcel class
            // when get is called.
            bundle.setClassLoader(AddGroupFragmentArgs::class.java.classLoader)
            val _arg_deviceId : DeviceIdParcel?
            if (bundle.containsKey("deviceId")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                    // bundle.get returns the stored value in either form, and the cast fails with
                    // ClassCastException if the value is of another type.
                    _arg_deviceId = bundle.get("deviceId") as DeviceIdParcel?
                } else {
                    throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (_arg_deviceId == null) {
                    throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            }
            val _arg_roomId : String?
            if (bundle.containsKey("roomId")) {
                _arg_roomId = bundle.getString("roomId")
                if (_arg_roomId == null) {
                    throw IllegalArgumentException("Argument \"roomId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"roomId\" is missing and does not have an android:defaultValue")
            }
            return AddGroupFragmentArgs(_arg_deviceId, _arg_roomId)
        }
    }
}
