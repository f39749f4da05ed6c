package com.selrono.oneapp.home.scenes.disconnected

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.Success
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.databinding.FragmentSceneDisconnectedDevicesBinding
import com.selrono.oneapp.extensions.addDeviceSettingsItemDecoration
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Shows the disconnected devices of a scene and returns a result once none are left
 * or the user cancels.
 */
@AndroidEntryPoint
class SceneDisconnectedDevicesFragment :
    Hilt_SceneDisconnectedDevicesFragment() {

    /** This fragment's args. */
    private val args: SceneDisconnectedDevicesFragmentArgs by navArgs()

    /** The IDs of the devices that are being observed for disconnections. */
    private val observingDeviceIds: Set<DeviceId> by lazy {
        // Duplicate IDs collapse into one entry. Lazy, so the args are read only on first use,
        // once the fragment has its arguments.
        args.deviceIds.mapTo(mutableSetOf()) { it.id }
    }

    /** This fragment's ViewModel. */
    private val viewModel: DisconnectedDevicesViewModel by viewModel {
        // Runs on first access of viewModel in onViewCreated, after Hilt has injected factory.
        factory.create(observingDeviceIds)
    }

    /** Injected ViewModel factory. */
    @Inject lateinit var factory: DisconnectedDevicesViewModel.Factory

    /** The delayed OK result waiting to be sent, if any. */
    private var pendingResult: Runnable? = null

    /** This fragment's view binding. */
    private val binding: FragmentSceneDisconnectedDevicesBinding by viewBinding(
        FragmentSceneDisconnectedDevicesBinding::bind
    )
    
    /**
     * Not attached to the container; the binding delegate binds to this root later.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentSceneDisconnectedDevicesBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyDefaultTopInsets(view)
        binding.cancelButton.applyBottomButtonInsets()

        val adapter = SceneDisconnectedDevicesAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addDeviceSettingsItemDecoration()

        // Non-Success results leave the list as it is and never return a result.
        viewModel.collectState(DisconnectedDevicesViewState::disconnectedDevices) { disconnectedDevicesResult ->
            if (disconnectedDevicesResult is Success) {
                val disconnectedDevices = disconnectedDevicesResult.value
                adapter.updateData(SceneDisconnectedDevicesItemMapper.mapItems(disconnectedDevices))

                // If no device is disconnected, return the result after a short delay.
                if (disconnectedDevices.isEmpty()) {
                    // Waits SAVING_DELAY (500 ms) so the emptied list is seen before leaving. The
                    // callback is removed on cancel, and one that still runs after a cancel or
                    // after the view is destroyed does nothing.
                    pendingResult?.let { binding.recyclerView.removeCallbacks(it) }
                    val pending = object : Runnable {
                        override fun run() {
                            if (pendingResult !== this) return
                            pendingResult = null
                            setFragmentResult(
                                REQUEST_KEY,
                                bundleOf(
                                    RESULT_KEY to RESULT_OK,
                                    PAYLOAD_KEY to args.payload,
                                )
                            )
                            findNavController().navigateUp()
                        }
                    }
                    pendingResult = pending
                    binding.recyclerView.postDelayed(pending, SAVING_DELAY)
                }
            }
        }

        // Cancel sends the same payload as the OK path, so the caller can tell which request this
        // answers.
        binding.cancelButton.setOnClickListener {
            pendingResult?.let { binding.recyclerView.removeCallbacks(it) }
            pendingResult = null
            setFragmentResult(
                REQUEST_KEY,
                bundleOf(
                    RESULT_KEY to RESULT_CANCELED,
                    PAYLOAD_KEY to args.payload,
                )
            )
            findNavController().navigateUp()
        }
    }

    override fun onDestroyView() {
        // The view is detached by now, so the posted callback can't be removed; cleared, it does nothing.
        pendingResult = null
        super.onDestroyView()
    }

    companion object {
        const val REQUEST_KEY = "disconnected_devices_request"
        const val RESULT_KEY = "result"
        const val PAYLOAD_KEY = "payload"
        const val RESULT_OK = "result-ok"
        const val RESULT_CANCELED = "result-canceled"

        /**
         * Milliseconds.
         */
        const val SAVING_DELAY = 500L
    }
}
