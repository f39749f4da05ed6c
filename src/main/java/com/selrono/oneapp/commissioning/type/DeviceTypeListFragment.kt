/*
 * Lists the device classifications a user can pick when adding a device and decides where a tap
 * leads. Once the view model reports both the Wi-Fi and hub permission flags as Success, the list
 * is rebuilt from the Wi-Fi flag alone, with experimental classifications removed. Taps come back
 * through deviceTypeClicked, which reads the view model's current state to choose between an error
 * screen, an informational dialog and the add-device flow for that classification.
 */
package com.selrono.oneapp.commissioning.type

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.navigation.fragment.findNavController
import com.selrono.oneapp.NavGraphDirections
import com.selrono.oneapp.R
import com.selrono.oneapp.Success
import com.selrono.oneapp.data.extensions.isExperimental
import com.selrono.oneapp.databinding.FragmentDeviceTypeListBinding
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.elements.OneActionDialog
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.doOnApplyWindowInsets
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import com.selrono.oneapp.value
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider

@AndroidEntryPoint
class DeviceTypeListFragment : Hilt_DeviceTypeListFragment() {

    @Inject lateinit var provider: Provider<DeviceTypeListViewModel>

    private val binding by viewBinding(FragmentDeviceTypeListBinding::bind)
    /**
     * The delegate builds the view model through the injected provider, so provider must already
     * be injected by the time viewModel is first read.
     */
    private val viewModel: DeviceTypeListViewModel by viewModel { provider.get() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root; the
        // binding delegate above then binds to that same root view.
        return FragmentDeviceTypeListBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.applyDefaultTopInsets()

        // The top padding is set to the captured padding plus the system window top inset, rather
        // than added to the current padding.
        binding.recyclerView.doOnApplyWindowInsets { v, insets, padding ->
            v.updatePadding(top = padding.top + insets.systemWindowInsetTop)
        }

        binding.backButton.applyBottomButtonInsets()
        binding.backButton.setOnClickListener { findNavController().navigateUp() }

        val adapter = DeviceTypeListAdapter(::deviceTypeClicked)
        binding.recyclerView.adapter = adapter

        // Nothing is shown until both flags are Success; allowHub only gates the update, while the
        // list content depends solely on allowWifi.
        viewModel.collectState(DeviceTypeListViewState::allowWifiDevices, DeviceTypeListViewState::allowHubDevices) { allowWifi, allowHub ->
            if (allowWifi is Success && allowHub is Success) {
                adapter.updateData(buildTypeList(allowWifi.value))
            }
        }
    }

    private fun buildTypeList(allowWifiDevices: Boolean): List<DeviceTypeListItem> {
        // With Wi-Fi allowed this yields twelve classification rows; without it, one header row
        // followed by Light and LightStrip, before the experimental filter below.
        val types = when {
            // Wi-Fi is enabled. Show all devices.
            allowWifiDevices -> listOf(
                DeviceTypeListItem.Classification(DeviceClassification.Light),
                DeviceTypeListItem.Classification(DeviceClassification.LightStrip),
                DeviceTypeListItem.Classification(DeviceClassification.Plug),
                DeviceTypeListItem.Classification(DeviceClassification.Thermostat),
                DeviceTypeListItem.Classification(DeviceClassification.ThermostatSensor),
                DeviceTypeListItem.Classification(DeviceClassification.Camera),
                DeviceTypeListItem.Classification(DeviceClassification.Switch),
                DeviceTypeListItem.Classification(DeviceClassification.WirelessSwitch),
                DeviceTypeListItem.Classification(DeviceClassification.FanSpeedSwitch),
                DeviceTypeListItem.Classification(DeviceClassification.Remote),
                DeviceTypeListItem.Classification(DeviceClassification.MotionSensor),
                DeviceTypeListItem.Classification(DeviceClassification.CReach),
            )

            // Wi-Fi is disabled. Only show a restricted set of devices.
            else -> listOf(
                DeviceTypeListItem.Header(R.string.restricted_device_type_header),

                DeviceTypeListItem.Classification(DeviceClassification.Light),
                DeviceTypeListItem.Classification(DeviceClassification.LightStrip),
            )
        }

        // Header rows pass because the safe cast gives null and null != true; a classification row
        // is dropped only when isExperimental returns true.
        return types.filter {
            (it as? DeviceTypeListItem.Classification)?.classification?.isExperimental() != true
        }
    }

    /**
     * Both state checks compare value with false, so when a flag's value is anything other than
     * false the tap falls through to the next branch rather than blocking.
     */
    private fun deviceTypeClicked(classification: DeviceClassification) {
        // Show an error screen if hub devices are not allowed and the device is a sol or a colour reach
        if (((classification == DeviceClassification.Sol || classification == DeviceClassification.CReach) && viewModel.currentState.allowHubDevices.value == false)) {
            findNavController().safeNavigate(DeviceTypeListFragmentDirections.actionDeviceTypeListToDeviceTypeError())

            // Show a dialog if the device is a sensor and no thermostat is present
        } else if (classification == DeviceClassification.ThermostatSensor && viewModel.currentState.hasThermostat.value == false) {
            // The dialog only informs the user; this branch does not navigate, so the user stays
            // on the list.
            OneActionDialog(requireContext()).apply {
                setTitle(R.string.no_thermostat_available_header)
                setBody(R.string.no_thermostat_available_body)
                setPositive(R.string.okay)
            }.show()

        } else {
            // Every other tap, including ThermostatSensor once a thermostat exists, passes the
            // chosen classification into the add-device flow.
            findNavController().safeNavigate(
                NavGraphDirections.actionToAddSpecificDeviceType(classification)
            )
        }
    }
}
