/*
 * Carries the completion screen's one required argument, a title resource id, in and out of a
 * Bundle under the key "title". toBundle and fromBundle use the same key, so a round trip gives
 * back an equal object.
 */
package com.selrono.oneapp.commissioning.complete

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class CommissioningCompleteFragmentArgs(
        val title: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putInt("title", this.title)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommissioningCompleteFragmentArgs {
            bundle.classLoader = CommissioningCompleteFragmentArgs::class.java.classLoader
            val __title : Int
            // This check is needed because getInt returns 0 for a missing key, which would hide
            // the absence instead of failing.
            if (bundle.containsKey("title")) {
                __title = bundle.getInt("title")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return CommissioningCompleteFragmentArgs(__title)
        }
    }
}
