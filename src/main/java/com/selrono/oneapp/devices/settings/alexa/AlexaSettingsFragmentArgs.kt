/*
 * Holds the serialNumber navigation argument for AlexaSettingsFragment and converts it to and from
 * a Bundle under the key "serialNumber". fromBundle rejects a missing key or a null value with
 * IllegalArgumentException, so every instance it returns has a non-null serial number.
 */
package com.selrono.oneapp.devices.settings.alexa

import android.os.Bundle

import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class AlexaSettingsFragmentArgs(
    val serialNumber: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("serialNumber", this.serialNumber)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlexaSettingsFragmentArgs {
            bundle.classLoader = AlexaSettingsFragmentArgs::class.java.classLoader
            val __serialNumber : String?
            if (bundle.containsKey("serialNumber")) {
                __serialNumber = bundle.getString("serialNumber")
                if (__serialNumber == null) {
                    throw IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"serialNumber\" is missing and does not have an android:defaultValue")
            }
            return AlexaSettingsFragmentArgs(__serialNumber)
        }
    }
}
