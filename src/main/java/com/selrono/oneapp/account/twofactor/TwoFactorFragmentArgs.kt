/*
 * Carries the two-factor screen's three string arguments through a navigation Bundle. toBundle
 * writes each value under a fixed key and fromBundle reads it back under the same key, so the two
 * must stay in step. oldEmail is optional, while email and password are required.
 */
package com.selrono.oneapp.account.twofactor

import android.os.Bundle
import androidx.navigation.NavArgs

data class TwoFactorFragmentArgs(
    val oldEmail: String? = null,
    val email: String,
    val password: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("oldEmail", this.oldEmail)
        result.putString("email", this.email)
        result.putString("password", this.password)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TwoFactorFragmentArgs {
            // Sets the class loader before any reads, so the Bundle uses this class's loader when
            // it unpacks its values.
            bundle.classLoader = TwoFactorFragmentArgs::class.java.classLoader
            val result = TwoFactorFragmentArgs(
                    oldEmail = if (bundle.containsKey("oldEmail")) {
                        bundle.getString("oldEmail")
                    } else {
                        // A missing oldEmail key falls back to null, which matches the constructor
                        // default.
                        null
                    },
                    email = if (bundle.containsKey("email")) {
                        // A key that is present but holds null still fails, because email is
                        // non-null.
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
            return result
        }
    }
}
