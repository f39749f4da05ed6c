/*
 * Converts this screen's arguments to and from a Bundle under the keys "ssid" and "password".
 * fromBundle rejects a bundle that is missing either key.
 */
package com.selrono.oneapp.commissioning.camera.qr

import android.os.Bundle
import androidx.navigation.NavArgs

data class CommissioningCameraQrFragmentArgs(
  val ssid: String,
  val password: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("ssid", this.ssid)
    result.putString("password", this.password)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CommissioningCameraQrFragmentArgs {
      bundle.setClassLoader(CommissioningCameraQrFragmentArgs::class.java.classLoader)
      // ssid must be both present and non-null, otherwise IllegalArgumentException is thrown.
      val __ssid : String?
      if (bundle.containsKey("ssid")) {
        __ssid = bundle.getString("ssid")
        if (__ssid == null) {
          throw IllegalArgumentException("Argument \"ssid\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ssid\" is missing and does not have an android:defaultValue")
      }
      val __password : String?
      if (bundle.containsKey("password")) {
        __password = bundle.getString("password")
      } else {
        throw IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue")
      }
      return CommissioningCameraQrFragmentArgs(__ssid, __password)
    }
  }
}
