/*
 * Carries an email and a password between navigation destinations as Bundle strings under the keys
 * "email" and "password". toBundle writes both, and fromBundle reads them back. fromBundle throws
 * IllegalArgumentException when either key is absent or maps to null, so an instance read from a
 * bundle never holds a null.
 */
package com.selrono.oneapp.account.v1user

import android.os.Bundle
import androidx.navigation.NavArgs

data class UpdateEmailFragmentArgs(
    val email: String,
    val password: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        result.putString("password", this.password)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpdateEmailFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = UpdateEmailFragmentArgs::class.java.classLoader
            return UpdateEmailFragmentArgs(
                email = if (bundle.containsKey("email")) {
                    // A key that is present but null gets its own message, separate from a missing
                    // key.
                    bundle.getString("email") ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
                },
                password = if (bundle.containsKey("password")) {
                    bundle.getString("password") ?: throw IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue")
                }
            )
        }
    }
}
