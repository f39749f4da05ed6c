/*
 * Moves the select-room screen's navigation arguments to and from a Bundle under the keys deviceId
 * and roomId. toBundle chooses putParcelable or putSerializable by checking DeviceIdParcel's type
 * at runtime. fromBundle reads both keys back and throws on a missing or null deviceId.
 */
package com.selrono.oneapp.rooms.select

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.devices.DeviceIdParcel
import java.io.Serializable

data class SelectRoomFragmentArgs(
  val deviceId: DeviceIdParcel,
  val roomId: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check depends only on DeviceIdParcel's class, so every call takes the same branch.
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
    fun fromBundle(bundle: Bundle): SelectRoomFragmentArgs {
      // This is set before reading so the Bundle can unmarshal DeviceIdParcel with this app's
      // class loader.
      bundle.setClassLoader(SelectRoomFragmentArgs::class.java.classLoader)
      val __deviceId : DeviceIdParcel?
      if (bundle.containsKey("deviceId")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
          __deviceId = bundle.get("deviceId") as DeviceIdParcel?
        } else {
          throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__deviceId == null) {
          throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
      }
      val __roomId : String?
      if (bundle.containsKey("roomId")) {
        __roomId = bundle.getString("roomId")
      } else {
        throw IllegalArgumentException("Required argument \"roomId\" is missing and does not have an android:defaultValue")
      }
      return SelectRoomFragmentArgs(__deviceId, __roomId)
    }
  }
}
