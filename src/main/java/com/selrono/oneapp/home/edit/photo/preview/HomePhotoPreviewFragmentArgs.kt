/*
 * Carries the one required navigation argument, photoUri, to the preview fragment. toBundle writes
 * it under the key "photoUri" and fromBundle reads it back from there.
 */
package com.selrono.oneapp.home.edit.photo.preview

import android.os.Bundle

import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class HomePhotoPreviewFragmentArgs(
        val photoUri: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("photoUri", this.photoUri)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomePhotoPreviewFragmentArgs {
            // Sets the class loader before reading so that any parcelled values in the bundle
            // resolve against this app's classes.
            bundle.classLoader = HomePhotoPreviewFragmentArgs::class.java.classLoader
            val __photoUri : String?
            if (bundle.containsKey("photoUri")) {
                __photoUri = bundle.getString("photoUri")
                // A key that is present but holds null is rejected just like a missing key,
                // because photoUri is non-null.
                if (__photoUri == null) {
                    throw IllegalArgumentException("Argument \"photoUri\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"photoUri\" is missing and does not have an android:defaultValue")
            }
            return HomePhotoPreviewFragmentArgs(__photoUri)
        }
    }
}
