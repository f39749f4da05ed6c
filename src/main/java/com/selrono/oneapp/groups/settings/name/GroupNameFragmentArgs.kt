/*
 * Carries the room and group identifiers as navigation arguments and converts them to and from a
 * Bundle under the keys "roomId" and "groupId". fromBundle reverses toBundle and throws
 * IllegalArgumentException when either key is missing or holds null.
 */
package com.selrono.oneapp.groups.settings.name

import android.os.Bundle
import androidx.navigation.NavArgs

data class GroupNameFragmentArgs(
    val roomId: String,
    val groupId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("roomId", this.roomId)
        bundle.putString("groupId", this.groupId)
        return bundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GroupNameFragmentArgs {
            // Reading uses this class's loader, so the bundle's contents are unparcelled with the
            // loader that knows this class.
            bundle.classLoader = GroupNameFragmentArgs::class.java.classLoader
            val __roomId : String?
            if (bundle.containsKey("roomId")) {
                __roomId = bundle.getString("roomId")
                // Having the key does not rule out a stored null, so the value is checked again,
                // and a null fails the same way a missing key does.
                if (__roomId == null) {
                    throw IllegalArgumentException("Argument \"roomId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"roomId\" is missing and does not have an android:defaultValue")
            }
            val __groupId : String?
            if (bundle.containsKey("groupId")) {
                __groupId = bundle.getString("groupId")
                if (__groupId == null) {
                    throw IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue")
            }
            return GroupNameFragmentArgs(__roomId, __groupId)
        }
    }
}
