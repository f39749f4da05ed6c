/*
 * Moves the Add Group screen's navigation arguments into and out of a Bundle. toBundle and
 * fromBundle must use the same keys, "roomId" and "reservedNames", so that a round trip gives back
 * equal values.
 */
package com.selrono.oneapp.commissioning.group.add

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The args for Add Group in Commissioning.
 */
data class CommissioningAddGroupFragmentArgs(
    val roomId: String?,
    val reservedNames: Array<String>? = null
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("roomId", this.roomId)
        result.putStringArray("reservedNames", this.reservedNames)
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CommissioningAddGroupFragmentArgs {
            bundle.classLoader = CommissioningAddGroupFragmentArgs::class.java.classLoader
            val roomId : String?
            if (bundle.containsKey("roomId")) {
                roomId = bundle.getString("roomId")
            } else {
                throw IllegalArgumentException("Required argument \"roomId\" is missing and does not have an android:defaultValue")
            }
            val reservedNames : Array<String>?
            reservedNames = if (bundle.containsKey("reservedNames")) {
                bundle.getStringArray("reservedNames")
            } else {
                null
            }
            return CommissioningAddGroupFragmentArgs(roomId, reservedNames)
        }
    }
}
