/*
 * Shows the instructions screen for the camera QR step, titled with the network name taken from
 * the navigation arguments. The view is inflated in onCreateView, and the binding is only read
 * later, in onViewCreated, once that root exists. Next passes CommissioningDirection.Next to
 * navigate, Back pops the back stack, and the help button opens the indoor camera support link.
 */
package com.selrono.oneapp.commissioning.camera.qr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.R
import com.selrono.oneapp.commissioning.router.CommissioningDirection
import com.selrono.oneapp.databinding.FragmentCameraQrInstructionsBinding
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.openExternalLink
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CommissioningCameraQrInstructionsFragment : Hilt_CommissioningCameraQrInstructionsFragment() {

    private val binding by viewBinding(FragmentCameraQrInstructionsBinding::bind)
    /**
     * Reading args throws IllegalArgumentException if the fragment's arguments lack a non-null
     * "ssid".
     */
    private val args by navArgs<CommissioningCameraQrInstructionsFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentCameraQrInstructionsBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyDefaultTopInsets()
        // Each bottom button gets its own insets, so both stay clear of the system bars.
        binding.bottomButtons.nextButton.applyBottomButtonInsets()
        binding.bottomButtons.backButton.applyBottomButtonInsets()

        // The toolbar shows the ssid argument rather than a fixed title string.
        binding.toolbarTitle.text = args.ssid

        binding.bottomButtons.nextButton.setOnClickListener {
            navigate(CommissioningDirection.Next)
        }

        binding.bottomButtons.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.helpButton.setOnClickListener {
            requireContext().openExternalLink(R.string.support_link_camera_indoor)
        }
    }
}
