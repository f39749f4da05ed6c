/*
 * Shows a light's color through an RGB picker and an RGB number form, both kept in step with the
 * view model's separate color and brightness. State comes in through collectState, where the color
 * is scaled by brightness before it is shown. User edits from either control go out through
 * updateColorAndBrightness, which splits the RGB back into a full-value color and a brightness
 * percent. Tapping a picker channel flips the view switcher to the form, and either done path
 * flips it back. While RGB control is unavailable, an overlay covers the dimmed controls.
 */
package com.selrono.oneapp.control.lighting

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selrono.oneapp.control.lighting.viewmodel.LightControlViewState
import com.selrono.oneapp.databinding.FragmentRgbControlBinding
import com.selrono.oneapp.domain.colors.model.RGBColor
import com.selrono.oneapp.elements.lighting.RGBInputView
import com.selrono.oneapp.elements.lighting.RGBPicker
import com.selrono.oneapp.extensions.clearFormFocus
import com.selrono.oneapp.extensions.showKeyboard
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.roundToInt

@AndroidEntryPoint
class RGBFragment : Hilt_RGBFragment() {

    private val binding by viewBinding { FragmentRgbControlBinding.bind(it) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only the root is returned here; the binding property makes its own binding from the view
        // through bind.
        return FragmentRgbControlBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectState(viewModel, LightControlViewState::rgb, LightControlViewState::brightness, LightControlViewState::isRgbControlAvailable) { color, brightness, isRgbControlAvailable ->
            if (isRgbControlAvailable) {
                //The view model holds color and brightness separately. Here adjust the color by the brightness setting.
                val ratio = brightness / 100.0f
                // For example, color (200, 100, 50) at brightness 50 gives ratio 0.5 and shows
                // (100, 50, 25).
                val r = (color.r * ratio).roundToInt()
                val g = (color.g * ratio).roundToInt()
                val b = (color.b * ratio).roundToInt()

                //Do not adjust the picker while the user has their finger on it.
                if (!binding.rgbColorPicker.isInteracting) {
                    binding.rgbColorPicker.setColor(r, g, b, true)
                }
                binding.rgbInputView.setColor(r, g, b)
            }
        }

        binding.rgbColorPicker.rgbPickerChangedListener = object : RGBPicker.OnChangedListener {
            override fun onRGBChanged(
                view: RGBPicker,
                r: Int,
                g: Int,
                b: Int,
                fromUser: Boolean
            ) {
                // Only changes flagged fromUser are sent to the view model, so colors the
                // collector pushes into the picker are not written back.
                if (fromUser) {
                    updateColorAndBrightness(r, g, b)
                }
            }
        }

        binding.rgbColorPicker.rgbClickListener = object : RGBPicker.OnRGBClickListener {
            override fun onRGBClicked(channel: RGBPicker.Channel) {
                // The switcher moves from the picker to the form, the tapped channel gets focus,
                // and then the done button and keyboard appear.
                binding.rgbControlViewSwitcher.showNext()
                setChannelFocused(channel)
                showDoneButton()
                showKeyboard(this@RGBFragment)
            }
        }

        binding.rgbInputView.rgbInputViewChangedListener = object : RGBInputView.OnChangedListener {
            override fun onRGBChanged(
                view: RGBInputView,
                r: Int,
                g: Int,
                b: Int,
                fromUser: Boolean
            ) {
                if (fromUser) {
                    updateColorAndBrightness(r, g, b)
                }
            }
        }

        // If the parent is not a LightControlTabHostFragment, the as? cast gives null and only the
        // switch back happens.
        binding.rgbInputView.doneListener = {
            switchToSliders()
            (parentFragment as? LightControlTabHostFragment)?.hideDoneButton()
        }

        collectState(viewModel, LightControlViewState::isRgbControlAvailable) { isRgbControlAvailable ->
            binding.notAvailableLayout.visibility = if (isRgbControlAvailable) View.GONE else View.VISIBLE
            // The overlay is clickable only while it is shown, so it takes taps meant for the
            // controls beneath it.
            binding.notAvailableLayout.isClickable = !isRgbControlAvailable
            if(isRgbControlAvailable) {
                binding.rgbControlViewSwitcher.alpha = 1f
            } else {
                binding.rgbControlViewSwitcher.alpha = 0.1f
            }
        }
    }

    private fun updateColorAndBrightness(r: Int, g: Int, b: Int) {
        // For example, (100, 50, 25) gives HSV of about (20, 0.75, 0.39), so brightness is 39.
        // Rebuilding at value 1 gives about (255, 128, 64). Rounding means a color may not come
        // back exactly as it was entered.
        val hsv = RGBColor(r, g, b).toHSV()
        val hue = hsv[0]
        val sat = hsv[1]
        //We can ignore the value for the real color. The android color picker uses "value" as the amount of brightness to apply
        val brightness = (hsv[2] * 100).roundToInt()
        val color = Color.HSVToColor(floatArrayOf(hue, sat, 1f))
        //color is stored as an integer in the format 0xAARRGGBB in 32 bits. Mask (&) a byte by shifting by the number of bits to get the correct byte and use that
        val red = color shr 16 and 0xFF
        val green = color shr 8 and 0xFF
        val blue = color shr 0 and 0xFF
        val finalColor = RGBColor(red, green, blue)

        viewModel.updateColorAndBrightness(brightness, finalColor)
    }

    override fun onPause() {
        super.onPause()
        clearFormFocus(this)
    }

    private fun setChannelFocused(channel: RGBPicker.Channel) {
        binding.rgbInputView.setChannelFocused(channel)
    }

    private fun showDoneButton() {
        (parentFragment as? LightControlTabHostFragment)?.apply {
            // The parent runs this callback later, when its done button is pressed, and
            // hideTrueImage runs at once while the form is open.
            showDoneButton {
                switchToSliders()
                showTrueImage()
            }
            hideTrueImage()
        }
    }

    private fun switchToSliders() {
        clearFormFocus(this)
        // Focus is cleared before showPrevious takes the switcher from the form back to the
        // picker.
        binding.rgbControlViewSwitcher.showPrevious()
    }
}
