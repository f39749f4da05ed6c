/*
 * Navigation arguments for the add-guest success screen, which carry one required email, written
 * to and read from a Bundle under the key "email".
 */
package com.selrono.oneapp.users.addguest

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddGuestSuccessFragmentArgs(
    val email: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddGuestSuccessFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = AddGuestSuccessFragmentArgs::class.java.classLoader
            return AddGuestSuccessFragmentArgs(
                email = if (bundle.containsKey("email")) {
                    bundle.getString("email") ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
                }
            )
        }
    }
}
