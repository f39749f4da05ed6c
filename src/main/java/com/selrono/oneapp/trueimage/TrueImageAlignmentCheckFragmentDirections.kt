/*
 * Builds navigation directions from the alignment-check screen to the adjustment screen, carrying
 * a CapturedTrueImages value. The companion factory wraps the images in a private NavDirections
 * whose arguments getter stores them in a Bundle under "images". It picks Parcelable or
 * Serializable by a runtime class check.
 */
package com.selrono.oneapp.trueimage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selrono.oneapp.R
import com.selrono.oneapp.trueimage.capture.CapturedTrueImages
import java.io.Serializable

/**
 * The private constructor means callers use only the companion factory.
 */
class TrueImageAlignmentCheckFragmentDirections private constructor() {
    private data class ActionTrueImageAlignmentToAdjustment(
            val images: CapturedTrueImages
    ) : NavDirections {
        override val actionId = R.id.action_true_image_alignment_to_adjustment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(CapturedTrueImages::class.java)) {
                putParcelable("images", this@ActionTrueImageAlignmentToAdjustment.images as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CapturedTrueImages::class.java)) {
                putSerializable("images", this@ActionTrueImageAlignmentToAdjustment.images as Serializable)
            } else {
                // This is reached only if CapturedTrueImages implements neither interface, so the
                // failure appears when arguments are read, not at construction.
                throw UnsupportedOperationException(CapturedTrueImages::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    companion object {
        fun actionTrueImageAlignmentToAdjustment(images: CapturedTrueImages): NavDirections =
                ActionTrueImageAlignmentToAdjustment(
                        images
                )
    }
}
