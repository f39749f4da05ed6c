/*
 * Carries the room id that the room-settings screen needs. toBundle and fromBundle convert it to
 * and from a Bundle, and both must use the same "roomId" key.
 */
package com.selrono.oneapp.rooms.settings

import android.os.Bundle
import androidx.navigation.NavArgs

data class RoomSettingsFragmentArgs(
    val roomId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("roomId", this.roomId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RoomSettingsFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = RoomSettingsFragmentArgs::class.java.classLoader
            val __roomId : String
            // A missing key and a key holding null both throw IllegalArgumentException, each with
            // its own message.
            if (bundle.containsKey("roomId")) {
                __roomId = bundle.getString("roomId") ?:
                        throw IllegalArgumentException("Argument \"roomId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"roomId\" is missing and does not have an android:defaultValue")
            }
            return RoomSettingsFragmentArgs(__roomId)
        }
    }
}
