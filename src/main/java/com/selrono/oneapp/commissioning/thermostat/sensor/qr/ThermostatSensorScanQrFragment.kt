/*
 * Shows a back-camera preview and scans its frames for QR codes with BarcodeImageAnalyzer. The
 * first value that is six characters long and parses as an Int goes back as a fragment result
 * under QR_CODE_KEY, and the screen then navigates up. Setup is posted to the viewfinder and then
 * waits for the camera provider future on the main thread. The lateinit preview and analysis
 * fields are filled in bindCameraUseCases, and processBarcodes relies on them being set.
 */
package com.selrono.oneapp.commissioning.thermostat.sensor.qr

import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.google.mlkit.vision.barcode.Barcode
import com.selrono.oneapp.BaseFragment
import com.selrono.oneapp.databinding.FragmentThermostatSensorScanQrBinding
import com.selrono.oneapp.extensions.applyDefaultBottomInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.viewBinding
import java.util.concurrent.TimeUnit

class ThermostatSensorScanQrFragment : BaseFragment() {

    private val binding by viewBinding(FragmentThermostatSensorScanQrBinding::bind)

    private lateinit var cameraProvider: ProcessCameraProvider
    private lateinit var camera: Camera
    private lateinit var preview: Preview
    private lateinit var analysis: ImageAnalysis

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentThermostatSensorScanQrBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.applyDefaultTopInsets()
            view.applyDefaultBottomInsets()

            backButton.setOnClickListener { findNavController().navigateUp() }
        }
        postSetupCamera()
    }

    private fun postSetupCamera() {
        // Posting waits until the viewfinder is attached, so its display, read in
        // bindCameraUseCases, is available.
        binding.viewFinder.post {
            setupCamera()
        }
    }

    private fun setupCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireActivity())

        cameraProviderFuture.addListener({
            // The view may be destroyed before the provider future completes; binding would then
            // touch a missing view, so it is skipped.
            if (view == null) return@addListener
            cameraProvider = cameraProviderFuture.get()
            bindCameraUseCases()
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun bindCameraUseCases() {
        val rotation = binding.viewFinder.display.rotation
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()

        preview = Preview.Builder()
            .setTargetRotation(rotation)
            .build()

        // Removes use cases from any earlier binding before binding the new ones.
        cameraProvider.unbindAll()
        preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)

        // Keep-only-latest drops frames that arrive while one is still open, so the scanner works
        // on the newest frame instead of a backlog.
        analysis = ImageAnalysis.Builder()
            .setTargetResolution(Size(640, 480))
            .setBackpressureStrategy(STRATEGY_KEEP_ONLY_LATEST)
            .build()

        // The main executor makes processBarcodes run on the main thread, where the fragment
        // result and navigation calls happen.
        analysis.setAnalyzer(ContextCompat.getMainExecutor(requireContext()), BarcodeImageAnalyzer(
            Barcode.FORMAT_QR_CODE,
            intArrayOf(),
            ::processBarcodes
        ))

        // Bound to this fragment's lifecycle, so the camera starts and stops with it.
        camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, analysis)

        // On a 1 by 1 surface, the point (0.5, 0.5) is the centre. The action requests autofocus
        // only and cancels itself after two seconds.
        val autoFocusPoint = SurfaceOrientedMeteringPointFactory(1f, 1f).createPoint(.5f, .5f)
        val autoFocusAction = FocusMeteringAction.Builder(autoFocusPoint, FocusMeteringAction.FLAG_AF)
            .apply {
                setAutoCancelDuration(2, TimeUnit.SECONDS)
            }.build()
        camera.cameraControl.startFocusAndMetering(autoFocusAction)
    }

    /**
     * Only the first valid code counts. Detaching the preview surface and the analyzer stops
     * further frames, so the result is sent once before navigating up.
     */
    internal fun processBarcodes(barcodes: List<Barcode>) {
        barcodes.firstOrNull { isValid(it) }?.let { barcode ->
            preview.setSurfaceProvider(null)
            analysis.clearAnalyzer()
            setFragmentResult(QR_CODE_KEY, bundleOf(QR_CODE_KEY to barcode.rawValue))
            findNavController().navigateUp()
        }
    }

    // Accepts only six-digit numeric codes
    private fun isValid(barcode: Barcode): Boolean {
        // A null rawValue becomes empty and fails the length check. For example, "012345" has
        // length 6 and parses to 12345, so it passes. "12345a" fails to parse, and "1234567" fails
        // on length.
        return barcode.rawValue.orEmpty().let { value ->
            value.length == 6 && value.toIntOrNull() != null
        }
    }

    companion object {
        /**
         * Serves as both the fragment result request key and the key of the code inside the result
         * bundle.
         */
        const val QR_CODE_KEY = "qr_code"
    }
}
