/*
 * Passes an optional array of reserved room names to the add-room screen as navigation arguments.
 * toBundle stores the array under the reservedNames key, and fromBundle reads it back from a
 * Bundle.
 */
package com.selrono.oneapp.commissioning.room.add

import android.os.Bundle
import androidx.navigation.NavArgs

data class CommissioningAddRoomFragmentArgs(
        val reservedNames: Array<String>? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putStringArray("reservedNames", this.reservedNames)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommissioningAddRoomFragmentArgs {
            bundle.classLoader = CommissioningAddRoomFragmentArgs::class.java.classLoader
            val __reservedNames : Array<String>?
            if (bundle.containsKey("reservedNames")) {
                __reservedNames = bundle.getStringArray("reservedNames")
            } else {
                __reservedNames = null
            }
            return CommissioningAddRoomFragmentArgs(__reservedNames)
        }
    }
}
