/*
 * Shows the deactivation periods for one device, lets the user pick one and saves it through
 * DeactivationPeriodViewModel, which is built for the device id from the navigation arguments. The
 * selected period and loading flag drive the progress indicator and done button, while the
 * selected period alone rebuilds the list. Tapping a row sends its period to the view model.
 * Tapping done calls confirmDeviceAwake, and the save runs only in onDeviceAwake. A successful
 * update navigates back, and an unknown error shows the default error.
 */
package com.selrono.oneapp.devices.settings.motion.deactivation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.databinding.FragmentDeactivationPeriodBinding
import com.selrono.oneapp.devices.settings.BaseDeviceSettingsFragment
import com.selrono.oneapp.extensions.addDeviceSettingsItemDecoration
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.exhaustive
import com.selrono.oneapp.extensions.setLoading
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DeactivationPeriodFragment : Hilt_DeactivationPeriodFragment() {
    private val binding by viewBinding(FragmentDeactivationPeriodBinding::bind)

    internal val args: DeactivationPeriodFragmentArgs by navArgs()

    @Inject
    lateinit var factory: DeactivationPeriodViewModel.Factory

    private val viewModel: DeactivationPeriodViewModel by viewModel {
        // Runs lazily on first access, after injection has set factory, so the view model is
        // created for the device id passed in the navigation arguments.
        factory.create(args.deviceId.id)
    }

    /**
     * The binding inflated here is not kept; the binding property gets its own binding from this
     * root view through bind.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FragmentDeactivationPeriodBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.applyDefaultTopInsets()
        binding.doneButton.applyBottomButtonInsets()

        // Row taps go to selectPeriod, and the state change that follows rebuilds the list below.
        val adapter = DeactivationPeriodAdapter(::selectPeriod)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addDeviceSettingsItemDecoration()

        viewModel.collectState(
                DeactivationPeriodViewState::selectedPeriod,
                DeactivationPeriodViewState::loading
        ) { period, loading ->
            binding.progressIndicator.setLoading(loading)

            // Only enable the button if not loading, and when there's a selection
            binding.doneButton.isEnabled = !loading && period != null
        }

        // Separate state collection for the data set, which only depends on the selected period
        viewModel.collectState(DeactivationPeriodViewState::selectedPeriod) { selectedPeriod ->
            // Create selection models from the available periods, mapping on isSelected
            val periods = DeactivationPeriodViewModel.periods.map {
                // An item is marked selected only when it equals the selected period, so with a
                // null selection no item is selected.
                DeactivationPeriodSelection.Item(it, it == selectedPeriod)
            }
            // The header is always the first entry, so period items start at adapter position one.
            adapter.updateData(listOf(DeactivationPeriodSelection.Header) + periods)
        }

        viewModel.collectMessages { message ->
            when (message) {
                DeactivationPeriodMessage.SuccessfulUpdate -> goBack()
                DeactivationPeriodMessage.UnknownError -> showDefaultError()
            }.exhaustive
        }

        setupListeners()
    }

    private fun setupListeners() {
        binding.backButton.setOnClickListener { goBack() }

        binding.doneButton.setOnClickListener {
            confirmDeviceAwake()
        }
    }

    /**
     * The code and arguments are ignored, so any awake confirmation saves whichever period is
     * currently selected.
     */
    override fun onDeviceAwake(code: Int, arguments: Bundle) {
        viewModel.savePeriod()
    }

    internal fun selectPeriod(item: DeactivationPeriodSelection.Item) {
        viewModel.selectPeriod(item.period)
    }

    private fun goBack() {
        findNavController().navigateUp()
    }
}
