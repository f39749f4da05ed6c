/*
 * Holds one required deviceId navigation argument and converts it to and from a Bundle under the
 * "deviceId" key. toBundle picks putParcelable or putSerializable depending on which interface
 * DeviceIdParcel implements. fromBundle reads the same key back and throws
 * IllegalArgumentException when the key is absent or its value is null.
 */
package com.selrono.oneapp.rooms.add

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.devices.DeviceIdParcel
import java.io.Serializable

data class AddRoomFragmentArgs(
  val deviceId: DeviceIdParcel
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is stored as Parcelable.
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

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddRoomFragmentArgs {
      // The class loader is set before get so that a stored DeviceIdParcel can be unmarshalled
      // with this class's loader.
      bundle.setClassLoader(AddRoomFragmentArgs::class.java.classLoader)
      val __deviceId : DeviceIdParcel?
      if (bundle.containsKey("deviceId")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
          __deviceId = bundle.get("deviceId") as DeviceIdParcel?
          if (__deviceId == null) {
            throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
      }
      // Every other branch throws, so __deviceId is known to be non-null here.
      return AddRoomFragmentArgs(__deviceId)
    }
  }
}
