/*
 * Shows a thermostat's wireless sensors as a swipeable card pager, with a view flipper switching
 * between loading, empty and populated views. The view model is built from the thermostat id in
 * the navigation arguments and holds the sensor list as an async value plus a flag for the sensor
 * limit. The fragment draws the list already in state at once, then redraws each time the sensors
 * value is emitted. Delete taps on a card go back to the view model, while the add controls either
 * show a limit dialog or open the add-device flow for thermostat sensors.
 */
package com.selrono.oneapp.devices.settings.thermostat.sensors.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.Fail
import com.selrono.oneapp.Loading
import com.selrono.oneapp.NavGraphDirections
import com.selrono.oneapp.R
import com.selrono.oneapp.Success
import com.selrono.oneapp.commissioning.router.ThermostatSensorRouterArgs
import com.selrono.oneapp.databinding.FragmentThermostatSensorSettingsPagerBinding
import com.selrono.oneapp.devices.carouselAnimationRes
import com.selrono.oneapp.devices.carouselImageRes
import com.selrono.oneapp.devices.shortNameRes
import com.selrono.oneapp.devices.pager.DeviceCardAdapter
import com.selrono.oneapp.devices.pager.DeviceCardItem
import com.selrono.oneapp.devices.pager.DeviceCardTransformer
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.model.name
import com.selrono.oneapp.elements.ImageResource
import com.selrono.oneapp.elements.OneActionDialog
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.updateDisplayedChild
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import com.selrono.oneapp.value
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ThermostatSensorSettingsPagerFragment : Hilt_ThermostatSensorSettingsPagerFragment() {

    @Inject
    lateinit var factory: ThermostatSensorSettingsPagerViewModel.Factory
    /**
     * Lazily creates the view model from the thermostat's id in the navigation arguments; it is
     * first read in onViewCreated, after Hilt has injected factory.
     */
    private val viewModel by viewModel { factory.create(args.deviceId.id) }

    private val args by navArgs<ThermostatSensorSettingsPagerFragmentArgs>()
    private val binding by viewBinding { FragmentThermostatSensorSettingsPagerBinding.bind(it) }

    /**
     * Assigned in onViewCreated before updateData first runs; calling updateData before that would
     * throw.
     */
    lateinit var adapter: DeviceCardAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = FragmentThermostatSensorSettingsPagerBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyDefaultTopInsets(view)

        binding.doneButton.applyBottomButtonInsets()
        binding.doneButton.setOnClickListener {
            findNavController().navigateUp()
        }

        // Passes this fragment's settings and delete handlers; the last two callbacks are no-ops.
        adapter = DeviceCardAdapter(this::goToDeviceSettings, this::deleteDevice, {}, {})
        binding.devicePager.adapter = adapter
        binding.devicePager.addTransformer(DeviceCardTransformer())

        binding.addButton.setOnClickListener { tryAddSensor() }
        binding.addSensorContainer.setOnClickListener { tryAddSensor() }

        // Draws whatever the state already holds before collecting, so an earlier list appears
        // without waiting; a null value shows an empty pager.
        updateData(viewModel.getCurrentState().sensors.value ?: emptyList())
        // Each branch is tested separately; the add button is enabled only while the list is a
        // Success, and on Fail the error callback leaves this screen.
        viewModel.collectState(ThermostatSensorSettingsPagerViewState::sensors) { async ->
            if (async is Loading) showLoading()
            if (async is Fail) {
                val error = async.error
                showDefaultError { findNavController().navigateUp() }
            }
            if (async is Success) showSuccess(async.value)
            binding.addButton.isEnabled = async is Success
        }
    }

    private fun showLoading() {
        binding.toolbarTitle.setText(R.string.sensor_settings)
        binding.flipper.updateDisplayedChild(LOADING_INDEX)
    }

    /**
     * For example, an empty list sets the no_sensors_found title and NO_DEVICES_INDEX, yet still
     * passes the empty list to the adapter so old cards are cleared.
     */
    private fun showSuccess(devices: List<Device>) {
        updateData(devices)

        // Determine which child of the flipper to show; either the pager or a message telling the
        // user there are no sensors to display.
        val hasSensors = devices.isNotEmpty()
        val title = if (hasSensors) R.string.sensor_settings else R.string.no_sensors_found
        binding.toolbarTitle.setText(title)

        val child = if (hasSensors) DEVICES_INDEX else NO_DEVICES_INDEX
        binding.flipper.updateDisplayedChild(child)
    }

    private fun updateData(sensors: List<Device>) {
        // Each card keeps sensor.id, which deleteDevice later hands to the view model.
        val items = sensors.map { sensor ->
            val animationRes = sensor.model.carouselAnimationRes
            DeviceCardItem(
                id = sensor.id,
                imageRes = if (animationRes != 0) ImageResource.Animation(animationRes, false)
                    else ImageResource.Drawable(sensor.model.carouselImageRes),
                topLeftButtonRes = R.drawable.ic_delete,
                title = sensor.name,
                subtitle = getString(R.string.wireless_sensor),
                buttonLabel = getString(R.string.edit_this__, getString(sensor.model.shortNameRes))
            )
        }
        adapter.updateData(items)
    }

    private fun tryAddSensor() {
        when {
            // The limit is read from the current state at tap time rather than observed, so it
            // reflects the latest emitted state.
            viewModel.getCurrentState().isMaximum -> {
                OneActionDialog(requireContext()).apply {
                    setTitle(R.string.cannot_add_additional_sensor)
                    setBody(R.string.max_thermostat_sensors_reached_body)
                    setPositive(R.string.okay)
                    setNegative(0)
                }.show()
            }
            else -> {
                // Carries this thermostat's id in the router arguments so the add-device flow
                // starts for this thermostat's sensors.
                findNavController().safeNavigate(NavGraphDirections.actionToAddSpecificDeviceType(
                    DeviceClassification.ThermostatSensor,
                    ThermostatSensorRouterArgs(deviceId = args.deviceId)
                ))
            }
        }
    }

    internal fun goToDeviceSettings(item: DeviceCardItem) {
    }

    internal fun deleteDevice(item: DeviceCardItem) {
        // The pager is not changed here; cards only redraw when the sensors state is emitted
        // again.
        viewModel.deleteSensor(item.id)
    }
}
