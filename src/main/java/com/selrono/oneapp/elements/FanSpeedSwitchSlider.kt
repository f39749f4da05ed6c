/*
 * A four-step fan speed picker built from a Material Slider on a 0–100 scale, with a dot and a
 * label for each of SPEED_25 to SPEED_100. Each slider value reported to the listener registered
 * in init is rounded to a FanSpeed. That speed replaces the highlighted set and is then passed to
 * the callback given to setSpeedListener. Callers can also assign several speeds at once through
 * speeds: every matching dot and label is coloured active, and the thumb shows only when exactly
 * one speed is selected. Colours are read from the FanSpeedSwitchSlider styleable before the first
 * updateSpeeds call.
 */
package com.selrono.oneapp.elements

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.slider.Slider
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ViewFanSpeedSwitchSliderBinding
import com.selrono.oneapp.domain.devices.model.FanSpeed
import kotlin.math.roundToInt

class FanSpeedSwitchSlider @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private var activeColor: Int = context.getColor(R.color.system_white)
    private var inactiveColor: Int = context.getColor(R.color.gray_dark)
    private var trackColor: Int = context.getColor(R.color.gray_dark)

    private val binding = ViewFanSpeedSwitchSliderBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Captured before updateThumbVisibility can set the radius to 0, so the thumb can later be
     * restored to its inflated size.
     */
    private val initialThumbRadius = binding.slider.thumbRadius

    private var listener: ((FanSpeed) -> Unit)? = null

    private val steps: Map<FanSpeed, SpeedItem> = mapOf(
        FanSpeed.SPEED_25 to SpeedItem(binding.dotLow, binding.labelLow),
        FanSpeed.SPEED_50 to SpeedItem(binding.dotMed, binding.labelMed),
        FanSpeed.SPEED_75 to SpeedItem(binding.dotHigh, binding.labelHigh),
        FanSpeed.SPEED_100 to SpeedItem(binding.dotMax, binding.labelMax)
    )

    var speeds: Set<FanSpeed> = setOf()
        set(value) {
            // SPEED_0 is dropped because it has no dot and mapToValue rejects it; assigning only
            // SPEED_0 leaves an empty set, which greys every step and hides the thumb.
            field = value.filter { it != FanSpeed.SPEED_0 }.toHashSet()
            updateSpeeds()
        }

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.FanSpeedSwitchSlider, 0, 0).apply {
            // Indices 0, 1 and 2 follow the attribute order in the FanSpeedSwitchSlider styleable;
            // a missing attribute keeps the colour from the field initializer.
            activeColor = getColor(0, activeColor)
            inactiveColor = getColor(1, inactiveColor)
            trackColor = getColor(2, trackColor)
            recycle()
        }

        binding.slider.addListener {
            val speed = it.mapToFanSpeed()
            // The value goes through the speeds setter so only the chosen step is highlighted;
            // while the slider is interacting, updateSpeeds leaves its value and thumb alone. The
            // listener still receives SPEED_0 for values that round to 0, even though speeds then
            // ends up empty.
            speeds = setOf(speed)
            listener?.invoke(speed)
        }

        binding.slider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
                // The thumb may have been hidden by an empty or multi-speed selection, so a touch
                // brings it back before dragging.
                slider.thumbRadius = initialThumbRadius
            }
            override fun onStopTrackingTouch(slider: Slider) {
            }
        })
        binding.sliderLine.setBackgroundColor(trackColor)
        updateSpeeds()
    }

    fun setSpeedListener(listener: (FanSpeed) -> Unit) {
        this.listener = listener
    }

    private fun updateSpeeds() {
        // update visual elements
        steps.forEach { (key, value) ->
            value.setActive(key in speeds)
        }

        // update slider if it's not being interacted with
        if (!binding.slider.isInteracting) {
            // Only a single speed maps to one slider position; with none or several, the value
            // stays where it was and the thumb is hidden.
            if (speeds.size == 1) binding.slider.value = speeds.first().mapToValue()
            updateThumbVisibility(speeds.size == 1)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Passes the state on so the slider itself also stops taking input.
        binding.slider.isEnabled = enabled
    }

    private fun updateThumbVisibility(visible: Boolean) {
        binding.slider.thumbRadius = if (visible) initialThumbRadius else 0
    }

    private fun SpeedItem.setActive(active: Boolean) {
        val color = if (active) activeColor else inactiveColor
        dot.setColorFilter(color)
        label.setTextColor(color)
    }

    // snaps the slider value to the nearest step of 25
    private fun Float.mapToFanSpeed(): FanSpeed = when (25 * (this / 25f).roundToInt()) {
        25 -> FanSpeed.SPEED_25
        50 -> FanSpeed.SPEED_50
        75 -> FanSpeed.SPEED_75
        100 -> FanSpeed.SPEED_100
        else -> FanSpeed.SPEED_0
    }

    private fun FanSpeed.mapToValue(): Float = when (this) {
        // updateSpeeds never reaches this branch, because the speeds setter has already filtered
        // SPEED_0 out.
        FanSpeed.SPEED_0 -> throw IllegalArgumentException("Not allowed to set slider value of 0 for speed")
        FanSpeed.SPEED_25 -> 25f
        FanSpeed.SPEED_50 -> 50f
        FanSpeed.SPEED_75 -> 75f
        FanSpeed.SPEED_100 -> 100f
    }

    private class SpeedItem(val dot: ImageView, val label: TextView)
}
