/*
 * Shows wake-up instructions for one device and, when the user presses next, carries out the
 * follow-up action passed in the navigation arguments. The view model is built for the device id
 * from the arguments and supplies a loading flag, the device and one-off messages. The fragment
 * binds the device into the title, animation and body text, and enables next only when the action
 * allows it. Confirm returns its code and arguments to the previous screen as a fragment result.
 * Delete asks the view model to delete and waits for its success message before popping the back
 * stack. Navigate replaces this screen with the given destination.
 */
package com.selrono.oneapp.devices.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.R
import com.selrono.oneapp.Success
import com.selrono.oneapp.databinding.FragmentDeviceSettingsWakeUpBinding
import com.selrono.oneapp.devices.nameRes
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.model.requiresWakeup
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.setLoading
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class DeviceSettingsWakeUpFragment : Hilt_DeviceSettingsWakeUpFragment() {
    /**
     * The screen that opened this one reads the Confirm result by listening on WAKE_REQUEST_KEY
     * and reading the code and arguments under the other two keys.
     */
    companion object {
        const val WAKE_REQUEST_KEY = "wake_request"
        const val WAKE_CONFIRM_CODE = "wake_confirm_code"
        const val WAKE_CONFIRM_ARGUMENTS = "wake_confirm_arguments"
    }

    private val binding by viewBinding(FragmentDeviceSettingsWakeUpBinding::bind)
    private val args by navArgs<DeviceSettingsWakeUpFragmentArgs>()

    @Inject lateinit var factory: DeviceSettingsWakeUpViewModel.Factory
    /**
     * Created lazily on first access, which is the registration in onCreate; Hilt injects the
     * factory in onAttach, before that access.
     */
    private val viewModel by viewModels<DeviceSettingsWakeUpViewModel> {
        FactoryWrapper {
            // The view model is registered as saved state provider under its class name
            val key = DeviceSettingsWakeUpViewModel::class.java.name
            savedStateRegistry.consumeRestoredStateForKey(key)
            // The view model is scoped to the single device whose id comes from the navigation
            // arguments.
            factory.create(args.deviceId.id)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each fragment instance has its own registry, so the retained view model is registered
        // once per instance.
        savedStateRegistry.registerSavedStateProvider(
            DeviceSettingsWakeUpViewModel::class.java.name, viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return FragmentDeviceSettingsWakeUpBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.applyDefaultTopInsets()
        binding.bottomButtons.nextButton.applyBottomButtonInsets()
        binding.bottomButtons.backButton.applyBottomButtonInsets()

        binding.bottomButtons.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.bottomButtons.nextButton.setOnClickListener {
            // The branch is chosen by the runtime type of nextAction; only Delete keeps the user
            // on this screen until the view model reports back.
            when (val action = args.nextAction) {
                is WakeUpNextAction.Confirm -> {
                    // The result is set before navigating up, so the previous screen receives it
                    // as soon as it becomes active again.
                    setFragmentResult(
                        WAKE_REQUEST_KEY, bundleOf(
                            WAKE_CONFIRM_CODE to action.code,
                            WAKE_CONFIRM_ARGUMENTS to action.arguments,
                        ))
                    findNavController().navigateUp()
                }
                is WakeUpNextAction.Delete -> {
                    viewModel.deleteDevice(args.deviceId.id)
                }
                is WakeUpNextAction.Navigate -> {
                    // Popping first removes this wake-up screen, so going back from the new
                    // destination does not return here.
                    findNavController().popBackStack()
                    findNavController().safeNavigate(action.directions)
                }
            }
        }

        // The loading flag drives the progress indicator, for example while a delete is running.
        collectState(viewModel, DeviceSettingsWakeUpViewState::loading) {
            binding.progressIndicator.setLoading(it)
        }

        collectState(viewModel, DeviceSettingsWakeUpViewState::device) {
            // States other than Success leave the views as they are.
            when (it) {
                is Success -> bindDevice(it.value)
                else -> {}
            }
        }

        collectMessages(viewModel) { message ->
            when (message) {
                // This acts only when nextAction is Delete: it pops back to its popUpTo
                // destination, and removes that destination too when inclusive is true.
                DeviceSettingsWakeUpMessage.SuccessfulDelete -> {
                    (args.nextAction as? WakeUpNextAction.Delete)?.let {
                        findNavController().popBackStack(it.popUpTo, it.inclusive)
                    }
                }
                // The screen stays open after the error, so the user can press next again.
                DeviceSettingsWakeUpMessage.UnknownError -> {
                    showDefaultError()
                }
            }
        }
    }

    private fun bindDevice(device: Device) {
        // The title uses delete or edit wording, each filled with the model's display name.
        binding.title.text = if (args.nextAction is WakeUpNextAction.Delete) {
            getString(R.string.delete_this__, getString(device.model.nameRes))
        } else {
            getString(R.string.edit_this__, getString(device.model.nameRes))
        }
        // The body is filled only while empty, so later device emissions do not reload the
        // animation. For classifications outside the three handled below, the body stays empty,
        // and this check runs again on every emission.
        if (binding.body.text.isEmpty()) {
            when (device.classification) {
                DeviceClassification.MotionSensor -> {
                    binding.contentAnimation.setAnimation(R.raw.animation_motion_sensor_wire_free_wake_up)
                    binding.body.text = getString(R.string.wake_up_wire_free_device_body)
                }
                DeviceClassification.Remote -> {
                    binding.contentAnimation.setAnimation(R.raw.animation_remote_wire_free_wake_up)
                    binding.body.text = getString(R.string.wake_up_wire_free_device_body)
                }
                DeviceClassification.WirelessSwitch -> {
                    binding.contentAnimation.setAnimation(R.raw.animation_switch_wire_free_wake_up)
                    binding.body.text = getString(R.string.wake_up_wire_free_device_body)
                }
                else -> Timber.w("Opened device wakeup screen for unsupported device")
            }
        }

        // Delete can always proceed. For other actions, next is enabled only once an emitted
        // device has requiresWakeup false.
        binding.bottomButtons.nextButton.isEnabled = args.nextAction is WakeUpNextAction.Delete || !device.requiresWakeup
    }
}
