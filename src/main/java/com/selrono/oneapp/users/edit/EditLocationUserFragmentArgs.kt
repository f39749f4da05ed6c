/*
 * Holds the two navigation arguments for the location-user edit screen and converts them to and
 * from a Bundle. fromBundle requires both keys and throws IllegalArgumentException when either is
 * absent or the user id is null. toBundle writes the same keys back, so the key strings in both
 * methods must match for a round trip.
 */
package com.selrono.oneapp.users.edit

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditLocationUserFragmentArgs(
    val currentUserIsAdmin: Boolean,
    val selectedLocationUserId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditLocationUserFragmentArgs {
            // Setting the loader first means any unparcelling while reading uses this class's
            // class loader.
            bundle.classLoader = EditLocationUserFragmentArgs::class.java.classLoader
            val __currentUserIsAdmin: Boolean
            if (bundle.containsKey("currentUserIsAdmin")) {
                __currentUserIsAdmin = bundle.getBoolean("currentUserIsAdmin")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"currentUserIsAdmin\" is missing and does " +
                            "not have an android:defaultValue"
                )
            }
            val __selectedLocationUserId : String?
            if (bundle.containsKey("selectedLocationUserId")) {
                __selectedLocationUserId = bundle.getString("selectedLocationUserId")
                // getString returns null both for an absent key and for a stored null; since
                // presence was checked above, null here means a null was passed.
                if (__selectedLocationUserId == null) {
                    throw IllegalArgumentException(
                        "Argument \"selectedLocationUserId\" is marked as non-null " +
                                "but was passed a null value."
                    )
                }
            } else {
                throw java.lang.IllegalArgumentException(
                    "Required argument \"selectedLocationUserId\" is missing and does " +
                            "not have an android:defaultValue"
                )
            }
            return EditLocationUserFragmentArgs(
                __currentUserIsAdmin,
                __selectedLocationUserId
            )
        }
    }

    /**
     * Writing the same keys that fromBundle reads means fromBundle(args.toBundle()) returns an
     * equal instance.
     */
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putBoolean("currentUserIsAdmin", currentUserIsAdmin)
        __result.putString("selectedLocationUserId", selectedLocationUserId)
        return __result
    }
}
