/*
 * Holds the one required navigation argument for the alignment check screen and converts it to and
 * from a Bundle under the key "images". When writing, a runtime check on whether
 * CapturedTrueImages implements Parcelable or Serializable picks putParcelable or putSerializable.
 * Reading accepts either form. fromBundle throws when the key is absent or holds null, so a
 * successfully built instance always has a non-null images value.
 */
package com.selrono.oneapp.trueimage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.trueimage.capture.CapturedTrueImages
import java.io.Serializable

data class TrueImageAlignmentCheckFragmentArgs(
    val images: CapturedTrueImages
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(CapturedTrueImages::class.java)) {
            result.putParcelable("images", this.images as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CapturedTrueImages::class.java)) {
            result.putSerializable("images", this.images as Serializable)
        } else {
            throw UnsupportedOperationException(CapturedTrueImages::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TrueImageAlignmentCheckFragmentArgs {
            // Setting the class loader lets the bundle unmarshal CapturedTrueImages, which is an
            // app class.
            bundle.setClassLoader(TrueImageAlignmentCheckFragmentArgs::class.java.classLoader)
            val __images : CapturedTrueImages?
            if (bundle.containsKey("images")) {
                if (Parcelable::class.java.isAssignableFrom(CapturedTrueImages::class.java) ||
                    Serializable::class.java.isAssignableFrom(CapturedTrueImages::class.java)) {
                    __images = bundle.get("images") as CapturedTrueImages?
                } else {
                    throw UnsupportedOperationException(CapturedTrueImages::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key, which
                // keeps images non-null.
                if (__images == null) {
                    throw IllegalArgumentException("Argument \"images\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"images\" is missing and does not have an android:defaultValue")
            }
            return TrueImageAlignmentCheckFragmentArgs(__images)
        }
    }
}
