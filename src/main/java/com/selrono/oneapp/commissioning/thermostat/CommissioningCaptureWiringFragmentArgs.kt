/*
 * Holds the navigation arguments for the wiring-capture screen and converts them to and from an
 * Android Bundle. toBundle writes each field under its own key, and fromBundle reads them back
 * under the same keys, so the key strings in both methods must stay matched. On read, the three
 * Int values and the image are required, and a missing one raises IllegalArgumentException.
 * disableSystemBackButton falls back to false. At run time the code checks which interface
 * ImageResource implements and stores the image as Parcelable or as Serializable to match.
 */
package com.selrono.oneapp.commissioning.thermostat

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.elements.ImageResource
import java.io.Serializable

data class CommissioningCaptureWiringFragmentArgs(
    val toolbarTitle: Int,
    val header: Int,
    val body: Int,
    val tutorialImage: ImageResource,
    val disableSystemBackButton: Boolean = false
) : NavArgs {
    /**
     * The casts below are only reached after isAssignableFrom has confirmed that ImageResource
     * implements the target interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("toolbarTitle", this.toolbarTitle)
        result.putInt("header", this.header)
        result.putInt("body", this.body)
        // Parcelable is checked first, so a type that implements both interfaces is written with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(ImageResource::class.java)) {
            result.putParcelable("tutorialImage", this.tutorialImage as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ImageResource::class.java)) {
            result.putSerializable("tutorialImage", this.tutorialImage as Serializable)
        } else {
            // Reached only when ImageResource implements neither interface, so no Bundle is
            // returned in that case.
            throw UnsupportedOperationException(ImageResource::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("disableSystemBackButton", this.disableSystemBackButton)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommissioningCaptureWiringFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the ImageResource class when the
            // image is read back.
            bundle.classLoader = CommissioningCaptureWiringFragmentArgs::class.java.classLoader
            val __toolbarTitle : Int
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
                    // bundle.get returns whichever form was stored, so this one cast covers both
                    // the Parcelable and the Serializable write path.
                    __tutorialImage = bundle.get("tutorialImage") as ImageResource?
                } else {
                    throw UnsupportedOperationException(ImageResource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from a key that is
                // missing.
                if (__tutorialImage == null) {
                    throw IllegalArgumentException("Argument \"tutorialImage\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tutorialImage\" is missing and does not have an android:defaultValue")
            }
            val __disableSystemBackButton : Boolean
            if (bundle.containsKey("disableSystemBackButton")) {
                __disableSystemBackButton = bundle.getBoolean("disableSystemBackButton")
            } else {
                // This is the only optional argument, and an absent key gives the same default as
                // the constructor.
                __disableSystemBackButton = false
            }
            return CommissioningCaptureWiringFragmentArgs(__toolbarTitle, __header, __body,
                    __tutorialImage, __disableSystemBackButton)
        }
    }
}
