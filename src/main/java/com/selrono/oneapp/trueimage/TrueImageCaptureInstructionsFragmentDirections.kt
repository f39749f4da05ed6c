/*
 * Builds the navigation action that passes captured images from the instructions screen to the
 * alignment screen. The action is created only through the companion factory and packs the images
 * into a new Bundle under "images" on each read of arguments.
 */
package com.selrono.oneapp.trueimage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selrono.oneapp.R
import com.selrono.oneapp.trueimage.capture.CapturedTrueImages
import java.io.Serializable

class TrueImageCaptureInstructionsFragmentDirections private constructor() {
    private data class ActionTrueImageInstructionsToAlignment(val images: CapturedTrueImages) : NavDirections {
        override val actionId = R.id.action_true_image_instructions_to_alignment
        override val arguments: Bundle get() {
            val result = Bundle()
            // Tests the declared class rather than the runtime object, so every call takes the
            // same branch, with Parcelable tried first.
            if (Parcelable::class.java.isAssignableFrom(CapturedTrueImages::class.java)) {
                result.putParcelable("images", this.images as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CapturedTrueImages::class.java)) {
                result.putSerializable("images", this.images as Serializable)
            } else {
                // Otherwise every read of arguments throws.
                throw UnsupportedOperationException(CapturedTrueImages::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun actionTrueImageInstructionsToAlignment(images: CapturedTrueImages): NavDirections =
            ActionTrueImageInstructionsToAlignment(images)
    }
}
