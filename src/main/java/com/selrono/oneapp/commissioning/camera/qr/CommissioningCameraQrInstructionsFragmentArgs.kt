/*
 * Carries the one required ssid argument for the instructions screen, converting it to and from a
 * Bundle under the key "ssid". fromBundle rejects bad input with IllegalArgumentException.
 * toBundle writes the same key, so a round trip gives back an equal instance.
 */
package com.selrono.oneapp.commissioning.camera.qr

import android.os.Bundle
import androidx.navigation.NavArgs

data class CommissioningCameraQrInstructionsFragmentArgs(
    val ssid: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommissioningCameraQrInstructionsFragmentArgs {
            bundle.classLoader = CommissioningCameraQrInstructionsFragmentArgs::class.java.classLoader
            // A missing key and a key stored with a null value are reported as separate errors.
            if (!bundle.containsKey("ssid")) {
              throw IllegalArgumentException(
                  "Required argument \"ssid\" is missing and does not have an android:defaultValue")
            }
            val ssid : String?
            ssid = bundle.getString("ssid")
            if (ssid == null) {
              throw IllegalArgumentException(
                  "Argument \"ssid\" is marked as non-null but was passed a null value.")
            }
            return CommissioningCameraQrInstructionsFragmentArgs(ssid)
        }
    }

    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("ssid", this.ssid)
        return bundle
    }
}
