/*
 * Carries the edit-home screen's one required argument, a location id, to and from an Android
 * Bundle under the key "locationId". toBundle writes the id into a new Bundle. fromBundle reads it
 * back and throws IllegalArgumentException if the key is missing or holds null, so any instance it
 * returns has a non-null id.
 */
package com.selrono.oneapp.home.edit

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditHomeFragmentArgs(
  val locationId: String
) : NavArgs {
  @Suppress("CanBeVal", "UNCHECKED_CAST")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("locationId", this.locationId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditHomeFragmentArgs {
      bundle.classLoader = EditHomeFragmentArgs::class.java.classLoader
      val __locationId : String?
      if (bundle.containsKey("locationId")) {
        __locationId = bundle.getString("locationId")
        if (__locationId == null) {
          throw IllegalArgumentException("Argument \"locationId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"locationId\" is missing and does not have an android:defaultValue")
      }
      return EditHomeFragmentArgs(__locationId)
    }
  }
}
