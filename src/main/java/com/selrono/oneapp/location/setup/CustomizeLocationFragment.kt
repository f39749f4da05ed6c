/*
 * Shows one setup step with an animation and two bottom buttons. Back pops the navigation stack,
 * and next passes on the location id it was given to the home photo screen. The layout is inflated
 * in onCreateView. From onViewCreated on, the binding delegate is used to set insets and click
 * listeners. The animation starts in onResume and is paused in onPause, so it runs only while the
 * fragment is in the foreground.
 */
package com.selrono.oneapp.location.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.analytics.TrackedScreen
import com.selrono.oneapp.databinding.FragmentCustomizeLocationBinding
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CustomizeLocationFragment : Hilt_CustomizeLocationFragment(), TrackedScreen {

    override val screenName = "Customize Home"

    private val binding by viewBinding(FragmentCustomizeLocationBinding::bind)
    /**
     * Read from the fragment's arguments bundle through fromBundle, which throws if locationId is
     * missing or null.
     */
    private val args: CustomizeLocationFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentCustomizeLocationBinding.inflate(inflater, container, false).root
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
            // isInitialSetup keeps its default of true, so only the location id is taken from this
            // screen.
            CustomizeLocationFragmentDirections
                .actionCustomizeLocationToEditHomePhoto(args.locationId)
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
