/*
 * Lets the user frame a captured image, then passes the crop rectangle and the view's current
 * image matrix to a view model that saves the images. The view model is scoped to the capture
 * navigation graph and built from that graph's filter argument, so it is shared beyond this
 * screen. Messages from it either close the whole graph on success or show an error on failure.
 * Its uploading and name state drive the progress indicator, the done button and the name field.
 */
package com.selrono.oneapp.trueimage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.selrono.oneapp.R
import com.selrono.oneapp.TrueImageCaptureGraphArgs
import com.selrono.oneapp.Success
import com.selrono.oneapp.databinding.FragmentTrueImageCropBinding
import com.selrono.oneapp.elements.cropper.BitmapCropHelper
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.navGraphArgs
import com.selrono.oneapp.extensions.navGraphViewModel
import com.selrono.oneapp.extensions.setLoading
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TrueImageCropFragment : Hilt_TrueImageCropFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentTrueImageCropBinding.inflate(inflater, container, false).root

    private val binding by viewBinding { FragmentTrueImageCropBinding.bind(it) }

    @Inject lateinit var factory: TrueImageUpdateViewModel.Factory

    private val args: TrueImageCropFragmentArgs by navArgs()
    private val graphArgs by navGraphArgs<TrueImageCaptureGraphArgs>(R.id.true_image_capture_graph)
    /**
     * The factory and graph arguments are read only on first access to viewModel, which happens in
     * onViewCreated after injection.
     */
    private val viewModel: TrueImageUpdateViewModel by navGraphViewModel(R.id.true_image_capture_graph) {
        factory.create(graphArgs.filter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.applyDefaultTopInsets()
        binding.doneButton.applyBottomButtonInsets()
        binding.cancelButton.applyBottomButtonInsets()

        binding.cancelButton.setOnClickListener {
            // Inclusive pop removes the whole capture graph, not just this screen.
            findNavController().popBackStack(R.id.true_image_capture_graph, true)
        }

        binding.doneButton.setOnClickListener {
            val cropRect = binding.cropImageView.getCropRect()
            // A zero width or height means there is no usable crop area, so the click is ignored.
            if (cropRect.width() == 0f || cropRect.height() == 0f) return@setOnClickListener
            viewModel.saveImages(args.images, cropRect, binding.cropImageView.getCurrentImageMatrix())
        }

        binding.retake.setOnClickListener {
            setFragmentResult("retake", bundleOf("retake" to true))
            // Non-inclusive pop leaves the instructions screen on top, where the "retake" result
            // can be read.
            findNavController().popBackStack(R.id.trueImageCaptureInstructionsFragment, false)
        }

        collectMessages(viewModel) {
            if (it == TrueImageUpdateViewMessage.UpdateSuccessful) {
                findNavController().popBackStack(R.id.true_image_capture_graph, true)
            }

            if (it is TrueImageUpdateViewMessage.UpdateFailed) {
                showDefaultError()
            }
        }

        collectState(viewModel, TrueImageUpdateViewState::uploading) {
            binding.progressIndicator.setLoading(it)
            // Disabling done during an upload stops this button from starting another save.
            binding.doneButton.isEnabled = !it
        }

        collectState(viewModel, TrueImageUpdateViewState::name) {
            if (it is Success) {
                binding.name.setText(it.value)
            }
        }

        // The bitmap is capped at this size in both dimensions, and both caches are skipped so the
        // image is read from its uri each time.
        val maxSize = BitmapCropHelper.calculateMaxBitmapSize(requireContext())

        Glide.with(this)
            .load(args.images.onUri)
            .override(maxSize, maxSize)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(binding.cropImageView)
    }
}
