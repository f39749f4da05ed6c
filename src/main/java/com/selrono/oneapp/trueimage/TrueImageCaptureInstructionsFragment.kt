/*
 * Shows the instructions screen that leads into capturing true images and shows the name held by a
 * view model shared across the capture navigation graph. Tapping Next checks the camera
 * permission, asks for it or explains it as needed, and then launches the capture contract with
 * the graph's filter. A non-null capture result moves on to the alignment screen; a null one pops
 * this screen. Another screen can set a fragment result under RETAKE_TRUE_IMAGE to relaunch
 * capture, during which this view is made transparent until onStop restores it.
 */
package com.selrono.oneapp.trueimage

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.selrono.oneapp.Success
import com.selrono.oneapp.TrueImageCaptureGraphArgs
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.FragmentTrueImageCaptureInstructionsBinding
import com.selrono.oneapp.elements.OneAlertDialog
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.hasPermission
import com.selrono.oneapp.extensions.navGraphArgs
import com.selrono.oneapp.extensions.navGraphViewModel
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.trueimage.capture.CaptureTrueImages
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TrueImageCaptureInstructionsFragment : Hilt_TrueImageCaptureInstructionsFragment() {

    @Inject
    lateinit var factory: TrueImageUpdateViewModel.Factory

    private val binding by viewBinding(FragmentTrueImageCaptureInstructionsBinding::bind)
    private val args by navGraphArgs<TrueImageCaptureGraphArgs>(R.id.true_image_capture_graph)

    /**
     * Scoped to the capture graph, so every destination in that graph gets the same instance; the
     * factory, fed args.filter, only runs when that instance is first created.
     */
    private val viewModel: TrueImageUpdateViewModel by navGraphViewModel(R.id.true_image_capture_graph) {
        factory.create(args.filter)
    }

    /**
     * Registered as a property initializer so the registration exists before the fragment is
     * started, as the Activity Result API requires.
     */
    private val captureTrueImages = registerForActivityResult(CaptureTrueImages()) { result ->
        if (result != null) {
            findNavController().safeNavigate(
                TrueImageCaptureInstructionsFragmentDirections.actionTrueImageInstructionsToAlignment(result))
        } else {
            findNavController().popBackStack()
        }
    }

    /**
     * The rationale flag is read after the user answers, so it reflects the latest denial rather
     * than the state before the request.
     */
    private val requestPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        val showRationale = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
        if (isGranted) {
            launchCapture()
        } else if (showRationale) {
            showPermissionRationaleDialog()
        } else if (!showRationale) {
            // if permission is denied and "don't ask again" option is set to on
            showPermissionRationaleDeniedDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered in onCreate so a result sent while this fragment is on the
        // back stack is still delivered once it is started again.
        setFragmentResultListener(RETAKE_TRUE_IMAGE) { _, bundle ->
            if (bundle.getBoolean(RETAKE_TRUE_IMAGE)) {
                // Hides the instructions while capture is relaunched for a retake; onStop puts the
                // alpha back.
                view?.alpha = 0f
                launchCapture()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentTrueImageCaptureInstructionsBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.applyDefaultTopInsets()
        binding.nextButton.applyBottomButtonInsets()
        binding.cancelButton.applyBottomButtonInsets()

        binding.cancelButton.setOnClickListener { findNavController().navigateUp() }
        binding.nextButton.setOnClickListener {
            checkPermission()
        }

        // Only a Success name is written to the field; any other state leaves the current text as
        // it is.
        collectState(viewModel, TrueImageUpdateViewState::name) { name ->
            if (name is Success) {
                binding.name.setText(name.value)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Clears the transparency set for a retake, so the screen is visible if the user comes
        // back to it.
        view?.alpha = 1f
    }

    /**
     * A rationale is shown before asking again; the system prompt is launched directly only when
     * no rationale is due.
     */
    private fun checkPermission() {
        when {
            requireContext().hasPermission(Manifest.permission.CAMERA) -> {
                launchCapture()
            }
            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> {
                showPermissionRationaleDialog()
            }
            else -> {
                requestPermission.launch(Manifest.permission.CAMERA)
            }
        }
    }

    private fun launchCapture() {
        // Passes the same filter the view model was created with as the capture contract's input.
        captureTrueImages.launch(args.filter)
    }

    private fun showPermissionRationaleDialog() {
        val dialog = OneAlertDialog(requireContext()).apply {
            setTitle(R.string.access_camera_permission_dialog_header)
            setBody(R.string.access_camera_permission_dialog_required_body)
            setPositive(R.string.okay) {
                requestPermission.launch(Manifest.permission.CAMERA)
            }
            setNegative(R.string.cancel)
        }
        dialog.show()
    }

    private fun showPermissionRationaleDeniedDialog() {
        val dialog = OneAlertDialog(requireContext()).apply {
            setTitle(R.string.allow_camera)
            setBody(R.string.access_camera_permission_dialog_multiple_denied_body)
            setPositive(R.string.settings) {
                // Opens this app's details page in system settings, identified by a package URI
                // built from the package name.
                Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", requireContext().packageName, null)
                    startActivity(this)
                }
            }
            setNegative(R.string.cancel)
        }
        dialog.show()
    }

    companion object {
        /**
         * Used both as the fragment result request key and as the boolean key inside the result
         * bundle.
         */
        const val RETAKE_TRUE_IMAGE = "retake"
    }
}
