/*
 * Developer screen that links a toggle, an integer slider and an HSV color picker to one view
 * model in both directions. User input goes to the view model's setters, and selected fields of
 * its state are collected back into the widgets. The slider and picker are not overwritten while
 * the user is dragging them. Each control also has a button that calls a matching remote-state
 * method. The view model is built by a factory that registers it with the fragment's saved-state
 * registry.
 */
package com.selrono.oneapp.developer.valuerestorer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.blue
import androidx.core.graphics.green
import androidx.core.graphics.red
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.findNavController
import com.selrono.oneapp.BaseFragment
import com.selrono.oneapp.R
import com.selrono.oneapp.control.lighting.toHSV
import com.selrono.oneapp.databinding.FragmentValueRestorerExampleBinding
import com.selrono.oneapp.domain.colors.model.RGBColor
import com.selrono.oneapp.elements.addListener
import com.selrono.oneapp.elements.isInteracting
import com.selrono.oneapp.elements.lighting.HSVColorPicker
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.applyDefaultTopAndBottomInsets
import com.selrono.oneapp.extensions.applyIntegerLabelFormatter
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import kotlin.math.roundToInt

@AndroidEntryPoint
class ValueRestorerExampleFragment : Hilt_ValueRestorerExampleFragment() {

    @Inject
    lateinit var provider: Provider<ValueRestorerExampleViewModel>

    override val requireUserAuth = false

    private val binding by viewBinding(FragmentValueRestorerExampleBinding::bind)

    private val viewModel: ValueRestorerExampleViewModel by ViewModelLazy(
        ValueRestorerExampleViewModel::class,
        { viewModelStore },
        {
            // The factory runs only when the view model store has no instance yet. This matters
            // because the registry throws if the same key is registered twice.
            FactoryWrapper {
                // The view model saves its state under its class name; previously restored state is consumed and dropped
                val key = ValueRestorerExampleViewModel::class.java.name
                savedStateRegistry.consumeRestoredStateForKey(key)
                // Registering requires the view model to be a saved-state provider, so its own
                // bundle is written whenever this fragment saves state.
                provider.get().also { savedStateRegistry.registerSavedStateProvider(key, it) }
            }
        }
    )

    /**
     * Inflating here only returns the root view. The binding delegate binds that view later, so it
     * is usable from onViewCreated on.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentValueRestorerExampleBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        applyDefaultTopAndBottomInsets(view)

        // Toggle
        collectState(viewModel, ValueRestorerExampleViewState::toggle) { on ->
            binding.toggle.isChecked = on
            // The label follows the collected state rather than the click, so both stay in sync
            // with the view model.
            binding.toggle.setText(if (on) R.string.on else R.string.off)
        }

        binding.toggle.setOnClickListener {
            // By the time the click listener runs, the switch has already flipped, so the new
            // checked value is sent.
            viewModel.setToggleState(binding.toggle.isChecked)
        }

        binding.toggleRemoteState.setOnClickListener {
            viewModel.setRemoteToggleState()
        }

        // Slider
        binding.slider.applyIntegerLabelFormatter()
        // The slider reports floats, which are rounded before they are sent, so 42.6 becomes 43.
        binding.slider.addListener { value ->
            viewModel.setBrightness(value.roundToInt())
        }

        binding.deviceRemoteState.setOnClickListener {
            viewModel.setRemoteBrightness()
        }

        collectState(viewModel, ValueRestorerExampleViewState::brightness) { brightness ->
            if (!binding.slider.isInteracting) {
                binding.slider.value = brightness.toFloat()
            }
        }

        // RGB
        binding.hsvColorPicker.colorPickerChangedListener = object : HSVColorPicker.OnChangedListener {
            override fun onColorChanged(
                view: HSVColorPicker,
                hue: Float,
                saturation: Float,
                brightness: Float,
                fromUser: Boolean
            ) {
                // Only set color if the user actually changed the value
                if (!fromUser) return

                // ALWAYS set max brightness
                val rgb = android.graphics.Color.HSVToColor(floatArrayOf(hue, saturation, 1f))
                viewModel.setColor(RGBColor(rgb.red, rgb.green, rgb.blue))
            }
        }

        binding.colorRemoteState.setOnClickListener {
            viewModel.setRemoteColor()
        }

        collectState(viewModel, ValueRestorerExampleViewState::rgb) { rgb ->
            // Update local rgb only if the user is not interacting with the Color Picker element
            if (!binding.hsvColorPicker.isInteracting) {
                // The collected RGB is converted back to hue, saturation and value so the picker
                // can show it.
                val hsvArray = rgb.toHSV()
                binding.hsvColorPicker.setColor(hsvArray[0], hsvArray[1], hsvArray[2]) // hue, saturation, value
            }
        }
    }

}
