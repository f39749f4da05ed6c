/*
 * Converts the commissioning graph's arguments between Bundle form and a typed value: toBundle
 * writes a required classification and an optional routerArgs, and fromBundle reads them back
 * under the same keys. fromBundle throws IllegalArgumentException when classification is missing
 * or null. An absent routerArgs becomes null, which matches its constructor default.
 */
package com.selrono.oneapp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.commissioning.router.CommissioningRouterArgs
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import java.io.Serializable

data class CommissioningGraphArgs(
  val classification: DeviceClassification,
  val routerArgs: CommissioningRouterArgs? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(DeviceClassification::class.java)) {
      result.putParcelable("classification", this.classification as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeviceClassification::class.java)) {
      result.putSerializable("classification", this.classification as Serializable)
    } else {
      throw UnsupportedOperationException(DeviceClassification::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Unlike classification, this step throws nothing. If CommissioningRouterArgs were neither
    // Parcelable nor Serializable, the key would just be left out, and fromBundle would yield null
    // for it.
    if (Parcelable::class.java.isAssignableFrom(CommissioningRouterArgs::class.java)) {
      // A null routerArgs is still written, so the key exists with a null value; fromBundle
      // accepts this because the field is nullable.
      result.putParcelable("routerArgs", this.routerArgs as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CommissioningRouterArgs::class.java)) {
      result.putSerializable("routerArgs", this.routerArgs as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CommissioningGraphArgs {
      // Set before any read so the Bundle can resolve this app's Parcelable or Serializable
      // classes when it unparcels stored values.
      bundle.classLoader = CommissioningGraphArgs::class.java.classLoader
      val __classification : DeviceClassification?
      if (bundle.containsKey("classification")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceClassification::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceClassification::class.java)) {
          // Casting to the nullable type lets a stored null reach the check below instead of
          // failing inside the cast.
          __classification = bundle.get("classification") as DeviceClassification?
        } else {
          throw UnsupportedOperationException(DeviceClassification::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__classification == null) {
          throw IllegalArgumentException("Argument \"classification\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"classification\" is missing and does not have an android:defaultValue")
      }
      val __routerArgs : CommissioningRouterArgs?
      if (bundle.containsKey("routerArgs")) {
        if (Parcelable::class.java.isAssignableFrom(CommissioningRouterArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(CommissioningRouterArgs::class.java)) {
          __routerArgs = bundle.get("routerArgs") as CommissioningRouterArgs?
        } else {
          throw UnsupportedOperationException(CommissioningRouterArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __routerArgs = null
      }
      return CommissioningGraphArgs(__classification, __routerArgs)
    }
  }
}
