/*
 * Holds the arguments of the commissioning tutorial screen and converts them to and from a Bundle,
 * with one key per property name. toBundle writes all ten values, defaults included. fromBundle
 * requires toolbarTitle, header, body and tutorialImage and falls back to the constructor defaults
 * for the other six, so a bundle made by toBundle reads back with the same values. tutorialImage
 * is stored as Parcelable or Serializable, depending on which interface ImageResource implements.
 * Reading it fails if the key is absent or holds null.
 */
package com.selrono.oneapp.commissioning.tutorial

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.navigation.NavArgs
import com.selrono.oneapp.elements.ImageResource
import java.io.Serializable

/**
 * The Int properties are string resource ids; for link and the two button titles, 0 means unset
 * and the screen keeps its layout text.
 */
data class CommissioningTutorialFragmentArgs(
        @StringRes val toolbarTitle: Int,
        @StringRes val header: Int,
        @StringRes val body: Int,
        val tutorialImage: ImageResource,
        @StringRes val link: Int = 0,
        val showBackButton: Boolean = true,
        val showNextButton: Boolean = true,
        @StringRes val nextButtonTitle: Int = 0,
        @StringRes val backButtonTitle: Int = 0,
        val disableSystemBackButton: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("toolbarTitle", this.toolbarTitle)
        result.putInt("header", this.header)
        result.putInt("body", this.body)
        // The check is on the declared class, so every call takes the same branch. A class that is
        // both Parcelable and Serializable is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ImageResource::class.java)) {
            result.putParcelable("tutorialImage", this.tutorialImage as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ImageResource::class.java)) {
            result.putSerializable("tutorialImage", this.tutorialImage as Serializable)
        } else {
            // Reached only when ImageResource implements neither interface, so no bundle can be
            // built at all.
            throw UnsupportedOperationException(ImageResource::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Optional values are written even when they equal their defaults, so fromBundle finds
        // every key in a bundle from toBundle.
        result.putInt("link", this.link)
        result.putBoolean("showBackButton", this.showBackButton)
        result.putBoolean("showNextButton", this.showNextButton)
        result.putInt("nextButtonTitle", this.nextButtonTitle)
        result.putInt("backButtonTitle", this.backButtonTitle)
        result.putBoolean("disableSystemBackButton", this.disableSystemBackButton)
        return result
    }

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommissioningTutorialFragmentArgs {
            // Set before any read so that ImageResource subclasses can be unmarshalled with the
            // app's class loader.
            bundle.classLoader = CommissioningTutorialFragmentArgs::class.java.classLoader
            // containsKey is needed because getInt returns 0 for an absent key, which could not be
            // told apart from a stored 0.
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
                if (Parcelable::class.java.isAssignableFrom(ImageResource::class.java) || Serializable::class.java.isAssignableFrom(ImageResource::class.java)) {
                    // bundle.get returns whatever is stored under the key; if it is not an
                    // ImageResource, the cast throws ClassCastException.
                    __tutorialImage = bundle.get("tutorialImage") as ImageResource?
                } else {
                    throw UnsupportedOperationException(ImageResource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key explicitly holding null passes containsKey and is rejected here instead of
                // producing a null tutorialImage.
                if (__tutorialImage == null) {
                    throw IllegalArgumentException("Argument \"tutorialImage\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tutorialImage\" is missing and does not have an android:defaultValue")
            }
            // Defaults here mirror the constructor: a bundle with only the four required keys
            // yields link 0, both buttons shown, both titles 0 and system back allowed.
            val __link : Int
            if (bundle.containsKey("link")) {
                __link = bundle.getInt("link")
            } else {
                __link = 0
            }
            val __showBackButton : Boolean
            if (bundle.containsKey("showBackButton")) {
                __showBackButton = bundle.getBoolean("showBackButton")
            } else {
                __showBackButton = true
            }
            val __showNextButton : Boolean
            if (bundle.containsKey("showNextButton")) {
                __showNextButton = bundle.getBoolean("showNextButton")
            } else {
                __showNextButton = true
            }
            val __nextButtonTitle : Int
            if (bundle.containsKey("nextButtonTitle")) {
                __nextButtonTitle = bundle.getInt("nextButtonTitle")
            } else {
                __nextButtonTitle = 0
            }
            val __backButtonTitle : Int
            if (bundle.containsKey("backButtonTitle")) {
                __backButtonTitle = bundle.getInt("backButtonTitle")
            } else {
                __backButtonTitle = 0
            }
            val __disableSystemBackButton : Boolean
            if (bundle.containsKey("disableSystemBackButton")) {
                __disableSystemBackButton = bundle.getBoolean("disableSystemBackButton")
            } else {
                __disableSystemBackButton = false
            }
            // Arguments are passed by position in constructor order, so reordering the constructor
            // parameters requires reordering this call.
            return CommissioningTutorialFragmentArgs(__toolbarTitle, __header, __body, __tutorialImage, __link, __showBackButton, __showNextButton, __nextButtonTitle, __backButtonTitle, __disableSystemBackButton)
        }
    }
}
