/*
 * Runs the schedule-save step for a commissioned thermostat and shows how it went. On each view
 * creation it starts a save through a ViewModel shared across the commissioning graph, then
 * watches that save's state. A view flipper switches between progress, failure and success pages,
 * and the bottom button changes to match. A retry button starts the same save again.
 */
package com.selrono.oneapp.commissioning.thermostat.schedules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.Fail
import com.selrono.oneapp.Loading
import com.selrono.oneapp.R
import com.selrono.oneapp.Success
import com.selrono.oneapp.commissioning.complete.CommissioningCompleteFragmentDirections
import com.selrono.oneapp.commissioning.router.CommissioningDirection
import com.selrono.oneapp.databinding.FragmentSaveThermostatSchedulesBinding
import com.selrono.oneapp.devices.TemperatureUtils
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.updateDisplayedChild
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.navGraphViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SaveThermostatSchedulesFragment : Hilt_SaveThermostatSchedulesFragment() {
    @Inject
    lateinit var scheduleViewModelFactory: ThermostatScheduleCommissioningViewModel.Factory

    private val binding by viewBinding(FragmentSaveThermostatSchedulesBinding::bind)

    private val args: SaveThermostatSchedulesFragmentArgs by navArgs()
    /**
     * Scoped to commissioning_graph, so every screen in that graph gets the same instance. The
     * factory is called lazily with the device id from the navigation args on first access.
     */
    private val scheduleViewModel by navGraphViewModel<ThermostatScheduleCommissioningViewModel>(R.id.commissioning_graph) {
        scheduleViewModelFactory.create(args.deviceId.id)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentSaveThermostatSchedulesBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.applyDefaultTopInsets()

        // Back leaves the flow for home rather than returning to earlier commissioning screens;
        // the callback lives only while this fragment's view does.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().safeNavigate(CommissioningCompleteFragmentDirections.actionCompleteToHome())
        }

        binding.nextButton.applyBottomButtonInsets()

        // Read once per view creation, so the first save and every retry use the same units.
        val units = TemperatureUtils.getDefaultTemperatureUnits()

        binding.tryAgain.setOnClickListener {
            scheduleViewModel.saveSchedule(units)
        }

        // The three checks are separate, so a state that is none of Loading, Fail or Success
        // leaves the screen unchanged.
        collectState(
            scheduleViewModel,
            ThermostatScheduleCommissioningViewState::savedSchedule
        ) { state ->
            if (state is Loading) showProgress()
            if (state is Fail) showFailed()
            if (state is Success) showSuccess()
        }

        // Runs after collection is set up, and runs again whenever the view is recreated.
        scheduleViewModel.saveSchedule(units)
    }

    private fun showProgress() {
        binding.flipper.updateDisplayedChild(PROGRESS_INDEX)
        // isInvisible keeps the button's layout space, so the screen does not shift when it
        // reappears.
        binding.nextButton.isInvisible = true
    }

    private fun showFailed() {
        binding.flipper.updateDisplayedChild(FAILED_INDEX)
        binding.nextButton.isVisible = true
        binding.nextButton.setText(R.string.cancel)
        // The listener is replaced on every state change, so a tap always acts on the latest
        // state.
        binding.nextButton.setOnClickListener {
            navigate(CommissioningDirection.Cancel)
        }
    }

    private fun showSuccess() {
        binding.flipper.updateDisplayedChild(SUCCESS_INDEX)
        binding.nextButton.isVisible = true
        binding.nextButton.setText(R.string.next)
        binding.nextButton.setOnClickListener {
            navigate()
        }
    }

    companion object {
        /**
         * These must match the order of the flipper's child views in the layout.
         */
        private const val PROGRESS_INDEX = 0
        private const val FAILED_INDEX = 1
        private const val SUCCESS_INDEX = 2
    }
}
