/*
 * Same pattern as the SeekBar helper, but for a Material Slider with a float value. It registers
 * as both touch and change listener and keeps itself in the tag for isInteracting.
 */
package com.selrono.oneapp.elements

import com.google.android.material.slider.Slider

class SliderListener(
    private val onlyFromUser: Boolean,
    private val listener: ((Float) -> Unit)
) : Slider.OnSliderTouchListener, Slider.OnChangeListener {

    var isInteracting = false

    override fun onStartTrackingTouch(slider: Slider) {
        isInteracting = true
    }

    override fun onStopTrackingTouch(slider: Slider) {
        // When the touch ends, the current value is sent again as a user change, so the callback
        // sees the settled value.
        onValueChange(slider, slider.value, true)
        isInteracting = false
    }

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        // With onlyFromUser false, value changes set from code also reach the callback.
        if (fromUser || !onlyFromUser) listener.invoke(value)
    }
}

// The listener is kept in the tag so that isInteracting can find it later
fun Slider.addListener(onlyFromUser: Boolean = true, listener: (progress: Float) -> Unit) {
    SliderListener(onlyFromUser, listener).also {
        addOnSliderTouchListener(it)
        addOnChangeListener(it)
        // Replaces any earlier tag on the slider, and any tag set later makes isInteracting throw.
        tag = it
    }
}

val Slider.isInteracting: Boolean
    get() = (tag as? SliderListener)?.isInteracting
        ?: throw IllegalStateException("Slider listener must be attached using addListener")
