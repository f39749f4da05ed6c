/*
 * Carries the roomId and groupId strings this screen needs and converts them to and from a Bundle.
 * toBundle and fromBundle use the same keys, "roomId" and "groupId", so a round trip gives back an
 * equal object.
 */
package com.selrono.oneapp.groups.settings

import android.os.Bundle
import androidx.navigation.NavArgs

data class GroupSettingsFragmentArgs(
    val roomId: String,
    val groupId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("roomId", this.roomId)
        result.putString("groupId", this.groupId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GroupSettingsFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = GroupSettingsFragmentArgs::class.java.classLoader
            // A missing key and a key holding null both throw IllegalArgumentException, so the
            // constructor only ever gets non-null strings.
            val __roomId : String?
            if (bundle.containsKey("roomId")) {
                __roomId = bundle.getString("roomId")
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
                // For example, a bundle with "roomId" but no "groupId" gets past the first check
                // and fails here.
                throw IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue")
            }
            return GroupSettingsFragmentArgs(__roomId, __groupId)
        }
    }
}
