/*
 * Lists a camera's detection schedules and opens the edit screen to add or change one. The view
 * model is created through an injected factory from the navigation args' device id, and its saved
 * state is registered with this fragment's saved-state registry. Two state streams drive the
 * screen: the schedule list fills the adapter and switches between empty text and list, while the
 * restriction flag enables or disables the add button.
 */
package com.selrono.oneapp.devices.settings.camera.detection.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.databinding.FragmentCameraDetectionScheduleBinding
import com.selrono.oneapp.domain.devices.camera.CameraDetectionSchedule
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.applyDefaultBottomInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.applyDivider
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CameraDetectionScheduleFragment : Hilt_CameraDetectionScheduleFragment() {

    private val args : CameraDetectionScheduleFragmentArgs by navArgs()
    private val binding by viewBinding(FragmentCameraDetectionScheduleBinding::bind)

    @Inject lateinit var factory: CameraDetectionScheduleViewModel.Factory
    /**
     * Scoped to this fragment's viewModelStore, so the factory lambda runs only when the store
     * holds no instance yet; it needs the injected factory to be set by then.
     */
    private val viewModel: CameraDetectionScheduleViewModel by ViewModelLazy(
        CameraDetectionScheduleViewModel::class,
        { viewModelStore },
        {
            FactoryWrapper {
                // The view model keeps its own saved state, registered under its class name
                val name = CameraDetectionScheduleViewModel::class.java.name
                savedStateRegistry.consumeRestoredStateForKey(name)
                val model = factory.create(args.deviceId.id)
                // Registering makes the registry ask the model for its state whenever the fragment
                // saves state; the key must not already be registered in this registry.
                savedStateRegistry.registerSavedStateProvider(name, model)
                model
            }
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentCameraDetectionScheduleBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.applyDefaultTopInsets()
        binding.recyclerView.applyDefaultBottomInsets()
        binding.recyclerView.applyDivider()

        val adapter = CameraDetectionScheduleAdapter(::onItemClick)
        binding.recyclerView.adapter = adapter

        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.addScheduleButton.setOnClickListener {
            // A null schedule id asks the edit screen to create a new schedule.
            findNavController().safeNavigate(CameraDetectionScheduleFragmentDirections.actionDetectionScheduleToEdit(args.deviceId, null))
        }

        collectState(viewModel, CameraDetectionScheduleViewState::schedule) { schedules ->
            adapter.updateData(schedules)
            // Exactly one of the empty text and the list is visible, so an empty list never shows
            // a blank screen.
            binding.emptyTextView.isVisible = schedules.isEmpty()
            binding.recyclerView.isVisible = schedules.isNotEmpty()
        }

        collectState(viewModel, CameraDetectionScheduleViewState::detectionScheduleRestricted) { restricted ->
            binding.addScheduleButton.isEnabled = !restricted
        }
    }

    private fun onItemClick(item: CameraDetectionSchedule) {
        // Passing the tapped item's id opens that existing schedule for editing.
        findNavController().safeNavigate(CameraDetectionScheduleFragmentDirections.actionDetectionScheduleToEdit(args.deviceId, CameraDetectionScheduleIdParcel(item.scheduleId)))
    }
}
