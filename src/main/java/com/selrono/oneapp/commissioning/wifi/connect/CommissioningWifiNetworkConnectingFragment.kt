/*
 * Runs the Wi-Fi connection step of commissioning and shows its progress. The view model is built
 * from the navigation arguments (device id, SSID and password). The screen then follows the view
 * model's connectWifi state, switching a three-child flipper between connecting, success and
 * failure. Each switch also decides which bottom buttons are shown, their labels and where they
 * navigate. Try again re-runs the connection on the same view model, so a new Loading state brings
 * the connecting child back.
 */
package com.selrono.oneapp.commissioning.wifi.connect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.Fail
import com.selrono.oneapp.Loading
import com.selrono.oneapp.R
import com.selrono.oneapp.Success
import com.selrono.oneapp.commissioning.CommissioningFragment
import com.selrono.oneapp.commissioning.router.CommissioningDirection
import com.selrono.oneapp.databinding.FragmentWifiConnectingBinding
import com.selrono.oneapp.domain.wifi.WifiCredentials
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.updateDisplayedChild
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CommissioningWifiNetworkConnectingFragment : Hilt_CommissioningWifiNetworkConnectingFragment() {

    private val binding: FragmentWifiConnectingBinding by viewBinding(FragmentWifiConnectingBinding::bind)
    private val args: CommissioningWifiNetworkConnectingFragmentArgs by navArgs()

    @Inject
    lateinit var factory: CommissioningWifiNetworkConnectingViewModel.Factory

    /**
     * The factory lambda runs only when no view model exists yet in this fragment's store.
     * Restored-state clearing and provider registration therefore happen once per view model
     * instance, keyed by the class name.
     */
    private val viewModel: CommissioningWifiNetworkConnectingViewModel by viewModels {
        val key = CommissioningWifiNetworkConnectingViewModel::class.java.name
        FactoryWrapper {
            // Drop any previously saved state before registering the new view model as provider
            savedStateRegistry.consumeRestoredStateForKey(key)
            val wifiCredentials = WifiCredentials(args.ssid, args.password)
            // The view model is registered as a SavedStateProvider, so the registry asks it for a
            // bundle whenever the fragment saves state.
            factory.create(args.deviceId.id, wifiCredentials).apply {
                savedStateRegistry.registerSavedStateProvider(key, this)
            }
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
        binding.bottomButtons.backButton.applyBottomButtonInsets()
        binding.bottomButtons.nextButton.applyBottomButtonInsets()
        binding.tryAgainButton.setOnClickListener { viewModel.connectWifi() }
        binding.toolbarTitle.setText(R.string.wifi_network_title)
        // Shows the connecting child before any state arrives, because the else branch below
        // leaves the screen unchanged for states other than Success, Fail and Loading.
        binding.flipper.updateDisplayedChild(CONNECTING_INDEX)
        collectState(
            viewModel = viewModel,
            prop1 = CommissioningWifiNetworkConnectingViewState::connectWifi
        ) {
            when (it) {
                is Success -> showSuccess()
                is Fail -> showFailed()
                is Loading -> showConnecting()
                else -> {}
            }
        }
    }

    /**
     * Both buttons are hidden so the user cannot leave or advance while the attempt is in flight.
     */
    private fun showConnecting() {
        binding.bottomButtons.backButton.isGone = true
        binding.bottomButtons.nextButton.isGone = true
        binding.flipper.updateDisplayedChild(CONNECTING_INDEX)
    }

    /**
     * Listeners are set again on each success. A repeated Success replaces the old handlers
     * instead of adding new ones.
     */
    private fun showSuccess() {
        binding.bottomButtons.backButton.isVisible = true
        binding.bottomButtons.nextButton.isVisible = true
        binding.bottomButtons.backButton.setText(R.string.back)
        binding.bottomButtons.nextButton.setText(R.string.next)
        binding.bottomButtons.backButton.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.bottomButtons.nextButton.setOnClickListener {
            navigate()
        }
        binding.flipper.updateDisplayedChild(SUCCESS_INDEX)
    }

    /**
     * Back stays hidden on failure. The only exits are the retry button or Cancel, which navigates
     * to CommissioningDirection.SectionStart rather than stepping back one screen.
     */
    private fun showFailed() {
        binding.bottomButtons.backButton.isGone = true
        binding.bottomButtons.nextButton.isVisible = true
        binding.bottomButtons.nextButton.setText(R.string.cancel)
        binding.bottomButtons.nextButton.setOnClickListener {
            navigate(CommissioningDirection.SectionStart)
        }
        binding.flipper.updateDisplayedChild(FAILED_INDEX)
    }

    /**
     * These values must match the order of the flipper's children in the layout. Otherwise a state
     * would show the wrong panel.
     */
    companion object {
        private const val CONNECTING_INDEX = 0
        private const val SUCCESS_INDEX = 1
        private const val FAILED_INDEX = 2
    }
}
