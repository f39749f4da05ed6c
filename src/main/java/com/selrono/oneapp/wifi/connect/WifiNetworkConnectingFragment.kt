/*
 * Shows a device's progress connecting to a Wi-Fi network by switching a view flipper between
 * connecting, success and failed pages as the view model's status changes. The view model is built
 * from the graph's device id and the SSID and password passed as navigation arguments. It is also
 * registered as the saved-state provider under its class name. The bottom button leaves the whole
 * Wi-Fi graph, and the try-again button asks the view model to connect again.
 */
package com.selrono.oneapp.wifi.connect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.Fail
import com.selrono.oneapp.Loading
import com.selrono.oneapp.R
import com.selrono.oneapp.Success
import com.selrono.oneapp.WifiGraphArgs
import com.selrono.oneapp.databinding.FragmentWifiConnectingBinding
import com.selrono.oneapp.domain.wifi.WifiCredentials
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.navGraphArgs
import com.selrono.oneapp.extensions.updateDisplayedChild
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WifiNetworkConnectingFragment : Hilt_WifiNetworkConnectingFragment() {

    /**
     * Binds to the root inflated in onCreateView, so it is only usable while the fragment's view
     * exists.
     */
    private val binding by viewBinding(FragmentWifiConnectingBinding::bind)

    @Inject
    lateinit var factory: WifiNetworkConnectingViewModel.Factory

    private val args: WifiNetworkConnectingFragmentArgs by navArgs()
    /**
     * Arguments of the enclosing wifi_graph rather than of this destination; they supply the
     * device id.
     */
    private val graphArgs by navGraphArgs<WifiGraphArgs>(R.id.wifi_graph)

    private val viewModel: WifiNetworkConnectingViewModel by viewModels {
        // Runs lazily, on the first access to viewModel, which happens in onViewCreated through
        // collectState.
        FactoryWrapper {
            val key = WifiNetworkConnectingViewModel::class.java.name
            savedStateRegistry.consumeRestoredStateForKey(key)
            // The view model itself provides the state saved under its class name
            factory.create(
                graphArgs.deviceId.id,
                WifiCredentials(ssid = args.ssid, password = args.password)
            ).also { savedStateRegistry.registerSavedStateProvider(key, it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentWifiConnectingBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyDefaultTopInsets(view)

        // Only the single bottom button is shown, acting as cancel or done.
        binding.bottomButtons.backButton.isVisible = false

        binding.bottomButtons.nextButton.setText(R.string.cancel)
        binding.bottomButtons.nextButton.applyBottomButtonInsets()
        binding.bottomButtons.nextButton.setOnClickListener { onBottomButtonClicked() }
        binding.tryAgainButton.setOnClickListener { connectToDevice() }

        binding.toolbarTitle.setText(R.string.wifi_network_title)

        // Starts on the connecting page, because the collector below only switches pages for
        // Success, Fail and Loading, and any other status leaves the current page as it is.
        binding.flipper.updateDisplayedChild(CONNECTING_INDEX)

        collectState(viewModel, WifiNetworkConnectingViewState::status) {
            if (it is Success) {
                showSuccess()
            }

            if (it is Fail) {
                showFailed()
            }

            if (it is Loading) {
                showConnecting()
            }
        }
    }

    private fun connectToDevice() {
        viewModel.connect()
    }

    private fun onBottomButtonClicked() {
        // Popping wifi_graph inclusively removes every screen of the Wi-Fi flow, so cancel and
        // done both return to the screen that opened it.
        findNavController().popBackStack(R.id.wifi_graph, true)
    }

    private fun showConnecting() {
        binding.bottomButtons.nextButton.setText(R.string.cancel)
        binding.flipper.updateDisplayedChild(CONNECTING_INDEX)
    }

    private fun showSuccess() {
        // Only the label changes on success; the click still runs onBottomButtonClicked.
        binding.bottomButtons.nextButton.setText(R.string.done)
        binding.flipper.updateDisplayedChild(SUCCESS_INDEX)
    }

    private fun showFailed() {
        binding.bottomButtons.nextButton.setText(R.string.cancel)
        binding.flipper.updateDisplayedChild(FAILED_INDEX)
    }

    companion object {
        /**
         * These values must match the order of the flipper's child views in the layout.
         */
        private const val CONNECTING_INDEX = 0
        private const val SUCCESS_INDEX = 1
        private const val FAILED_INDEX = 2
    }
}
