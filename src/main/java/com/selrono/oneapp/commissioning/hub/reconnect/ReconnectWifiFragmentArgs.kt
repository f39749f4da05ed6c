/*
 * Carries one required toolbar title resource id between a navigation bundle and a typed object;
 * toBundle and fromBundle use the same key, so the value round-trips.
 */
package com.selrono.oneapp.commissioning.hub.reconnect

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReconnectWifiFragmentArgs(
  val toolbarTitle: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("toolbarTitle", this.toolbarTitle)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReconnectWifiFragmentArgs {
      bundle.classLoader = ReconnectWifiFragmentArgs::class.java.classLoader
      val __toolbarTitle : Int
      if (bundle.containsKey("toolbarTitle")) {
        __toolbarTitle = bundle.getInt("toolbarTitle")
      } else {
        // No default exists for the key, so a bundle without it fails at once rather than quietly
        // yielding 0.
        throw IllegalArgumentException("Required argument \"toolbarTitle\" is missing and does not have an android:defaultValue")
      }
      return ReconnectWifiFragmentArgs(__toolbarTitle)
    }
  }
}
