/*
 * Holds two optional navigation arguments, a skip flag and an enter-animation Int, and converts
 * them to and from a Bundle. Every key is optional, so an empty Bundle yields
 * LoginGraphArgs(false, 0).
 */
package com.selrono.oneapp

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoginGraphArgs(
    val skipToLogin: Boolean = false,
    val skipToLoginEnterAnim: Int = 0,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("skipToLogin", this.skipToLogin)
        result.putInt("skipToLoginEnterAnim", this.skipToLoginEnterAnim)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginGraphArgs {
            bundle.classLoader = LoginGraphArgs::class.java.classLoader
            val __skipToLogin : Boolean
            if (bundle.containsKey("skipToLogin")) {
                __skipToLogin = bundle.getBoolean("skipToLogin")
            } else {
                // These fallbacks mirror the constructor defaults, so passing an instance through
                // toBundle and then fromBundle gives back an equal instance.
                __skipToLogin = false
            }
            val __skipToLoginEnterAnim : Int
            if (bundle.containsKey("skipToLoginEnterAnim")) {
                __skipToLoginEnterAnim = bundle.getInt("skipToLoginEnterAnim")
            } else {
                __skipToLoginEnterAnim = 0
            }
            return LoginGraphArgs(__skipToLogin, __skipToLoginEnterAnim)
        }
    }
}
