/*
 * Carries the walkthrough's two arguments and converts them to and from a Bundle under the keys
 * "skipToLogin" and "skipToLoginEnterAnim". Both are required, so toBundle always writes both and
 * fromBundle rejects a bundle missing either.
 */
package com.selrono.oneapp.account.walkthrough

import android.os.Bundle
import androidx.navigation.NavArgs

data class WalkthroughFragmentArgs(
    val skipToLogin: Boolean,
    val skipToLoginEnterAnim: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putBoolean("skipToLogin", this.skipToLogin)
        __outBundle.putInt("skipToLoginEnterAnim", this.skipToLoginEnterAnim)
        return __outBundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(__bundle: Bundle): WalkthroughFragmentArgs {
            // This changes the caller's Bundle in place before anything is read.
            __bundle.classLoader = WalkthroughFragmentArgs::class.java.classLoader
            val __skipToLogin : Boolean
            // getBoolean returns false for an absent key, so the key is checked first to tell
            // "missing" apart from false.
            if (__bundle.containsKey("skipToLogin")) {
                __skipToLogin = __bundle.getBoolean("skipToLogin")
            } else {
                throw IllegalArgumentException("Required argument \"skipToLogin\" is missing and does not have an android:defaultValue")
            }
            val __skipToLoginEnterAnim : Int
            // getInt returns 0 for an absent key, which would otherwise pass silently as an
            // animation of 0.
            if (__bundle.containsKey("skipToLoginEnterAnim")) {
                __skipToLoginEnterAnim = __bundle.getInt("skipToLoginEnterAnim")
            } else {
                throw IllegalArgumentException("Required argument \"skipToLoginEnterAnim\" is missing and does not have an android:defaultValue")
            }
            return WalkthroughFragmentArgs(__skipToLogin, __skipToLoginEnterAnim)
        }
    }
}
