/*
 * Moves the light control graph's required settings argument into and out of a Bundle under the
 * key "settings". toBundle stores it as Parcelable or Serializable, depending on which interface
 * LightControlSettings implements. fromBundle reads it back and throws IllegalArgumentException
 * when the key is missing or holds null.
 */
package com.selrono.oneapp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.control.lighting.LightControlSettings
import java.io.Serializable

data class LightControlGraphArgs(
  val settings: LightControlSettings
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check uses the class, not the instance, so the same branch runs on every call; if the
    // class implements both interfaces, the Parcelable branch wins.
    if (Parcelable::class.java.isAssignableFrom(LightControlSettings::class.java)) {
      result.putParcelable("settings", this.settings as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LightControlSettings::class.java)) {
      result.putSerializable("settings", this.settings as Serializable)
    } else {
      throw UnsupportedOperationException(LightControlSettings::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LightControlGraphArgs {
      bundle.classLoader = LightControlGraphArgs::class.java.classLoader
      val __settings : LightControlSettings?
      if (bundle.containsKey("settings")) {
        if (Parcelable::class.java.isAssignableFrom(LightControlSettings::class.java) ||
            Serializable::class.java.isAssignableFrom(LightControlSettings::class.java)) {
          // The cast to the nullable type passes a stored null through, leaving the null check to
          // the next step.
          __settings = bundle.get("settings") as LightControlSettings?
        } else {
          throw UnsupportedOperationException(LightControlSettings::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__settings == null) {
          throw IllegalArgumentException("Argument \"settings\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"settings\" is missing and does not have an android:defaultValue")
      }
      return LightControlGraphArgs(__settings)
    }
  }
}
