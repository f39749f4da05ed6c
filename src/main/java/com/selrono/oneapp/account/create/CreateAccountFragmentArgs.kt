/*
 * Moves the create-account screen's one email argument through a Bundle under the key
 * "initialEmail": toBundle writes it and fromBundle reads it back.
 */
package com.selrono.oneapp.account.create

import android.os.Bundle
import androidx.navigation.NavArgs

data class CreateAccountFragmentArgs(
        val initialEmail: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("initialEmail", this.initialEmail)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateAccountFragmentArgs {
            // Sets the class loader on the Bundle before any value is read from it.
            bundle.setClassLoader(CreateAccountFragmentArgs::class.java.classLoader)
            val __initialEmail : String?
            if (bundle.containsKey("initialEmail")) {
                __initialEmail = bundle.getString("initialEmail")
                // A key that is present but holds null is rejected, so only a missing key falls
                // back to the empty default.
                if (__initialEmail == null) {
                    throw IllegalArgumentException("Argument \"initialEmail\" is marked as non-null but was passed a null value.")
                }
            } else {
                __initialEmail = ""
            }
            return CreateAccountFragmentArgs(__initialEmail)
        }
    }
}
