/*
 * Shows a QR code that the view model builds from the Wi-Fi SSID and password in the navigation
 * arguments. It then moves the commissioning flow forward or to failure. The view model's qrCode
 * state switches a view flipper between a loading child and the QR image, and a Fail result goes
 * to the failure direction. Moving forward, either from a camera-connected message or from the yes
 * button, goes through navigateNext, which needs an activation code in the current state.
 */
package com.selrono.oneapp.commissioning.camera.qr

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.Fail
import com.selrono.oneapp.Incomplete
import com.selrono.oneapp.R
import com.selrono.oneapp.Success
import com.selrono.oneapp.commissioning.router.CommissioningAction
import com.selrono.oneapp.commissioning.router.CommissioningDirection
import com.selrono.oneapp.databinding.FragmentCameraQrBinding
import com.selrono.oneapp.domain.commissioning.model.CommissioningComponent
import com.selrono.oneapp.domain.wifi.WifiCredentials
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.exhaustive
import com.selrono.oneapp.extensions.openExternalLink
import com.selrono.oneapp.extensions.updateDisplayedChild
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.value
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CommissioningCameraQrFragment : Hilt_CommissioningCameraQrFragment() {
    companion object {
        /**
         * These are child positions in binding.flipper: the loading view is child 0 and the QR
         * image is child 1. They must match the order of the children in the layout.
         */
        private const val LOADING_INDEX: Int = 0
        private const val QR_CODE_INDEX: Int = 1
    }

    private val binding: FragmentCameraQrBinding by viewBinding(FragmentCameraQrBinding::bind)
    private val args: CommissioningCameraQrFragmentArgs by navArgs()

    @Inject lateinit var factory: CommissioningCameraQrViewModel.Factory
    /**
     * The lambda runs only when viewModel is first read, which happens in onViewCreated, so args
     * and the injected factory are ready by then. The new view model is registered as a
     * saved-state provider under its class name, and registering that key a second time would
     * throw.
     */
    private val viewModel: CommissioningCameraQrViewModel by viewModels {
        FactoryWrapper {
            val savedStateKey = CommissioningCameraQrViewModel::class.java.name
            savedStateRegistry.consumeRestoredStateForKey(savedStateKey)
            // A null password from the arguments is passed through unchanged.
            val viewModel = factory.create(WifiCredentials(args.ssid, args.password))
            savedStateRegistry.registerSavedStateProvider(savedStateKey, viewModel)
            viewModel
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentCameraQrBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyDefaultTopInsets()
        binding.noButton.applyBottomButtonInsets()
        binding.yesButton.applyBottomButtonInsets()

        binding.toolbarTitle.text = args.ssid

        setupListeners()
        // Incomplete shows the loading child, and Fail leaves for the failure direction without
        // touching the flipper. Result types other than Incomplete, Fail and Success are ignored.
        collectState(viewModel, CommissioningCameraQrViewState::qrCode) {
            when (it) {
                is Incomplete -> binding.flipper.updateDisplayedChild(LOADING_INDEX)
                is Fail -> navigate(CommissioningDirection.Failure)
                is Success -> {
                    binding.qrCodeImage.setImageBitmap(it.value)
                    // Keep the QR code pixels sharp when scaled
                    (binding.qrCodeImage.drawable as? BitmapDrawable)?.apply { isFilterBitmap = false }
                    binding.flipper.updateDisplayedChild(QR_CODE_INDEX)
                }
                else -> {}
            }
        }
        collectMessages(viewModel) {
            when (it) {
                CommissioningCameraQrMessage.CameraConnected -> navigateNext()
                is CommissioningCameraQrMessage.ConnectionFailed -> navigate(CommissioningDirection.Failure)
            }.exhaustive
        }
    }

    // region Setup
    private fun setupListeners() {
        binding.yesButton.setOnClickListener { navigateNext() }
        binding.noButton.setOnClickListener { navigate(CommissioningDirection.Failure) }
        binding.helpButton.setOnClickListener { requireContext().openExternalLink(R.string.support_link_camera_indoor) }
    }
    // endregion

    private fun navigateNext() {
        // Both the CameraConnected message and the yes button end here. When activationCode holds
        // no value, the click or message does nothing and the screen stays in place.
        getCurrentState(viewModel).activationCode.value?.let {
            performAction(CommissioningAction.UpdateComponent(CommissioningComponent.ActivationCode(it)))
            navigate(CommissioningDirection.Next)
        }
    }
}
