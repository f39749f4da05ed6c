/*
 * Lets the user pick a light ring indicator mode for one device and confirm it. The view model is
 * built from the navigation arguments (device id and motion-sensor flag). The fragment draws the
 * view model's selections and loading state into a list and passes item taps and the done press
 * back to it. A successful-update message navigates up, and an unknown error shows the default
 * error.
 */
package com.selrono.oneapp.devices.settings.lightringindicator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.databinding.FragmentLightRingIndicatorBinding
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.applyDivider
import com.selrono.oneapp.extensions.exhaustive
import com.selrono.oneapp.extensions.setLoading
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LightRingIndicatorFragment : Hilt_LightRingIndicatorFragment() {
    @Inject
    lateinit var factory: LightRingIndicatorViewModel.Factory

    private val args by navArgs<LightRingIndicatorFragmentArgs>()
    private val binding by viewBinding(FragmentLightRingIndicatorBinding::bind)

    /**
     * Created lazily on first access, which happens in onViewCreated, so the injected factory and
     * the navigation args are already available by then.
     */
    private val viewModel: LightRingIndicatorViewModel by viewModel {
        factory.create(args.deviceId.id, args.hasMotionSensor)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentLightRingIndicatorBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyDefaultTopInsets()
        binding.doneButton.applyBottomButtonInsets()

        val adapter = LightRingIndicatorAdapter { selectIndicatorStatus(it) }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.applyDivider()
        // The description appears only when the device has a motion sensor.
        binding.description.visibility = if (args.hasMotionSensor) View.VISIBLE else View.GONE

        viewModel.collectState(
            LightRingIndicatorViewState::selections,
            LightRingIndicatorViewState::loading,
        ) { selections, loading ->
            binding.progressIndicator.setLoading(loading)
            // Done is enabled only when at least one item is selected and nothing is loading; for
            // example, a selected item during loading still leaves it disabled.
            binding.doneButton.isEnabled = selections.any { it.selected } && !loading
            adapter.updateData(selections)
        }

        viewModel.collectMessages {
            when (it) {
                LightRingIndicatorMessage.SuccessfulUpdate -> goBack()
                LightRingIndicatorMessage.UnknownError -> showDefaultError()
            }.exhaustive
        }

        setupListeners()
    }

    private fun setupListeners() {
        // Back navigates up without telling the view model anything; only the done button reaches
        // onDoneClicked.
        binding.backButton.setOnClickListener { goBack() }
        binding.doneButton.setOnClickListener {
            viewModel.onDoneClicked()
        }
    }

    /**
     * Passes on only the item's mode; the updated selections return through collectState and
     * redraw the list.
     */
    fun selectIndicatorStatus(item: IndicatorSelection) {
        viewModel.selectStatus(item.mode)
    }

    private fun goBack(){
        findNavController().navigateUp()
    }
}
