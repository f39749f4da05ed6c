/*
 * Shows the captured on and off images next to the name held by the shared update view model, and
 * lets the user continue to adjustment, retake the photos, or cancel the whole capture flow. The
 * view model and graph arguments are scoped to the capture navigation graph, so this screen shares
 * state with the other destinations in that graph. The factory builds the view model from the
 * graph's filter argument. Retake posts a result under the key "retake" before navigating up, so
 * the previous destination can react to it.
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
import com.selrono.oneapp.Success
import com.selrono.oneapp.TrueImageCaptureGraphArgs
import com.selrono.oneapp.databinding.FragmentTrueImageAlignmentCheckBinding
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.navGraphArgs
import com.selrono.oneapp.extensions.navGraphViewModel
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TrueImageAlignmentCheckFragment : Hilt_TrueImageAlignmentCheckFragment() {

    @Inject
    lateinit var factory: TrueImageUpdateViewModel.Factory

    private val binding by viewBinding(FragmentTrueImageAlignmentCheckBinding::bind)
    private val args by navArgs<TrueImageAlignmentCheckFragmentArgs>()
    private val graphArgs by navGraphArgs<TrueImageCaptureGraphArgs>(R.id.true_image_capture_graph)
    /**
     * The lambda reads graphArgs, so the capture graph's arguments must be available when
     * viewModel is first accessed.
     */
    private val viewModel by navGraphViewModel<TrueImageUpdateViewModel>(R.id.true_image_capture_graph) {
        factory.create(graphArgs.filter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentTrueImageAlignmentCheckBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.applyDefaultTopInsets()
        binding.nextButton.applyBottomButtonInsets()
        binding.cancelButton.applyBottomButtonInsets()

        binding.cancelButton.setOnClickListener {
            // Popping inclusively removes the entire capture graph, so the user leaves the whole
            // flow instead of going back one screen.
            findNavController().popBackStack(R.id.true_image_capture_graph, true)
        }

        binding.nextButton.setOnClickListener {
            findNavController().safeNavigate(TrueImageAlignmentCheckFragmentDirections.actionTrueImageAlignmentToAdjustment(args.images))
        }

        binding.retake.setOnClickListener {
            // The result is delivered to a fragment that registered a listener for "retake", and
            // it must be set before navigateUp so that listener gets it on return.
            setFragmentResult("retake", bundleOf("retake" to true))
            findNavController().navigateUp()
        }

        viewModel.collectState(TrueImageUpdateViewState::name) {
            // Non-success name states are ignored, so the field keeps its current text until a
            // Success value arrives.
            if (it !is Success) return@collectState
            binding.name.setText(it.value)
        }

        // Disk and memory caches are both skipped, so each load reads the URI's current content
        // instead of an earlier cached decode.
        Glide.with(this).load(args.images.onUri)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true).into(binding.onImage)

        Glide.with(this).load(args.images.offUri)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true).into(binding.offImage)
    }
}
