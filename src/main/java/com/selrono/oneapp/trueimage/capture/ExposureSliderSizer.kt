/*
 * Acts as a one-shot global layout listener, which must be added to the slider container's view
 * tree observer because removal targets that observer.
 */
package com.selrono.oneapp.trueimage.capture

import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.core.view.updateLayoutParams

import com.selrono.oneapp.databinding.FragmentTrueImageCaptureBinding

// Sets the slider's width to the container's measured height, then stops listening.
internal class ExposureSliderSizer(private val binding: FragmentTrueImageCaptureBinding) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        with(binding) {
            exposureSlider.updateLayoutParams<ViewGroup.LayoutParams> { width = exposureSliderContainer.measuredHeight }
            // Removing the listener inside the callback keeps later layout passes, including the
            // one this width change triggers, from resizing again.
            exposureSliderContainer.viewTreeObserver.removeOnGlobalLayoutListener(this@ExposureSliderSizer)
        }
    }
}
