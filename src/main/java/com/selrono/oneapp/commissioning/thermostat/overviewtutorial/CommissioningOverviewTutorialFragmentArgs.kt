/*
 * Carries the five arguments of the overview tutorial screen and converts them to and from a
 * Bundle. Each field uses one fixed string key in both directions. toBundle writes three ints, the
 * image as Parcelable or Serializable depending on which interface ImageResource implements, and
 * the items as a parcelable array. fromBundle reverses this: it sets the class loader first, then
 * reads each key in turn. It throws IllegalArgumentException on the first key that is missing or
 * null, so an instance exists only when every argument is present.
 */
package com.selrono.oneapp.commissioning.thermostat.overviewtutorial

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.elements.ImageResource
import java.io.Serializable

data class CommissioningOverviewTutorialFragmentArgs(
    val toolbarTitle: Int,
    val header: Int,
    val body: Int,
    val tutorialImage: ImageResource,
    val tutorialSectionItems: Array<CommissioningOverviewEntryItem>
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("toolbarTitle", this.toolbarTitle)
        result.putInt("header", this.header)
        result.putInt("body", this.body)
        // The check is on the declared class ImageResource, not on the runtime value, so the same
        // branch is taken for every instance. If ImageResource implements neither interface,
        // conversion fails with UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ImageResource::class.java)) {
            result.putParcelable("tutorialImage", this.tutorialImage as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ImageResource::class.java)) {
            result.putSerializable("tutorialImage", this.tutorialImage as Serializable)
        } else {
            throw UnsupportedOperationException(ImageResource::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This compiles only because CommissioningOverviewEntryItem is a Parcelable subtype, and
        // the array is passed as is.
        result.putParcelableArray("tutorialSectionItems", this.tutorialSectionItems)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommissioningOverviewTutorialFragmentArgs {
            // Set before any read so that Parcelable values of this app's classes can be rebuilt
            // by a loader that knows them.
            bundle.classLoader = CommissioningOverviewTutorialFragmentArgs::class.java.classLoader
            val __toolbarTitle : Int
            // Ints need containsKey first because getInt returns 0 for an absent key, which could
            // not be told apart from a stored 0.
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
                    // bundle.get returns the stored object untyped, so a value of another class
                    // fails this cast with ClassCastException.
                    __tutorialImage = bundle.get("tutorialImage") as ImageResource?
                } else {
                    throw UnsupportedOperationException(ImageResource::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is still rejected, because the field is
                // non-null.
                if (__tutorialImage == null) {
                    throw IllegalArgumentException("Argument \"tutorialImage\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tutorialImage\" is missing and does not have an android:defaultValue")
            }
            val __tutorialSectionItems : Array<CommissioningOverviewEntryItem> 
            if (bundle.containsKey("tutorialSectionItems")) {
                val tutorialSectionItems = bundle.getParcelableArray("tutorialSectionItems")
                if (tutorialSectionItems != null) {
                    // getParcelableArray yields Array<Parcelable>, so each element is cast into a
                    // new typed array of the same size. For example, three stored items give a
                    // three-element array in the same order, and an empty stored array gives an
                    // empty one.
                    __tutorialSectionItems = Array(tutorialSectionItems.size){tutorialSectionItems[it] as CommissioningOverviewEntryItem}
                } else {
                    throw IllegalArgumentException("Argument \"tutorialSectionItems\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tutorialSectionItems\" is missing and does not have an android:defaultValue")
            }
            return CommissioningOverviewTutorialFragmentArgs(__toolbarTitle,
                    __header, __body, __tutorialImage, __tutorialSectionItems)
        }
    }
}
