/*
 * Carries the two navigation arguments of the tutorial carousel and converts them to and from a
 * Bundle under fixed keys. toBundle writes both values and fromBundle reads them back, so the key
 * strings in both must match.
 */
package com.selrono.oneapp.commissioning.tutorial

import android.os.Bundle
import androidx.navigation.NavArgs

data class CommissioningTutorialCarouselFragmentArgs(
    val toolbarTitle: Int,
    val commissioningTutorials: Array<CommissioningTutorialCarouselItem>
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("toolbarTitle", this.toolbarTitle)
        result.putParcelableArray("commissioningTutorials", this.commissioningTutorials)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommissioningTutorialCarouselFragmentArgs {
            // The class loader is set before reading so the Parcelable items can be rebuilt from
            // the bundle.
            bundle.classLoader = CommissioningTutorialCarouselFragmentArgs::class.java.classLoader
            val __toolbarTitle : Int
            if (bundle.containsKey("toolbarTitle")) {
                __toolbarTitle = bundle.getInt("toolbarTitle")
            } else {
              // Both arguments are required; a bundle lacking either key fails here rather than
              // falling back to a default.
              throw IllegalArgumentException("Required argument \"toolbarTitle\" is missing and does not have an android:defaultValue")
            }
            val __commissioningTutorials : Array<com.selrono.oneapp.commissioning.tutorial.CommissioningTutorialCarouselItem>?
            if (bundle.containsKey("commissioningTutorials")) {
                // getParcelableArray yields plain Parcelables, so each element is cast back; an
                // element of another type throws ClassCastException, and a null array stored under
                // the key is rejected just below.
                __commissioningTutorials = bundle.getParcelableArray("commissioningTutorials")?.map { it as com.selrono.oneapp.commissioning.tutorial.CommissioningTutorialCarouselItem }?.toTypedArray()
                if (__commissioningTutorials == null) {
                    throw IllegalArgumentException("Argument \"commissioningTutorials\" is marked as non-null but was passed a null value.")
                }
            } else {
              throw IllegalArgumentException("Required argument \"commissioningTutorials\" is missing and does not have an android:defaultValue")
            }
            return CommissioningTutorialCarouselFragmentArgs(__toolbarTitle, __commissioningTutorials)
        }
    }
}
