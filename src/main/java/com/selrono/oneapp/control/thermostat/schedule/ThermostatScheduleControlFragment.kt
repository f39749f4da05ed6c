/*
 * Shows a thermostat's schedule inside the thermostat control tab host by hosting a
 * ThermostatScheduleFragment in a child container. It watches the selected device id in
 * ThermostatControlViewState and passes each id to that child fragment. As the child's Parent, it
 * lends the child the tab host's options button and opens the setpoint editor through the
 * navigation graph.
 */
package com.selrono.oneapp.control.thermostat.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.selrono.oneapp.R
import com.selrono.oneapp.control.thermostat.ThermostatControlTabHostFragment
import com.selrono.oneapp.control.thermostat.ThermostatControlTabHostFragmentDirections
import com.selrono.oneapp.control.thermostat.ThermostatControlViewState
import com.selrono.oneapp.databinding.FragmentThermostatScheduleControlBinding
import com.selrono.oneapp.devices.DeviceIdParcel
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.selrono.oneapp.domain.devices.thermostat.ThermostatScheduleSetpoint
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ThermostatScheduleControlFragment : Hilt_ThermostatScheduleControlFragment(),
    ThermostatScheduleFragment.Parent {

    /**
     * Null whenever the parent fragment is not a ThermostatControlTabHostFragment.
     */
    override val optionsButton: View? get() = (parentFragment as? ThermostatControlTabHostFragment)?.optionsButton

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentThermostatScheduleControlBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyDefaultTopInsets(view)
        // Runs for each selected device id, so switching devices re-targets the same schedule
        // screen.
        collectState(viewModel, ThermostatControlViewState::selectedDeviceId) { deviceId ->
            val fragment = childFragmentManager.findFragmentById(R.id.scheduleFragmentContainer)
            // The child is created only if the container holds none, such as on first show.
            // Afterwards, including when the fragment manager has restored it, the child is told
            // about the new device, so it is not rebuilt each time.
            if (fragment !is ThermostatScheduleFragment) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.scheduleFragmentContainer, ThermostatScheduleFragment.create(deviceId))
                    .commit()
            } else {
                fragment.updateDevice(deviceId)
            }
        }
    }

    override fun navigateToEditSetpoint(
        deviceId: DeviceId,
        mode: ThermostatMode,
        key: ThermostatScheduleSetpoint.Key?
    ) {
        // Builds the editor's arguments from the device, the mode and the setpoint key, with the
        // key passed through as given even when null.
        findNavController().navigate(
            ThermostatControlTabHostFragmentDirections.actionScheduleToEditSetpoint(
                EditThermostatScheduleSetpointArgs(DeviceIdParcel(deviceId), mode, key)
            )
        )
    }
}
