/*
 * Shows a device's sensor settings as a list and turns taps into changes on
 * SensorSettingsViewModel, which is built for the device id from the navigation arguments. The
 * view model's settings state feeds the adapter, and its messages show errors. Enable toggles go
 * through confirmDeviceAwake with a request code and a bundle, and onDeviceAwake reads that code
 * and key back to call the view model, while level items navigate through navigateConfirmAwake.
 */
package com.selrono.oneapp.devices.settings.sensor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.BaseFragment
import com.selrono.oneapp.databinding.FragmentSensorSettingsBinding
import com.selrono.oneapp.devices.settings.sensor.items.SensorSettings
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.addDeviceSettingsItemDecoration
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.exhaustive
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SensorSettingsFragment : Hilt_SensorSettingsFragment() {

    @Inject lateinit var factory: SensorSettingsViewModel.Factory
    private val binding by viewBinding(FragmentSensorSettingsBinding::bind)
    private val args: SensorSettingsFragmentArgs by navArgs()
    /**
     * The factory runs only when the ViewModelStore has no instance yet; it drops any restored
     * bundle under the key and registers the new view model as the provider that saves its state
     * under that key.
     */
    private val viewModel: SensorSettingsViewModel by viewModels {
        FactoryWrapper {
            // The view model's saved state is registered under its class name
            val key = SensorSettingsViewModel::class.java.name
            savedStateRegistry.consumeRestoredStateForKey(key)
            factory.create(args.deviceId.id).also { savedStateRegistry.registerSavedStateProvider(key, it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentSensorSettingsBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.applyDefaultTopInsets()
        val adapter = SensorSettingsAdapter(::onItemClicked)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addDeviceSettingsItemDecoration()
        binding.backButton.setOnClickListener { findNavController().navigateUp() }
        // With no item animator, rows refreshed by updateData are redrawn without change
        // animations.
        binding.recyclerView.itemAnimator = null

        // Only the settings part of the view state is collected, and each emission replaces the
        // adapter's data.
        collectState(viewModel, SensorSettingsViewState::settings) {
            adapter.updateData(it)
        }

        collectMessages(viewModel) { message ->
            when (message) {
                // Calling exhaustive makes the when an expression, so a new SensorSettingsMessage
                // subtype fails to compile until it is handled here.
                SensorSettingsMessage.UnknownError -> showDefaultError()
            }.exhaustive
        }

        binding.backButton.setOnClickListener { goBack() }
    }

    /**
     * A missing ENABLED_STATUS key reads as false, and a code other than the two below is ignored.
     */
    override fun onDeviceAwake(code: Int, arguments: Bundle) {
        val enabled = arguments.getBoolean(ENABLED_STATUS)

        when (code) {
            MOTION_SENSOR_ENABLED_CODE -> viewModel.onMotionEnabledChanged(enabled)
            AMBIENT_LIGHT_ENABLED_CODE -> viewModel.onAmbientThresholdEnabledChanged(enabled)
        }
    }

    /**
     * Toggle items request the opposite of their checked state; for example, a checked motion item
     * sends enabled false, which onDeviceAwake passes on as onMotionEnabledChanged(false). Level
     * items open their own screen for the same device, and any other item does nothing.
     */
    private fun onItemClicked(item: SensorSettings) {
        when (item) {
            is SensorSettings.MotionSensorItem -> {
                confirmDeviceAwake(MOTION_SENSOR_ENABLED_CODE,  bundleOf(
                    ENABLED_STATUS to !item.checked
                ))
            }
            is SensorSettings.AmbientLightItem -> {
                confirmDeviceAwake(AMBIENT_LIGHT_ENABLED_CODE, bundleOf(
                    ENABLED_STATUS to !item.checked
                ))
            }
            is SensorSettings.MotionSensitivityItem -> {
                navigateConfirmAwake(SensorSettingsFragmentDirections.actionSensorSettingsToMotionSensitivity(args.deviceId))
            }
            is SensorSettings.AmbientLightLevelItem -> {
                navigateConfirmAwake(SensorSettingsFragmentDirections.actionSensorSettingsToAmbientLightLevel(args.deviceId))
            }
            else -> {}
        }
    }

    private fun goBack() {
        findNavController().navigateUp()
    }
}

/**
 * onItemClicked and onDeviceAwake share this key and these codes, and the two codes must differ so
 * that onDeviceAwake updates the right setting.
 */
private const val ENABLED_STATUS = "enabled_status"

private const val MOTION_SENSOR_ENABLED_CODE = 0

private const val AMBIENT_LIGHT_ENABLED_CODE = 1
