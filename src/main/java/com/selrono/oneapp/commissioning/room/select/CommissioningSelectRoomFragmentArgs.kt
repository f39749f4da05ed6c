/*
 * Carries the optional newRooms string array between navigation destinations. toBundle writes it
 * under the "newRooms" key, and fromBundle reads it back.
 */
package com.selrono.oneapp.commissioning.room.select

import android.os.Bundle
import androidx.navigation.NavArgs

data class CommissioningSelectRoomFragmentArgs(
        val newRooms: Array<String>? = null
) : NavArgs {
    fun toBundle(): Bundle =  Bundle().apply {
        this.putStringArray("newRooms", this@CommissioningSelectRoomFragmentArgs.newRooms)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommissioningSelectRoomFragmentArgs {
            bundle.classLoader = CommissioningSelectRoomFragmentArgs::class.java.classLoader

            // A missing key gives null newRooms, and a key that was stored with a null array also
            // gives null.
            val newRooms = if (bundle.containsKey("newRooms")) {
                bundle.getStringArray("newRooms")
            } else {
                null
            }
            return CommissioningSelectRoomFragmentArgs(newRooms)
        }
    }
}
