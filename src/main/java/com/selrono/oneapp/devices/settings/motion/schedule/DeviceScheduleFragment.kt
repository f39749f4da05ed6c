/*
 * Shows a device's motion sensor schedule as a list of time slots and opens the edit screen for a
 * tapped slot. The view model is created lazily from the injected factory with the device id from
 * the navigation arguments, and it is registered as a saved state provider. The list is then
 * driven by the items in the view state, each update being handed to the adapter.
 */
package com.selrono.oneapp.devices.settings.motion.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.databinding.FragmentDeviceScheduleBinding
import com.selrono.oneapp.domain.devices.model.MotionSensorScheduleTimeSlot
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.applyDivider
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DeviceScheduleFragment : Hilt_DeviceScheduleFragment() {

    private val args: DeviceScheduleFragmentArgs by navArgs()

    private val binding by viewBinding(FragmentDeviceScheduleBinding::bind)

    @Inject
    lateinit var factory: DeviceScheduleViewModel.Factory
    private val viewModel: DeviceScheduleViewModel by ViewModelLazy(
        DeviceScheduleViewModel::class,
        { viewModelStore },
        {
            FactoryWrapper {
                // The view model registers itself as the saved state provider under its class name
                val name = DeviceScheduleViewModel::class.java.name
                // Consumes and discards any restored bundle under this key; the model is built
                // only from the device id.
                savedStateRegistry.consumeRestoredStateForKey(name)
                val model = factory.create(args.deviceId.id)
                // From here on, the registry asks the model for its state whenever the fragment
                // saves, and a second registration under the same key would throw.
                savedStateRegistry.registerSavedStateProvider(name, model)
                model
            }
        }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated without attaching; the binding delegate above binds to this root
        // later.
        return FragmentDeviceScheduleBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.applyDefaultTopInsets()

        val adapter = DeviceScheduleAdapter {
            onItemClicked(it)
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.applyDivider()

        // Each new items value selected from the view state replaces the adapter's data.
        collectState(viewModel, DeviceScheduleViewState::items) {
            adapter.updateData(it)
        }

        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    /**
     * The edit destination receives both the current device id and the tapped slot.
     */
    private fun onItemClicked(timeslot: MotionSensorScheduleTimeSlot) {
        findNavController().safeNavigate(
            DeviceScheduleFragmentDirections.actionDeviceScheduleToEdit(args.deviceId, timeslot)
        )
    }
}
