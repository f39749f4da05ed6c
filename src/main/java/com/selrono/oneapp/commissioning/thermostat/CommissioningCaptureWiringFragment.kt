/*
 * Shows a commissioning step whose toolbar title, header, body and tutorial image or animation all
 * come from navigation arguments, and lets the user photograph the wiring. The photo picker helper
 * reports a captured image URI back to this fragment, which passes it to the view model. The view
 * model then emits a message that either calls navigate() or shows the default error. The next
 * button calls navigate() without a photo, and back navigates up.
 */
package com.selrono.oneapp.commissioning.thermostat

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.selrono.oneapp.commissioning.CommissioningFragment
import com.selrono.oneapp.databinding.FragmentCommissioningCaptureWiringBinding
import com.selrono.oneapp.elements.ImageResource
import com.selrono.oneapp.elements.PhotoPickerHelper
import com.selrono.oneapp.elements.setAnimationRepeatType
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.viewBinding

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint
class CommissioningCaptureWiringFragment : Hilt_CommissioningCaptureWiringFragment(), PhotoPickerHelper.Listener {

    @Inject
    lateinit var factory: CommissioningCaptureWiringViewModel.Factory

    private val binding by viewBinding(FragmentCommissioningCaptureWiringBinding::bind)

    /**
     * The view model is created the first time viewModel is read. Any restored bundle under the
     * class-name key is consumed, and the new instance is then registered as the saved-state
     * provider for that same key.
     */
    private val viewModel: CommissioningCaptureWiringViewModel by viewModels {
        FactoryWrapper {
            savedStateRegistry.consumeRestoredStateForKey(CommissioningCaptureWiringViewModel::class.java.name)
            factory.create().also {
                savedStateRegistry.registerSavedStateProvider(CommissioningCaptureWiringViewModel::class.java.name, it)
            }
        }
    }

    private val args: CommissioningCaptureWiringFragmentArgs by navArgs()

    /**
     * This fragment is passed both as the host and as the listener, so results come back through
     * imageObtained and imageFileError.
     */
    val photoPickerHelper = PhotoPickerHelper(this, this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only the root view is returned, because the viewBinding delegate binds to it later in
        // onViewCreated.
        return FragmentCommissioningCaptureWiringBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.applyDefaultTopInsets()
        binding.bottomButtons.backButton.applyBottomButtonInsets()
        binding.bottomButtons.nextButton.applyBottomButtonInsets()
        // The flag comes from the navigation arguments, so the caller decides whether this step
        // can be left with system back.
        if (args.disableSystemBackButton) {
            // The callback is tied to this fragment's view lifecycle, so the empty body swallows
            // system back only while this screen is started.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                //disable back button
            }
        }

        binding.apply {
            toolbarTitle.setText(args.toolbarTitle)
            body.setText(args.body)
            header.setText(args.header)
            // The tutorial image is either a static drawable or an animation, and for an animation
            // the repeat type also comes from the argument.
            args.tutorialImage.let { imageResource ->
                when (imageResource) {
                    is ImageResource.Drawable -> {
                        contentGraphics.setImageResource(imageResource.resId)
                    }
                    is ImageResource.Animation -> {
                        contentGraphics.setAnimation(imageResource.resId)
                        contentGraphics.setAnimationRepeatType(imageResource.repeatType)
                    }
                }
            }
            bottomButtons.backButton.setOnClickListener {
                findNavController().navigateUp()
            }
            bottomButtons.nextButton.setOnClickListener {
                navigate()
            }
            captureImage.setOnClickListener {
                photoPickerHelper.takePhoto()
            }
        }
        // A saved image moves the flow on in the same way as the next button, while a failed save
        // keeps the user here to try again.
        viewModel.collectMessages { message ->
            when (message) {
                CommissioningCaptureWiringPhotoViewMessage.ImageSaved -> {
                    navigate()
                }
                CommissioningCaptureWiringPhotoViewMessage.ImageNotSaved -> {
                    showDefaultError()
                }
            }
        }
    }

    override fun imageObtained(uri: Uri) {
        viewModel.onImageObtained(uri)
    }

    /**
     * The error is logged and the user stays on this screen, where tapping capture retries.
     */
    override fun imageFileError(error: Throwable) {
        Timber.e(error)
        showDefaultError()
    }
}
