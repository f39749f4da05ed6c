/*
 * Carries the one required navigation argument, roomId, for the groups list screen, and converts
 * it to and from a Bundle under the key "roomId"; both directions must use the same key.
 */
package com.selrono.oneapp.groups.list

import android.os.Bundle
import androidx.navigation.NavArgs

data class GroupsListFragmentArgs(
    val roomId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("roomId", this.roomId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GroupsListFragmentArgs {
            bundle.setClassLoader(GroupsListFragmentArgs::class.java.classLoader)
            val __roomId : String?
            if (bundle.containsKey("roomId")) {
                __roomId = bundle.getString("roomId")
                if (__roomId == null) {
                    throw IllegalArgumentException("Argument \"roomId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"roomId\" is missing and does not have an android:defaultValue")
            }
            return GroupsListFragmentArgs(__roomId)
        }
    }
}
