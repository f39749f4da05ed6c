/*
 * Shows a device's motion-detection settings as a list and routes taps on them to sub-screens. The
 * device id from the navigation arguments is used to build the view model. The view model's
 * settings state feeds the adapter, and its messages become error prompts. Each clicked item
 * chooses a navigation direction that carries the same device id onward.
 */
package com.selrono.oneapp.devices.settings.motion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.selrono.oneapp.databinding.FragmentMotionDetectionBinding
import com.selrono.oneapp.devices.settings.motion.items.MotionDetectionSettings
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.addDeviceSettingsItemDecoration
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.exhaustive
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.viewBinding

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class MotionDetectionFragment : Hilt_MotionDetectionFragment() {
    /**
     * Parsed from the fragment's arguments bundle on first access, so it is only read after the
     * fragment has received its arguments.
     */
    private val args: MotionDetectionFragmentArgs by navArgs()

    /**
     * Binds to the view returned by onCreateView, so it is only valid between onViewCreated and
     * view destruction.
     */
    private val binding by viewBinding(FragmentMotionDetectionBinding::bind)

    @Inject lateinit var factory: MotionDetectionViewModel.Factory

    /**
     * Created lazily on first access through the injected factory, keyed by the device id. The new
     * instance is registered with the saved-state registry under its class name, so its state is
     * written whenever the fragment saves state.
     */
    private val viewModel by viewModels<MotionDetectionViewModel> {
        FactoryWrapper {
            val key = MotionDetectionViewModel::class.java.name
            savedStateRegistry.consumeRestoredStateForKey(key)

            factory.create(args.deviceId.id).also { viewModel ->
                savedStateRegistry.registerSavedStateProvider(key, viewModel)
            }
        }
    }

    /**
     * Inflates only to return the root. The binding delegate above later binds to this same view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentMotionDetectionBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.applyDefaultTopInsets()
        val adapter = MotionDetectionAdapter(::onItemClicked)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addDeviceSettingsItemDecoration()

        // Turns off item animations so that each settings update redraws rows in place.
        binding.recyclerView.itemAnimator = null

        // Re-runs on every emitted settings value and replaces the adapter's data wholesale.
        viewModel.collectState(MotionDetectionViewState::settings) { settings ->
            adapter.updateData(settings)
        }

        viewModel.collectMessages { message ->
            when (message) {
                MotionDetectionMessage.UnknownError -> showDefaultError()
            }.exhaustive
        }

        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun onItemClicked(item: MotionDetectionSettings) {
        // Timeout and deactivation items go through navigateConfirmAwake, while schedule editing
        // navigates directly with safeNavigate. Every branch passes the current device id along.
        when (item) {
            is MotionDetectionSettings.TimeoutPeriodItem -> navigateConfirmAwake(
                MotionDetectionFragmentDirections.actionMotionDetectionToTimeoutPeriod(args.deviceId)
            )
            is MotionDetectionSettings.DeactivationPeriodItem -> navigateConfirmAwake(
                MotionDetectionFragmentDirections.actionMotionDetectionToDeactivationPeriod(args.deviceId)
            )
            is MotionDetectionSettings.EditScheduleItem -> findNavController().safeNavigate(
                MotionDetectionFragmentDirections.actionMotionDetectionToDeviceSchedule(args.deviceId)
            )
        }
    }
}
