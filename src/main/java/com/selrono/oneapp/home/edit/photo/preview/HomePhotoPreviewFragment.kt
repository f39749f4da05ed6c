/*
 * Shows a preview of a photo chosen for a location and asks the user to confirm it as the home
 * photo. The image URI comes from this destination's arguments, while the location id and setup
 * flag come from the enclosing photo graph's arguments. The view model is built from both and its
 * loading and name state are mirrored into the views. Tapping yes asks the view model to update
 * the photo, and its messages then either move on or show an error.
 */
package com.selrono.oneapp.home.edit.photo.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.selrono.oneapp.LocationPhotoGraphArgs
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.FragmentHomePhotoPreviewBinding
import com.selrono.oneapp.elements.transformations.MaskTransform
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.exhaustive
import com.selrono.oneapp.extensions.navGraphArgs
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.setLoading
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HomePhotoPreviewFragment : Hilt_HomePhotoPreviewFragment() {

    @Inject
    lateinit var factory: HomePhotoPreviewViewModel.Factory

    private val args: HomePhotoPreviewFragmentArgs by navArgs()
    /**
     * Read from the back stack entry of the location_photo_graph navigation graph, so these values
     * are shared by every screen inside that graph.
     */
    private val graphArgs: LocationPhotoGraphArgs by navGraphArgs(R.id.location_photo_graph)
    private val viewModel: HomePhotoPreviewViewModel by viewModels {
        FactoryWrapper {
            // The view model saves its own state under its class name
            val key = HomePhotoPreviewViewModel::class.java.name
            savedStateRegistry.consumeRestoredStateForKey(key)
            val model = factory.create(graphArgs.locationId, args.photoUri)
            // The model must implement SavedStateProvider; the registry then asks it for its
            // bundle under this key whenever the fragment's state is saved.
            savedStateRegistry.registerSavedStateProvider(key, model)
            model
        }
    }
    private val binding: FragmentHomePhotoPreviewBinding by viewBinding(FragmentHomePhotoPreviewBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only the root is returned here; the binding delegate later binds to that same view, so
        // binding is usable from onViewCreated onward.
        return FragmentHomePhotoPreviewBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.applyDefaultTopInsets()
        binding.bottomButtons.backButton.applyBottomButtonInsets()
        binding.bottomButtons.nextButton.applyBottomButtonInsets()
        binding.bottomButtons.backButton.text = getString(R.string.no)
        binding.bottomButtons.nextButton.text = getString(R.string.yes)

        setupListeners()

        // With both caches off, the image is decoded from the URI each time the view is created.
        // The transforms run in order: crop to the view's size, then apply the two drawable masks.
        Glide.with(binding.photo)
            .load(args.photoUri)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .transform(
                CenterCrop(),
                MaskTransform(R.drawable.home_photo_preview_mask),
                MaskTransform(R.drawable.bottom_fade_gradient)
            )
            .skipMemoryCache(true)
            .into(binding.photo)

        collectState(viewModel, HomePhotoPreviewViewState::loading) { isLoading ->
            binding.progressIndicator.setLoading(isLoading)
            // Disabling yes while loading stops a second update request during one already in
            // progress.
            binding.bottomButtons.nextButton.isEnabled = !isLoading
        }

        collectState(viewModel, HomePhotoPreviewViewState::name) { name ->
            binding.homeName.text = name
        }

        collectMessages(viewModel) { message ->
            when (message) {
                HomePhotoPreviewMessage.SuccessfulUpdate -> {
                    // During initial setup the flow continues to device setup. Otherwise the
                    // inclusive pop removes the whole photo graph and returns to the screen that
                    // opened it.
                    if (graphArgs.isInitialSetup) {
                        findNavController().safeNavigate(HomePhotoPreviewFragmentDirections.actionHomePhotoPreviewToInitialDeviceSetup())
                    } else {
                        findNavController().popBackStack(R.id.location_photo_graph, true)
                    }
                }
                // The user stays on this screen and can try again.
                HomePhotoPreviewMessage.UnknownError -> {
                    showDefaultError()
                }
            }.exhaustive
        }
    }

    private fun setupListeners() {
        // No goes back one destination without changing the photo.
        binding.bottomButtons.backButton.setOnClickListener { findNavController().navigateUp() }
        binding.bottomButtons.nextButton.setOnClickListener { viewModel.updateLocationPhoto() }
    }
}
