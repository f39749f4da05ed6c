/*
 * Shows whether a camera has cloud storage by building the view model from the navigation
 * argument's device id and mapping its cloudState onto a view flipper. After setting up insets, a
 * looping animation, a support link and back navigation, the fragment switches children:
 * Success(true) shows the enabled screen, Success(false) or Fail shows the no-cloud screen, and
 * any other state shows loading.
 */
package com.selrono.oneapp.devices.settings.camera.cloudstorage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.airbnb.lottie.LottieDrawable
import com.selrono.oneapp.Fail
import com.selrono.oneapp.R
import com.selrono.oneapp.Success
import com.selrono.oneapp.databinding.FragmentCameraCloudStorageBinding
import com.selrono.oneapp.extensions.applyDefaultBottomInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.openExternalLink
import com.selrono.oneapp.extensions.updateDisplayedChild
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CameraCloudStorageFragment : Hilt_CameraCloudStorageFragment() {
    @Inject
    lateinit var factory: CameraCloudStorageViewModel.Factory

    val args: CameraCloudStorageFragmentArgs by navArgs()
    private val binding by viewBinding(FragmentCameraCloudStorageBinding::bind)
    /**
     * The view model is created lazily through the injected factory, so args and factory are first
     * read when the view model is first used, here in onViewCreated.
     */
    private val viewModel: CameraCloudStorageViewModel by viewModel {
        factory.create(args.deviceId.id)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return FragmentCameraCloudStorageBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            toolbar.applyDefaultTopInsets()
            link.applyDefaultBottomInsets()
            link.setOnClickListener { requireContext().openExternalLink(R.string.support_link_camera_indoor) }
            contentAnimation.setAnimation(R.raw.animation_choose_camera_storage)
            contentAnimation.repeatCount = LottieDrawable.INFINITE
            backButton.setOnClickListener { findNavController().navigateUp() }
        }
        // Only cloudState is observed, for example Success(false) selects index 2, the same child
        // as Fail.
        viewModel.collectState(CameraCloudStorageViewState::cloudState) { state ->
            binding.flipper.updateDisplayedChild(
                when (state) {
                    is Success -> if (state.value) CLOUD_ENABLED_INDEX else NO_CLOUD_INDEX
                    is Fail -> NO_CLOUD_INDEX
                    else -> LOADING_INDEX
                })
            // The support link stays hidden while loading and appears only once a final result has
            // arrived.
            binding.link.visibility =
                if (state is Success || state is Fail) View.VISIBLE else View.GONE
        }
    }

    /**
     * These values are positions of the flipper's children, so they must follow the child order in
     * the layout.
     */
    companion object {
        private const val LOADING_INDEX = 0
        private const val CLOUD_ENABLED_INDEX = 1
        private const val NO_CLOUD_INDEX = 2
    }
}
