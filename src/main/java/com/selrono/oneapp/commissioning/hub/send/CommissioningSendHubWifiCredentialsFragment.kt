/*
 * Walks the user through getting the phone onto a Wi-Fi network so Wi-Fi credentials can be sent
 * to a hub. Title, texts and an animation or drawable come from the navigation arguments, and a
 * button opens the system Wi-Fi settings. While the screen is resumed, every Wi-Fi info update
 * from WifiHelper is passed to the view model as a send attempt. The view model reports success or
 * failure as messages, which drive navigation. Its sending state locks the buttons and shows
 * progress.
 */
package com.selrono.oneapp.commissioning.hub.send

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.commissioning.CommissioningFragment
import com.selrono.oneapp.commissioning.communication.WifiHelper
import com.selrono.oneapp.commissioning.router.CommissioningDirection
import com.selrono.oneapp.databinding.FragmentSendHubWifiCredentialsBinding
import com.selrono.oneapp.domain.wifi.WifiCredentials
import com.selrono.oneapp.elements.ImageResource
import com.selrono.oneapp.elements.setAnimationRepeatType
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.exhaustive
import com.selrono.oneapp.extensions.setLoading
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CommissioningSendHubWifiCredentialsFragment : Hilt_CommissioningSendHubWifiCredentialsFragment() {

    private val binding by viewBinding(FragmentSendHubWifiCredentialsBinding::bind)
    internal val args: CommissioningSendHubWifiCredentialsFragmentArgs by navArgs()
    @Inject lateinit var factory: CommissioningSendHubWifiCredentialsViewModel.Factory
    /**
     * Created lazily from the navigation arguments on first access, with ssid and password wrapped
     * into WifiCredentials for the injected factory.
     */
    internal val viewModel: CommissioningSendHubWifiCredentialsViewModel by viewModel {
        factory.create(args.classification, WifiCredentials(args.ssid, args.password))
    }
    @Inject lateinit var wifiHelper: WifiHelper

    /**
     * Holds the collection started in onResume so that onPause can cancel it; each resume stores a
     * new job here.
     */
    private var wifiInfoJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSendHubWifiCredentialsBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            toolbar.applyDefaultTopInsets()
            backButton.applyBottomButtonInsets()
            backButton.setOnClickListener { findNavController().navigateUp() }
            toolbarTitle.setText(args.toolbarTitle)
            header.setText(args.header)
            body.setText(args.body)
            // Opens the system Wi-Fi settings screen; Wi-Fi changes made there reach the view
            // model through the collection started in onResume.
            settingsButton.setOnClickListener { startActivity(Intent(Settings.ACTION_WIFI_SETTINGS)) }
            when (val image = args.image) {
                is ImageResource.Animation -> {
                    contentGraphics.setAnimation(image.resId)
                    contentGraphics.setAnimationRepeatType(image.repeatType)
                }
                is ImageResource.Drawable -> contentGraphics.setImageResource(image.resId)
            }
        }

        // On success, navigate() is called with no direction; a failed send passes
        // CommissioningDirection.Failure instead.
        collectMessages(viewModel) {
            when (it) {
                CommissioningConnectHubWifiViewMessage.CredentialsSent -> navigate()
                CommissioningConnectHubWifiViewMessage.FailedToSendCredentials -> navigate(CommissioningDirection.Failure)
            }.exhaustive
        }

        collectState(viewModel, CommissioningSendHubWifiCredentialsViewState::sending) {
            // While a send is in progress, both buttons are disabled and the progress indicator
            // shows loading; when sending is false, all three are reverted.
            binding.backButton.isEnabled = !it
            binding.settingsButton.isEnabled = !it
            binding.progressIndicator.setLoading(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Each Wi-Fi info update triggers another attempt to send the credentials to the hub
        wifiInfoJob = lifecycleScope.launch {
            wifiHelper.wifiInfoState.collect { viewModel.trySendCredentials(it) }
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancelling here stops send attempts while the screen is paused; onResume starts a fresh
        // collection.
        wifiInfoJob?.cancel()
    }
}
