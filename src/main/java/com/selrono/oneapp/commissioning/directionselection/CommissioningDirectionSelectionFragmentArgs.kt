/*
 * Carries the four arguments of the direction selection screen and turns them into a Bundle and
 * back. toBundle writes three Int values and the tutorial image under fixed string keys, and
 * fromBundle reads them back under the same keys, so a key renamed in one method must be renamed
 * in the other. Every argument is required: fromBundle throws IllegalArgumentException when any
 * key is missing or when the image is null.
 */
package com.selrono.oneapp.commissioning.directionselection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.elements.ImageResource
import java.io.Serializable

data class CommissioningDirectionSelectionFragmentArgs(
    val toolbarTitle: Int,
    val header: Int,
    val body: Int,
    val tutorialImage: ImageResource
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putInt("toolbarTitle", this.toolbarTitle)
        __result.putInt("header", this.header)
        __result.putInt("body", this.body)
        // The image is stored as a Parcelable when ImageResource implements Parcelable, otherwise
        // as a Serializable; a class implementing neither makes toBundle throw
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ImageResource::class.java)) {
            __result.putParcelable("tutorialImage", this.tutorialImage as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ImageResource::class.java)) {
            __result.putSerializable("tutorialImage", this.tutorialImage as Serializable)
        } else {
            throw UnsupportedOperationException(ImageResource::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommissioningDirectionSelectionFragmentArgs {
            // The Bundle needs this app's class loader to rebuild the stored ImageResource object
            // when fromBundle reads it back.
            bundle.classLoader = CommissioningDirectionSelectionFragmentArgs::class.java.classLoader
            val __toolbarTitle : Int
            // getInt returns 0 for an absent key, so the containsKey check is what tells a missing
            // argument apart from a real value of 0.
            if (bundle.containsKey("toolbarTitle")) {
                __toolbarTitle = bundle.getInt("toolbarTitle")
            } else {
                throw IllegalArgumentException("Required argument \"toolbarTitle\" is missing and does not have an android:defaultValue")
            }

            val __header : Int
            if (bundle.containsKey("header")) {
                __header = bundle.getInt("header")
            } else {
                throw IllegalArgumentException("Required argument \"header\" is missing and does not have an android:defaultValue")
            }

            val __body : Int
            if (bundle.containsKey("body")) {
                __body = bundle.getInt("body")
            } else {
                throw IllegalArgumentException("Required argument \"body\" is missing and does not have an android:defaultValue")
            }

            val __tutorialImage : ImageResource?
            if (bundle.containsKey("tutorialImage")) {
                if (Parcelable::class.java.isAssignableFrom(ImageResource::class.java) ||
                        Serializable::class.java.isAssignableFrom(ImageResource::class.java)) {
                    // bundle.get returns whatever object sits under the key; if it is not an
                    // ImageResource, the cast throws ClassCastException.
                    __tutorialImage = bundle.get("tutorialImage") as ImageResource?
                } else {
                    throw UnsupportedOperationException(ImageResource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that was put with a null value still passes containsKey, so a null image
                // is rejected here instead.
                if (__tutorialImage == null) {
                    throw IllegalArgumentException("Argument \"tutorialImage\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tutorialImage\" is missing and does not have an android:defaultValue")
            }

            // The arguments are passed in constructor order: toolbarTitle, header, body, then the
            // image.
            return CommissioningDirectionSelectionFragmentArgs(__toolbarTitle, __header,
                    __body, __tutorialImage)
        }
    }
}
