/*
 * Holds the navigation arguments for the group-selection screen and converts them to and from a
 * Bundle under the keys "roomId" and "newGroups". toBundle and fromBundle must keep these keys
 * matching, or arguments are lost when read back.
 */
package com.selrono.oneapp.commissioning.group.select

import android.os.Bundle

import androidx.navigation.NavArgs

data class CommissioningSelectGroupFragmentArgs(
    val roomId: String?,
    val newGroups: Array<String>? = null,
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("roomId", this@CommissioningSelectGroupFragmentArgs.roomId)
        putStringArray("newGroups", this@CommissioningSelectGroupFragmentArgs.newGroups)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommissioningSelectGroupFragmentArgs {
            bundle.setClassLoader(CommissioningSelectGroupFragmentArgs::class.java.classLoader)
            val __roomId : String?
            if (bundle.containsKey("roomId")) {
                __roomId = bundle.getString("roomId")
            } else {
                throw IllegalArgumentException("Required argument \"roomId\" is missing and does not have an android:defaultValue")
            }
            val __newGroups : Array<String>?
            if (bundle.containsKey("newGroups")) {
                __newGroups = bundle.getStringArray("newGroups")
            } else {
                __newGroups = null
            }
            return CommissioningSelectGroupFragmentArgs(
                roomId = __roomId,
                newGroups = __newGroups,
            )
        }
    }
}
