/*
 * Shows the first device setup step with an animation and back and next buttons. Back pops the
 * navigation stack, and next opens commissioning. Views are inflated in onCreateView and set up in
 * onViewCreated, where insets are applied to the toolbar and both buttons before their listeners
 * are attached. The animation is started in onResume and paused in onPause, so it runs only while
 * the fragment is in the foreground.
 */
package com.selrono.oneapp.location.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.selrono.oneapp.analytics.TrackedScreen
import com.selrono.oneapp.databinding.FragmentInitialDeviceSetupBinding
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InitialDeviceSetupFragment : Hilt_InitialDeviceSetupFragment(), TrackedScreen {

    override val screenName = "Initial Device Setup"

    private val binding by viewBinding(FragmentInitialDeviceSetupBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentInitialDeviceSetupBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.applyDefaultTopInsets()

        binding.bottomButtons.backButton.applyBottomButtonInsets()
        binding.bottomButtons.nextButton.applyBottomButtonInsets()

        binding.bottomButtons.backButton.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.bottomButtons.nextButton.setOnClickListener {
            // The call passes no values, so nothing from this screen goes along with the
            // navigation.
            InitialDeviceSetupFragmentDirections
                .actionInitialDeviceSetupToCommissioning()
                .let(findNavController()::safeNavigate)
        }
    }

    override fun onResume() {
        super.onResume()
        binding.contentAnimation.playAnimation()
    }

    override fun onPause() {
        super.onPause()
        binding.contentAnimation.pauseAnimation()
    }
}
