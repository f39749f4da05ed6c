/*
 * Holds the three navigation arguments for the bulb type screen and converts them to and from a
 * Bundle. toBundle writes deviceId, and then the two wiring flags, under fixed string keys.
 * fromBundle reads back the same keys, so the key strings in both methods must stay identical.
 * fromBundle throws IllegalArgumentException when any key is absent or when deviceId is null, so
 * every argument is required.
 */
package com.selrono.oneapp.devices.settings.bulbtype

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.devices.DeviceIdParcel
import java.io.Serializable

data class BulbTypeFragmentArgs(
  val deviceId: DeviceIdParcel,
  val hasNeutralWire: Boolean,
  val fourWireOnOff: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The Parcelable check runs first, so a type that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
      result.putParcelable("deviceId", this.deviceId as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
      result.putSerializable("deviceId", this.deviceId as Serializable)
    } else {
      throw UnsupportedOperationException(DeviceIdParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("hasNeutralWire", this.hasNeutralWire)
    result.putBoolean("fourWireOnOff", this.fourWireOnOff)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BulbTypeFragmentArgs {
      // The class loader is set before any read so that the bundle can unparcel the app's own
      // DeviceIdParcel class.
      bundle.classLoader = BulbTypeFragmentArgs::class.java.classLoader
      val __deviceId : DeviceIdParcel?
      if (bundle.containsKey("deviceId")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
         // The untyped get returns whichever form toBundle stored, and the cast accepts either
         // one.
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
      val hasNeutralWire : Boolean
      if (bundle.containsKey("hasNeutralWire")) {
        // getBoolean returns false for an absent key, so the containsKey check is what makes this
        // flag required and not silently false.
        hasNeutralWire = bundle.getBoolean("hasNeutralWire")
      } else {
        throw IllegalArgumentException("Required argument \"hasNeutralWire\" is missing and does not have an android:defaultValue")
      }
      val fourWireOnOff : Boolean
      if (bundle.containsKey("fourWireOnOff")) {
        fourWireOnOff = bundle.getBoolean("fourWireOnOff")
      } else {
        throw IllegalArgumentException("Required argument \"fourWireOnOff\" is missing and does not have an android:defaultValue")
      }
      return BulbTypeFragmentArgs(__deviceId, hasNeutralWire, fourWireOnOff)
    }
  }

}
