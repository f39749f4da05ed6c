/*
 * Makes sure the device is awake before a settings action runs. Every fragment in the device
 * settings graph shares one wake-up view model, built by the injected factory for the graph's
 * device id. If the view model's current state requires a wake-up, the action is wrapped as a next
 * action for the wake-up destination. Otherwise it runs at once. A "wake_request" fragment result
 * ends in onDeviceAwake, the same hook the direct path calls.
 */
package com.selrono.oneapp.devices.settings

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.selrono.oneapp.DeviceSettingsGraphArgs
import com.selrono.oneapp.NavGraphDirections
import com.selrono.oneapp.R
import com.selrono.oneapp.extensions.navGraphArgs
import com.selrono.oneapp.extensions.navGraphViewModel
import com.selrono.oneapp.extensions.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
abstract class BaseDeviceSettingsFragment : Hilt_BaseDeviceSettingsFragment() {
    protected val graphArgs by navGraphArgs<DeviceSettingsGraphArgs>(R.id.device_settings_graph)

    @Inject lateinit var wakeUpFactory: DeviceSettingsWakeUpViewModel.Factory

    /**
     * Scoped to the graph, so all settings fragments of one device get the same instance; the
     * factory lambda reads graphArgs, so it runs only once the graph's arguments exist.
     */
    protected val wakeUpViewModel: DeviceSettingsWakeUpViewModel by navGraphViewModel(R.id.device_settings_graph) {
        wakeUpFactory.create(graphArgs.deviceId.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt gives 0 when the code is missing, and a missing arguments bundle becomes
        // Bundle.EMPTY, so onDeviceAwake never receives null.
        setFragmentResultListener("wake_request") { _, bundle ->
            val confirmCode = bundle.getInt("wake_confirm_code")
            val confirmArguments = bundle.getBundle("wake_confirm_arguments") ?: Bundle.EMPTY
            onDeviceAwake(confirmCode, confirmArguments)
        }
    }

    /**
     * With no arguments it confirms with RESULT_OK and an empty bundle; when no wake-up is needed,
     * onDeviceAwake is called synchronously.
     */
    fun confirmDeviceAwake(code: Int = Activity.RESULT_OK, arguments: Bundle = Bundle.EMPTY) {
        if (getCurrentState(wakeUpViewModel).requiresWakeUp) {
            findNavController().safeNavigate(
                NavGraphDirections.actionToDeviceWakeUp(
                    deviceId = graphArgs.deviceId,
                    nextAction = WakeUpNextAction.Confirm(
                        code = code,
                        arguments = arguments
                    )
                )
            )
        } else {
            onDeviceAwake(code, arguments)
        }
    }

    /**
     * Same gate as confirmDeviceAwake, but the end result is navigating to directions rather than
     * calling onDeviceAwake.
     */
    fun navigateConfirmAwake(directions: NavDirections) {
        if (getCurrentState(wakeUpViewModel).requiresWakeUp) {
            findNavController().safeNavigate(
                NavGraphDirections.actionToDeviceWakeUp(
                    deviceId = graphArgs.deviceId,
                    nextAction = WakeUpNextAction.Navigate(directions)
                )
            )
        } else {
            findNavController().safeNavigate(directions)
        }
    }

    /**
     * No-op by default; subclasses override it to act once the device is confirmed awake.
     */
    open fun onDeviceAwake(code: Int, arguments: Bundle) {
        // Do nothing
    }
}
