/*
 * Shows the camera connection failure screen, titled with the network name from the navigation
 * arguments. It offers either a retry or help. The view is inflated in onCreateView, and the
 * binding delegate is read only from onViewCreated, once the view exists.
 */
package com.selrono.oneapp.commissioning.camera.connection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.FragmentCameraConnectionFailedBinding
import com.selrono.oneapp.extensions.applyDefaultBottomInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.openExternalLink
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CommissioningCameraConnectionFailedFragment : Hilt_CommissioningCameraConnectionFailedFragment() {

    private val binding by viewBinding(FragmentCameraConnectionFailedBinding::bind)
    private val args: CommissioningCameraConnectionFailedFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentCameraConnectionFailedBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Top insets go on the root view and bottom insets on the scroll view, so the scrolling
        // content clears the system bars.
        view.applyDefaultTopInsets()
        binding.scrollView.applyDefaultBottomInsets()

        binding.toolbarTitle.text = args.ssid

        binding.tryAgainButton.setOnClickListener {
            // navigateUp returns to the previous destination instead of opening a new one, so the
            // earlier connection step is retried.
            findNavController().navigateUp()
        }

        binding.helpButton.setOnClickListener {
            // Opens the indoor camera support link outside the app, using the fragment's context.
            requireContext().openExternalLink(R.string.support_link_camera_indoor)
        }
    }
}
