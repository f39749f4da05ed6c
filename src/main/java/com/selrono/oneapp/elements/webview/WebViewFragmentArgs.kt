/*
 * Carries two resource ids, one for the page URL and one for the screen title, to and from a
 * Bundle under fixed keys.
 */
package com.selrono.oneapp.elements.webview

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebViewFragmentArgs(
    val urlRes: Int,
    val titleRes: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // These keys must match the ones read in fromBundle.
        result.putInt("urlRes", this.urlRes)
        result.putInt("titleRes", this.titleRes)
        return result
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
            val __urlRes : Int
            // containsKey is checked first because getInt returns 0 for a missing key, which would
            // pass silently as a resource id.
            if (bundle.containsKey("urlRes")) {
                __urlRes = bundle.getInt("urlRes")
            } else {
                // A missing key fails fast with IllegalArgumentException instead of producing args
                // with a default value.
                throw IllegalArgumentException("Required argument \"urlRes\" is missing and does not have an android:defaultValue")
            }
            val __titleRes : Int
            if (bundle.containsKey("titleRes")) {
                __titleRes = bundle.getInt("titleRes")
            } else {
                throw IllegalArgumentException("Required argument \"titleRes\" is missing and does not have an android:defaultValue")
            }
            return WebViewFragmentArgs(__urlRes, __titleRes)
        }
    }
}
