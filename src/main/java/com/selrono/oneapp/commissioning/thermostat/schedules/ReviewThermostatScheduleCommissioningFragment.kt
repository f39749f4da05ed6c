/*
 * Shows a thermostat's schedule as a review step in commissioning, where both Done and Back end
 * the step. The screen hosts a ThermostatScheduleFragment in a child container and acts as its
 * Parent. Through that role it lends the child its options button and turns the child's edit
 * requests into navigation with EditThermostatScheduleSetpointArgs. The device id comes from this
 * screen's navigation arguments, while the title follows the commissioned device in the shared
 * commissioning view state.
 */
package com.selrono.oneapp.commissioning.thermostat.schedules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import com.selrono.oneapp.Success
import com.selrono.oneapp.R
import com.selrono.oneapp.commissioning.CommissioningViewState
import com.selrono.oneapp.commissioning.router.CommissioningDirection
import com.selrono.oneapp.control.thermostat.schedule.EditThermostatScheduleSetpointArgs
import com.selrono.oneapp.control.thermostat.schedule.ThermostatScheduleFragment
import com.selrono.oneapp.databinding.FragmentThermostatScheduleCommissioningBinding
import com.selrono.oneapp.devices.DeviceIdParcel
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.selrono.oneapp.domain.devices.model.name
import com.selrono.oneapp.domain.devices.thermostat.ThermostatScheduleSetpoint
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReviewThermostatScheduleCommissioningFragment : Hilt_ReviewThermostatScheduleCommissioningFragment(), ThermostatScheduleFragment.Parent {

    private val binding by viewBinding(FragmentThermostatScheduleCommissioningBinding::bind)
    private val args by navArgs<ReviewThermostatScheduleCommissioningFragmentArgs>()
    /**
     * Handed to the child schedule fragment through the Parent interface; it reads the binding, so
     * it is valid only while this fragment's view exists.
     */
    override val optionsButton: View get() = binding.optionsButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentThermostatScheduleCommissioningBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back is treated the same as Done. The callback is tied to this fragment's view lifecycle,
        // so it is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigate(CommissioningDirection.Done)
        }

        binding.toolbar.applyDefaultTopInsets()
        binding.doneButton.applyBottomButtonInsets()

        binding.doneButton.setOnClickListener { navigate(CommissioningDirection.Done) }

        // Loading and failure states leave the title as it is; only a Success result replaces it
        // with the device's name.
        commissioningViewModel.collectState(CommissioningViewState::currentCommissionedDevice) {
            if (it is Success) {
                binding.title.text = it.value.name
            }
        }

        // A container that already holds a fragment was restored after a configuration change or
        // process recreation, so adding another would stack a second schedule fragment over the
        // first.
        if (childFragmentManager.findFragmentById(R.id.scheduleFragmentContainer) == null) {
            childFragmentManager.beginTransaction().replace(
                R.id.scheduleFragmentContainer,
                ThermostatScheduleFragment.create(args.deviceId)
            ).commit()
        }
    }

    /**
     * Called by the child schedule fragment; the device id, mode and possibly null key are wrapped
     * into one argument and sent along the schedule-to-edit-setpoint action.
     */
    override fun navigateToEditSetpoint(deviceId: DeviceId, mode: ThermostatMode, key: ThermostatScheduleSetpoint.Key?) {
        // This local args shadows the fragment's navigation args property for the rest of the
        // method.
        val args = EditThermostatScheduleSetpointArgs(DeviceIdParcel(deviceId), mode, key)
        val action = ReviewThermostatScheduleCommissioningFragmentDirections.actionScheduleToEditSetpoint(args)
        findNavController().navigate(action)
    }
}
