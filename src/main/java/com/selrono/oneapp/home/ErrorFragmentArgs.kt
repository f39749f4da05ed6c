/*
 * Converts the single required params argument between a Bundle and ErrorFragmentArgs under the
 * key "params". toBundle chooses Parcelable or Serializable storage by checking the type at
 * runtime. fromBundle reads the value back and rejects a missing or null value.
 */
package com.selrono.oneapp.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ErrorFragmentArgs(
  val params: ErrorFragmentParams
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // ErrorFragmentParams implements Parcelable, so this branch is the one taken, and the
    // Serializable and exception branches are not reached for it.
    if (Parcelable::class.java.isAssignableFrom(ErrorFragmentParams::class.java)) {
      result.putParcelable("params", this.params as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ErrorFragmentParams::class.java)) {
      result.putSerializable("params", this.params as Serializable)
    } else {
      throw UnsupportedOperationException(ErrorFragmentParams::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ErrorFragmentArgs {
      // Sets the class loader before reading, so the Parcelable's class can be resolved when the
      // bundle is unparceled.
      bundle.classLoader = ErrorFragmentArgs::class.java.classLoader
      val __params : ErrorFragmentParams?
      if (bundle.containsKey("params")) {
        if (Parcelable::class.java.isAssignableFrom(ErrorFragmentParams::class.java) ||
            Serializable::class.java.isAssignableFrom(ErrorFragmentParams::class.java)) {
          __params = bundle.get("params") as ErrorFragmentParams?
        } else {
          throw UnsupportedOperationException(ErrorFragmentParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A missing key and a null value both end in IllegalArgumentException, so every navigation
        // to this screen must supply params.
        if (__params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      }
      return ErrorFragmentArgs(__params)
    }
  }
}
