/*
 * Lets the user pick a timeout period for one device and save it. A view model, created from the
 * device id in the navigation arguments, holds the selected period and a loading flag. Two state
 * collectors render that state into the list and the done button. Tapping a row sends the period
 * to the view model, but tapping done only asks for the device to be confirmed awake, and the save
 * starts in onDeviceAwake. A successful update navigates back, and an unknown error shows the
 * default error.
 */
package com.selrono.oneapp.devices.settings.motion.timeout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.databinding.FragmentTimeoutPeriodBinding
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
class TimeoutPeriodFragment : Hilt_TimeoutPeriodFragment() {
    @Inject
    lateinit var factory: TimeoutPeriodViewModel.Factory

    private val args: TimeoutPeriodFragmentArgs by navArgs()
    /**
     * The view model is created lazily through the injected factory on first access, which happens
     * in onViewCreated once injection and the arguments are available.
     */
    private val viewModel: TimeoutPeriodViewModel by viewModel {
        factory.create(args.deviceId.id)
    }

    private val binding by viewBinding(FragmentTimeoutPeriodBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentTimeoutPeriodBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyDefaultTopInsets(view)
        binding.doneButton.applyBottomButtonInsets()

        val adapter = TimeoutPeriodAdapter(this::selectPeriod)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addDeviceSettingsItemDecoration()

        collectState(
            viewModel, TimeoutPeriodViewState::selectedPeriod, TimeoutPeriodViewState::loading
        ) { period, loading ->
            binding.progressIndicator.setLoading(loading)
            // Done stays disabled while loading and until a period is selected; for example,
            // loading false with period null leaves it disabled.
            binding.doneButton.isEnabled = !loading && period != null
        }

        collectState(viewModel, TimeoutPeriodViewState::selectedPeriod) { period ->
            // Header first, then every available period with the selected one marked
            adapter.updateData(
                listOf(TimeoutPeriodSelection.Header) + TimeoutPeriodViewModel.periods.map {
                    // Only the rows equal to the selected period are marked, so when period is
                    // null no row is marked.
                    TimeoutPeriodSelection.Item(it, it == period)
                }
            )
        }

        collectMessages(viewModel) { message ->
            when (message) {
                TimeoutPeriodMessage.UnknownError -> showDefaultError()
                TimeoutPeriodMessage.SuccessfulUpdate -> goBack()
            }.exhaustive
        }

        setupListeners()
    }

    private fun setupListeners() = with(binding) {
        backButton.setOnClickListener { goBack() }

        // The period is saved only once the device is confirmed awake, see onDeviceAwake.
        doneButton.setOnClickListener { confirmDeviceAwake() }
    }

    /**
     * Both code and arguments are ignored, so any awake confirmation saves whatever period is
     * currently selected.
     */
    override fun onDeviceAwake(code: Int, arguments: Bundle) {
        viewModel.savePeriod()
    }

    private fun selectPeriod(selection: TimeoutPeriodSelection.Item) {
        viewModel.selectPeriod(selection.period)
    }

    private fun goBack() {
        findNavController().navigateUp()
    }
}
