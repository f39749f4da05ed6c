/*
 * Carries the single required CapturedTrueImages argument for the crop screen and converts it to
 * and from a Bundle under the key "images". toBundle picks Parcelable or Serializable storage by
 * checking the class at runtime. fromBundle reads the value back and throws
 * IllegalArgumentException if the key is missing or holds null. Both throw
 * UnsupportedOperationException when the type is neither Parcelable nor Serializable.
 */
package com.selrono.oneapp.trueimage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.trueimage.capture.CapturedTrueImages
import java.io.Serializable

data class TrueImageCropFragmentArgs(
    val images: CapturedTrueImages
) : NavArgs {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(CapturedTrueImages::class.java)) {
            bundle.putParcelable("images", this.images as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CapturedTrueImages::class.java)) {
            bundle.putSerializable("images", this.images as Serializable)
        } else {
            throw UnsupportedOperationException(CapturedTrueImages::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TrueImageCropFragmentArgs {
            // Sets the class loader so the stored object's class can be found when the bundle
            // unparcels it.
            bundle.classLoader = TrueImageCropFragmentArgs::class.java.classLoader
            val __images: CapturedTrueImages
            if (bundle.containsKey("images")) {
                if (Parcelable::class.java.isAssignableFrom(CapturedTrueImages::class.java) || Serializable::class.java.isAssignableFrom(
                        CapturedTrueImages::class.java
                    )
                ) {
                    __images = bundle["images"] as CapturedTrueImages?
                        ?: throw IllegalArgumentException("Argument \"images\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(CapturedTrueImages::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"images\" is missing and does not have an android:defaultValue")
            }
            return TrueImageCropFragmentArgs(__images)
        }
    }
}
