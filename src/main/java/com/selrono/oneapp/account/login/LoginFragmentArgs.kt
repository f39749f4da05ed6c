/*
 * Carries the login screen's optional initialEmail navigation argument and converts it to and from
 * a Bundle under the key "initialEmail".
 */
package com.selrono.oneapp.account.login

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoginFragmentArgs(
    val initialEmail: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("initialEmail", this.initialEmail)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            bundle.setClassLoader(LoginFragmentArgs::class.java.classLoader)
            val __initialEmail : String
            // A missing key falls back to the empty default, but a key that is present with a null
            // value throws IllegalArgumentException.
            if (bundle.containsKey("initialEmail")) {
                __initialEmail = bundle.getString("initialEmail") ?:
                        throw IllegalArgumentException("Argument \"initialEmail\" is marked as non-null but was passed a null value.")
            } else {
                __initialEmail = ""
            }
            return LoginFragmentArgs(__initialEmail)
        }
    }
}
