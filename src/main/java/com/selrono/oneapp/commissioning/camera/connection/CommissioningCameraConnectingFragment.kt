/*
 * Shows progress while a camera joins a Wi-Fi network using an activation code, then lets the user
 * continue. Navigation args supply the code, SSID and password to the view model factory. The
 * fragment watches only the view model's status, and for each status it swaps the flipper page and
 * rewires the bottom button. Incomplete offers cancel, Success offers next, and Fail leaves at
 * once through the failure direction.
 */
package com.selrono.oneapp.commissioning.camera.connection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.Fail
import com.selrono.oneapp.Incomplete
import com.selrono.oneapp.R
import com.selrono.oneapp.Success
import com.selrono.oneapp.commissioning.router.CommissioningDirection
import com.selrono.oneapp.databinding.FragmentCameraConnectingBinding
import com.selrono.oneapp.domain.wifi.WifiCredentials
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.openExternalLink
import com.selrono.oneapp.extensions.updateDisplayedChild
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CommissioningCameraConnectingFragment : Hilt_CommissioningCameraConnectingFragment() {

    companion object {
        private const val CONNECTING_INDEX = 0
        private const val SUCCESS_INDEX = 1
    }

    @Inject lateinit var factory: CommissioningCameraConnectingViewModel.Factory

    private val args by navArgs<CommissioningCameraConnectingFragmentArgs>()
    private val binding by viewBinding(FragmentCameraConnectingBinding::bind)
    /**
     * The new view model is registered as a saved-state provider under its class name, so the
     * registry asks it for its state when the fragment saves.
     */
    private val viewModel: CommissioningCameraConnectingViewModel by viewModels {
        FactoryWrapper {
            val key = CommissioningCameraConnectingViewModel::class.java.name
            // Any bundle restored under this key is taken out of the registry and discarded, so
            // the new view model starts from the navigation args alone.
            savedStateRegistry.consumeRestoredStateForKey(key)
            factory.create(
                activationCode = args.activationCode,
                credentials = WifiCredentials(
                    ssid = args.ssid,
                    password = args.password,
                )
            ).also { newViewModel ->
                savedStateRegistry.registerSavedStateProvider(key, newViewModel)
            }
        }
    }

    /**
     * The inflated binding is dropped after its root is returned; later code reaches views through
     * binding, which is built with FragmentCameraConnectingBinding::bind.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentCameraConnectingBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.applyDefaultTopInsets()
        binding.bottomButton.applyBottomButtonInsets()

        binding.toolbarTitle.text = args.ssid

        setupListeners()

        // Each branch replaces the button's click listener, so the most recent status alone
        // decides what the button does.
        viewModel.collectState(
            CommissioningCameraConnectingViewState::status,
        ) { status ->
            when (status) {
                is Incomplete -> {
                    binding.bottomButton.setText(R.string.cancel)
                    binding.bottomButton.setOnClickListener {
                        findNavController().navigateUp()
                    }
                    binding.flipper.updateDisplayedChild(CONNECTING_INDEX)
                }
                is Success -> {
                    binding.bottomButton.setText(R.string.next)
                    binding.bottomButton.setOnClickListener {
                        navigate(CommissioningDirection.Next)
                    }
                    binding.flipper.updateDisplayedChild(SUCCESS_INDEX)
                }
                is Fail -> {
                    // Fail has no flipper page of its own; it leaves this screen straight away
                    // through the failure direction.
                    navigate(CommissioningDirection.Failure)
                }
                else -> {}
            }
        }
    }

    private fun setupListeners() = with(binding) {
        helpButton.setOnClickListener {
            requireContext().openExternalLink(R.string.support_link_camera_indoor)
        }
    }
}
