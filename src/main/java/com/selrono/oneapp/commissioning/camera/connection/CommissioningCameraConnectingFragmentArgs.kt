/*
 * Passes the camera's Wi-Fi network name, an optional password and an activation code between
 * navigation destinations. It writes them to a Bundle and reads them back under fixed string keys.
 * toBundle and fromBundle must use the same key strings, or the round trip breaks.
 */
package com.selrono.oneapp.commissioning.camera.connection

import android.os.Bundle
import androidx.navigation.NavArgs

data class CommissioningCameraConnectingFragmentArgs(
    val ssid: String,
    val password: String?,
    val activationCode: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("ssid", this.ssid)
        // A null password is still written under its key, so fromBundle finds the key and accepts
        // the null value.
        result.putString("password", this.password)
        result.putString("activationCode", this.activationCode)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommissioningCameraConnectingFragmentArgs {
            // Points the bundle at this class's class loader before any value is read from it.
            bundle.classLoader = CommissioningCameraConnectingFragmentArgs::class.java.classLoader
            // ssid is rejected in two cases: when the key is absent and when the key holds a null
            // value.
            val __ssid : String?
            if (bundle.containsKey("ssid")) {
                __ssid = bundle.getString("ssid")
                if (__ssid == null) {
                    throw IllegalArgumentException("Argument \"ssid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ssid\" is missing and does not have an android:defaultValue")
            }
            // password must be present as a key but may hold null: a missing key throws, while a
            // present null value is passed through.
            val __password : String?
            if (bundle.containsKey("password")) {
                __password = bundle.getString("password")
            } else {
                throw IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue")
            }
            // activationCode follows the same strict rule as ssid, throwing on a missing key or a
            // null value.
            val __activationCode : String?
            if (bundle.containsKey("activationCode")) {
                __activationCode = bundle.getString("activationCode")
                if (__activationCode == null) {
                    throw IllegalArgumentException("Argument \"activationCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"activationCode\" is missing and does not have an android:defaultValue")
            }
            return CommissioningCameraConnectingFragmentArgs(__ssid, __password, __activationCode)
        }
    }
}
