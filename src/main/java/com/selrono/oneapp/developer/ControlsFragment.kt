/*
 * Inflates the controls layout and, once the view exists, pads the toolbar and scroll view for
 * system insets and wires a back button. setupTimePicker then seeds the time picker and the two
 * temperature pickers with starting values, and logs each value their listeners report.
 */
package com.selrono.oneapp.developer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.selrono.oneapp.BaseFragment
import com.selrono.oneapp.databinding.FragmentControlsBinding
import com.selrono.oneapp.domain.devices.model.Temperature
import com.selrono.oneapp.extensions.applyDefaultBottomInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.format
import com.selrono.oneapp.extensions.viewBinding
import java.time.LocalTime
import timber.log.Timber

/**
 * A developer screen for trying out controls such as the time picker
 * and the heat and cool temperature pickers.
 */
class ControlsFragment : BaseFragment() {
    override val requireUserAuth = false
    private val binding by viewBinding(FragmentControlsBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentControlsBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.applyDefaultTopInsets()
        binding.scrollView.applyDefaultBottomInsets()

        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        // Runs last, after super.onViewCreated, so the pickers are set up on the already bound
        // view.
        setupTimePicker()
    }

    private fun setupTimePicker() {
        binding.timePicker.setTime(LocalTime.of(11, 59))
        binding.timePicker.setListener {
            // format needs a Context, taken from requireContext, which throws if the fragment is
            // no longer attached when the listener fires.
            Timber.d("Selected time is ${it.format(requireContext())}")
        }
        // The noon and midnight buttons move the picker to 12:00 and 00:00, away from the 11:59
        // start value.
        binding.noonButton.setOnClickListener {
            binding.timePicker.setTime(LocalTime.of(12, 0))
        }
        binding.midnightButton.setOnClickListener {
            binding.timePicker.setTime(LocalTime.of(0, 0))
        }

        // The heat picker starts in Celsius and the cool picker in Fahrenheit, so both units are
        // on screen at once.
        binding.heatPicker.value = Temperature.Celsius(25)
        binding.coolPicker.value = Temperature.Fahrenheit(75)

        binding.heatPicker.setValueChangeListener {
            Timber.d("Heat picker temperature changed $it")
        }
        binding.coolPicker.setValueChangeListener {
            Timber.d("Cool picker temperature changed $it")
        }
    }
}
