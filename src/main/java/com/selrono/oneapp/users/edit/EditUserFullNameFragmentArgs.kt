/*
 * Carries the current full name into the edit-name screen as a navigation argument, written to a
 * Bundle by toBundle and read back by fromBundle under the same "currentUserFullName" key.
 */
package com.selrono.oneapp.users.edit

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditUserFullNameFragmentArgs(
    val currentUserFullName: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("currentUserFullName", this.currentUserFullName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditUserFullNameFragmentArgs {
            // Sets the bundle's class loader to this class's own loader before any value is read
            // from it.
            bundle.classLoader = EditUserFullNameFragmentArgs::class.java.classLoader
            val __currentUserFullName : String?
            if (bundle.containsKey("currentUserFullName")) {
                __currentUserFullName = bundle.getString("currentUserFullName")
                if (__currentUserFullName == null) {
                    throw IllegalArgumentException("Argument \"currentUserFullName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"currentUserFullName\" is missing and does not have an android:defaultValue")
            }
            return EditUserFullNameFragmentArgs(__currentUserFullName)
        }
    }
}
