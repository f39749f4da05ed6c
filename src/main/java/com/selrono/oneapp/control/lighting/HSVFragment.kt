/*
 * Shows an HSV color picker tied to the view model. Incoming RGB state is converted to HSV and
 * pushed into the picker unless the user is touching it. User changes go back as RGB colors, and
 * the end of a gesture is reported separately. An availability flag dims the picker and lays a
 * clickable overlay over it when RGB control is off.
 */
package com.selrono.oneapp.control.lighting

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.selrono.oneapp.databinding.FragmentHsvControlBinding
import com.selrono.oneapp.domain.colors.model.RGBColor
import com.selrono.oneapp.control.lighting.viewmodel.LightControlViewState
import com.selrono.oneapp.elements.OnInteractionListener
import com.selrono.oneapp.elements.lighting.HSVColorPicker
import com.selrono.oneapp.extensions.viewBinding

import dagger.hilt.android.AndroidEntryPoint

import timber.log.Timber

@AndroidEntryPoint
class HSVFragment : Hilt_HSVFragment() {
    private val binding by viewBinding(FragmentHsvControlBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FragmentHsvControlBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new rgb state is turned into HSV for the picker; for example, pure red 255,0,0
        // becomes h=0, s=1, v=1.
        viewModel.collectState(LightControlViewState::rgb) {
            // don't accidentally interrupt a user interaction with an incoming update
            if (!binding.hsvColorPicker.isInteracting) {
                // convert rgb to something the hsv color-picker can process
                val hsv = it.toHSV()
                val h = hsv[0]
                val s = hsv[1]
                val v = hsv[2]
                Timber.d("Updated rgb=$it converted to hsv h=$h s=$s v=$v")
                binding.hsvColorPicker.setColor(h, s, v)
            }
        }
        viewModel.collectState(LightControlViewState::isRgbControlAvailable) { available ->
            // disable hsv color picker if necessary and show overlay with message
            binding.notAvailableLayout.isVisible = !available
            // A clickable overlay takes the touches, so the dimmed picker beneath it can't be
            // operated.
            binding.notAvailableLayout.isClickable = !available
            if (available) {
                binding.hsvColorPicker.alpha = 1.0f
            } else binding.hsvColorPicker.alpha = 0.1f
        }
        binding.hsvColorPicker.colorPickerChangedListener = object : HSVColorPicker.OnChangedListener {
            override fun onColorChanged(view: HSVColorPicker, h: Float, s: Float, v: Float, fromUser: Boolean) {
                // ignore updates not from user interaction
                if (fromUser) {
                    // Value is forced to 1.0, so only hue and saturation reach the light; for
                    // example, h=120 and s=1 send 0,255,0 whatever brightness the picker shows.
                    val color = Color.HSVToColor(floatArrayOf(h, s, 1.0f))
                    viewModel.updateColor(
                            RGBColor(
                                    Color.red(color),
                                    Color.green(color),
                                    Color.blue(color)
                            )
                    )
                }
            }
        }
        binding.hsvColorPicker.interactionListener = object : OnInteractionListener {
            override fun onInteractionEnd() {
                // Reported apart from updateColor, so the view model learns that a drag has
                // finished after the run of per-move color updates.
                viewModel.colorInteracted()
            }
        }
    }
}
