/*
 * Holds the required ssid navigation argument and converts it to and from a Bundle under the key
 * "ssid". fromBundle throws IllegalArgumentException if that key is absent or holds null, so an
 * instance always has a non-null ssid.
 */
package com.selrono.oneapp.commissioning.camera.connection

import android.os.Bundle
import androidx.navigation.NavArgs

data class CommissioningCameraConnectionFailedFragmentArgs(
  val ssid: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("ssid", this.ssid)
    return result
  }

  companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommissioningCameraConnectionFailedFragmentArgs {
            bundle.setClassLoader(CommissioningCameraConnectionFailedFragmentArgs::class.java.classLoader)
            val __ssid : String?
            if (bundle.containsKey("ssid")) {
                __ssid = bundle.getString("ssid")
                if (__ssid == null) {
                    throw IllegalArgumentException("Argument \"ssid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ssid\" is missing and does not have an android:defaultValue")
            }
            return CommissioningCameraConnectionFailedFragmentArgs(__ssid)
        }
    }
}
