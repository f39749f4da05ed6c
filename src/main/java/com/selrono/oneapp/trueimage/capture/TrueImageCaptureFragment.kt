/*
 * Runs a two-shot camera capture for the given DeviceControlFilter: one photo with the light
 * powered on and one with it powered off, returning both image URIs to the hosting activity. After
 * the view is created, the camera provider is fetched and the preview and capture use cases are
 * bound. The state helper then records the initial state and powers the light on, and the capture
 * button and exposure settings are enabled. Capture and exposure setup each run as Result bindings
 * in lifecycleScope and stop at the first Err. Every exit path goes through close, which restores
 * the recorded initial state before finishing the activity.
 */
package com.selrono.oneapp.trueimage.capture

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.addCallback
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.lifecycleScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.binding.binding as coroutineBinding
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.R
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.data.images.util.FileHelper
import com.selrono.oneapp.databinding.FragmentTrueImageCaptureBinding
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.elements.OneActionDialog
import com.selrono.oneapp.elements.addListener
import com.selrono.oneapp.extensions.doOnApplyWindowInsets
import com.selrono.oneapp.extensions.setLoading
import com.selrono.oneapp.extensions.shortAnimationTime
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.home.devicecontrol.DeviceControlFilter
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import timber.log.Timber

@AndroidEntryPoint
class TrueImageCaptureFragment : Hilt_TrueImageCaptureFragment() {
    private val binding by viewBinding(FragmentTrueImageCaptureBinding::bind)
    /**
     * Read lazily on first use, so the fragment must be built through create(). A missing argument
     * makes checkNotNull throw IllegalStateException with the message below.
     */
    private val filter by lazy {
        checkNotNull(arguments?.getParcelable<DeviceControlFilter>(ARG_FILTER)) {
            "Can't capture TrueImage without a device control filter"
        }
    }

    @Inject
    lateinit var dispatchers: AppDispatchers

    @Inject
    lateinit var stateHelperFactory: TrueImageCaptureStateHelper.Factory
    /**
     * Lazy so the filter argument is read only when the helper is first needed. One helper
     * instance serves the fragment's whole life.
     */
    private val stateHelper: TrueImageCaptureStateHelper by lazy {
        stateHelperFactory.create(filter)
    }
    @Inject
    lateinit var fileHelper: FileHelper
    /**
     * These four are set only in bindCameraUseCases. applyToCamera, setupExposure and takePicture
     * throw UninitializedPropertyAccessException if they run before binding succeeds.
     */
    private lateinit var cameraProvider: ProcessCameraProvider
    private lateinit var camera: Camera
    private lateinit var preview: Preview
    private lateinit var imageCapture: ImageCapture
    /**
     * Kept so a new capture can cancel one still in progress.
     */
    private var captureJob: Job? = null
    /**
     * Both stay null until the user completes both steps of the exposure flow. Null means the
     * default index passed to takeExposureSettings is used instead.
     */
    private var onExposure: ExposureSetting? = null
    private var offExposure: ExposureSetting? = null

    /**
     * These views are hidden at once when the exposure panels open, then faded back in by
     * hideExposureSettings.
     */
    private val viewsToHideOnExposureSetting by lazy {
        arrayOf<View>(
            binding.overlayView,
            binding.settingsButton,
            binding.captureButton,
            binding.captureButtonLabel,
            binding.closeButton
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentTrueImageCaptureBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pad the container for the window insets
        binding.container.doOnApplyWindowInsets { insetView, insets, padding ->
            insetView.updatePadding(
                top = padding.top + insets.systemWindowInsetTop,
                bottom = padding.bottom + insets.systemWindowInsetBottom
            )
        }

        binding.closeButton.setOnClickListener {
            // The result is set before close, so finishing from here reports a cancel.
            requireActivity().setResult(Activity.RESULT_CANCELED)
            close()
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            requireActivity().setResult(Activity.RESULT_CANCELED)
            close()
        }

        // Posted so the viewFinder is attached and has a display, which bindCameraUseCases reads
        // for metrics and rotation.
        binding.viewFinder.post {
            setupCamera()
        }

        setupExposureSettingsUI()
    }

    override fun onDestroyBinding() {
        super.onDestroyBinding()
        // Cancels a running flash fade. A cancelled animation does not run its end action, so the
        // second fade, which goes through binding, is not started after the view is gone.
        binding.viewFinder.animate().cancel()
    }

    private fun setupExposureSettingsUI() {
        // Wait for layout so the exposure settings start translated off screen
        with(binding) {
            // The listener removes itself on its first call, so it runs once, after the panels are
            // measured. It then moves each panel off screen by its own size; for example, a
            // sidebar 300 px wide gets translationX 300.
            exposureSliderContainer.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        exposureSliderContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        exposureSidebar.translationX = exposureSidebar.width.toFloat()
                        exposureTopToolbar.translationY = -exposureTopToolbar.height.toFloat()
                    }
                }
            )
        }
    }

    /**
     * Suspends until Next/Done or Cancel is tapped, then replaces both click listeners. Cancel
     * yields Err(CancellationException), which makes the caller's bind stop the binding. The
     * isActive checks stop a second tap from resuming the same continuation twice, which would
     * throw.
     */
    private suspend fun obtainExposureSetting(): Result<ExposureSetting, CancellationException> =
        suspendCancellableCoroutine { continuation ->
            binding.nextDoneButton.setOnClickListener {
                if (continuation.isActive) {
                    continuation.resume(
                        Ok(
                            ExposureSetting(
                                binding.exposureSlider.value.toInt(),
                                binding.autoExposureButton.isChecked
                            )
                        )
                    )
                }
            }
            binding.cancelButton.setOnClickListener {
                if (continuation.isActive) {
                    continuation.resume(Err(CancellationException()))
                }
            }
        }

    /**
     * Syncs the slider and auto toggle to the setting, then sends the index to the camera.
     */
    private fun applyToUI(setting: ExposureSetting) {
        binding.exposureSlider.value = setting.value.toFloat()
        binding.autoExposureButton.isChecked = setting.auto
        applyToCamera(setting)
    }

    private fun applyToCamera(setting: ExposureSetting) {
        camera.cameraControl.setExposureCompensationIndex(setting.value)
    }

    /**
     * Runs two steps: lights-on, then lights-off. Between them the state helper powers the light
     * off, so the user sees the off exposure live. If any step returns Err, the binding ends early
     * and neither setting is stored.
     */
    private fun takeExposureSettings(defaultSetting: ExposureSetting) = lifecycleScope.launch {
        showExposureOnState()
        applyToUI(onExposure ?: defaultSetting)
        showExposureSettings()

        coroutineBinding<Unit, Throwable> {
            val onSetting = obtainExposureSetting().bind()
            stateHelper.powerOff().bind()
            applyToUI(offExposure ?: defaultSetting)
            showExposureOffState()
            val offSetting = obtainExposureSetting().bind()

            // Persist these and use them for future captures
            onExposure = onSetting
            offExposure = offSetting
        }

        // If lifecycleScope was cancelled while the flow waited for a tap, this throws, so the
        // views below are not touched.
        ensureActive()

        // The light is powered back on below, so the camera returns to the on-state exposure.
        applyToCamera(onExposure ?: defaultSetting)
        hideExposureSettings()
        // Undoes the isClickable = false set when the settings button was tapped, which kept the
        // flow from starting twice.
        binding.settingsButton.isClickable = true
        stateHelper.powerOn()
    }

    /**
     * The panels slide from their off-screen offsets to translation 0. They are made visible in
     * the start action so they do not show at the old offset first.
     */
    private fun showExposureSettings() {
        viewsToHideOnExposureSetting.forEach { it.isGone = true }

        val animTime = requireContext().shortAnimationTime
        binding.exposureSidebar.animate()
            .translationX(0f)
            .withStartAction { binding.exposureSidebar.isGone = false }
            .setDuration(animTime)
            .start()
        binding.exposureTopToolbar.animate()
            .translationY(0f)
            .withStartAction { binding.exposureTopToolbar.isGone = false }
            .setDuration(animTime)
            .start()
    }

    /**
     * Slides the panels back out by their current size and hides them once they finish. The hidden
     * controls fade in over the second half of the animation; if animTime were 200 ms, each would
     * start at 100 ms and reach full alpha at 200 ms.
     */
    private fun hideExposureSettings() {
        val animTime = requireContext().shortAnimationTime
        binding.exposureSidebar.animate()
            .translationX(binding.exposureSidebar.width.toFloat())
            .withEndAction { binding.exposureSidebar.isInvisible = true }
            .setDuration(animTime)
            .start()
        binding.exposureTopToolbar.animate()
            .translationY(-binding.exposureTopToolbar.height.toFloat())
            .withEndAction { binding.exposureTopToolbar.isInvisible = true }
            .setDuration(animTime)
            .start()

        viewsToHideOnExposureSetting.forEach {
            it.animate()
                .alpha(1f)
                .withStartAction {
                    it.isVisible = true
                    it.alpha = 0f
                }
                .setStartDelay(animTime / 2)
                .setDuration(animTime / 2)
                .start()
        }
    }

    private fun showExposureOnState() {
        binding.titleView.setText(R.string.lights_on_exposure)
        binding.nextDoneButton.setText(R.string.next)
    }

    private fun showExposureOffState() {
        binding.titleView.setText(R.string.lights_off_exposure)
        binding.nextDoneButton.setText(R.string.done)
    }

    private fun setupCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // The listener runs on the main thread. By then the fragment's view may already be
        // destroyed, so binding only happens while a view exists.
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()

            if (view != null) {
                bindCameraUseCases()
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /**
     * The preview and the capture use the same display rotation, so saved images match the
     * preview's orientation. The metrics are only logged.
     */
    private fun bindCameraUseCases() {
        val metrics = DisplayMetrics().also {
            binding.viewFinder.display.getRealMetrics(it)
        }
        val rotation = binding.viewFinder.display.rotation
        log.d("Screen metrics: ${metrics.widthPixels} x ${metrics.heightPixels} rotation=$rotation")

        // A back camera is preferred, a front camera is the fallback, and with neither the
        // activity finishes.
        val cameraSelector = when {
            cameraProvider.hasBackCamera -> CameraSelector.DEFAULT_BACK_CAMERA
            cameraProvider.hasFrontCamera -> CameraSelector.DEFAULT_FRONT_CAMERA
            else -> null
        }
        if (cameraSelector == null) {
            log.e("No supported camera device found, probably shouldn't have even gotten this far...")
            requireActivity().finish()
            return
        }

        preview = Preview.Builder()
            .setTargetRotation(rotation)
            .build()

        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
            .setFlashMode(ImageCapture.FLASH_MODE_OFF)
            .setTargetRotation(rotation)
            .build()

        // Clears any use cases left from an earlier bind before binding new ones.
        cameraProvider.unbindAll()

        try {
            // Bound to the fragment's own lifecycle. Any exception here finishes the activity.
            camera = cameraProvider.bindToLifecycle(
                this, cameraSelector, preview, imageCapture
            )
            preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)
            cameraReady()
        } catch (error: Exception) {
            log.e(error, "Failed to bind camera use cases")
            requireActivity().finish()
        }
    }

    private fun cameraReady() {
        lifecycleScope.launch {
            // The initial state is captured before the first powerOn so that close has something
            // to restore.
            stateHelper.captureInitialState()
            stateHelper.powerOn()
        }

        binding.captureButton.setOnClickListener { captureImages() }
        binding.captureButton.isVisible = true

        setupExposure()
    }

    /**
     * When compensation is unsupported, the settings button stays hidden and no slider or button
     * listeners are installed.
     */
    private fun setupExposure() {
        val currentExposureState = camera.cameraInfo.exposureState
        if (!currentExposureState.isExposureCompensationSupported) {
            binding.settingsButton.isVisible = false
            return
        }

        binding.settingsButton.isVisible = true

        val exposureStateRange = currentExposureState.exposureCompensationRange
        // This index, read once at bind time, is treated as the auto value. With a range of
        // -12..12 and a current index of 0, moving the slider to 3 unchecks auto, and moving it
        // back to 0 checks it again.
        val currentIndex = currentExposureState.exposureCompensationIndex
        log.d("Exposure compensation supported, range=$exposureStateRange currentIndex=$currentIndex")

        // Configure slider
        binding.exposureSlider.apply {
            valueFrom = exposureStateRange.lower.toFloat()
            valueTo = exposureStateRange.upper.toFloat()
            stepSize = 1f
            value = currentIndex.toFloat()
            addListener {
                val value = it.toInt()
                camera.cameraControl.setExposureCompensationIndex(value)
                binding.autoExposureButton.isChecked = value == currentIndex
            }
        }

        // Configure buttons
        binding.autoExposureButton.setOnClickListener {
            camera.cameraControl.setExposureCompensationIndex(currentIndex)
            binding.exposureSlider.value = currentIndex.toFloat()
        }
        binding.settingsButton.setOnClickListener {
            // Kept unclickable until takeExposureSettings reaches its end, so repeated taps do not
            // start parallel flows.
            it.isClickable = false
            takeExposureSettings(ExposureSetting(currentIndex, true))
        }
    }

    /**
     * Each bind stops the capture at the first Err: power-on, file creation, either picture, or
     * power-off. Error types are widened to Throwable, so the different error types all fit one
     * binding.
     */
    private fun captureImages() {
        showProgress(show = true)
        captureJob?.cancel()
        captureJob = lifecycleScope.launch {
            coroutineBinding<CapturedTrueImages, Throwable> {
                // Turn on the light
                stateHelper.powerOn().bind()

                // Take an image while the lights are ON
                val onImageFile = getFile(ON_IMAGE_PATH).bind()
                val onImageUri = takePicture(onImageFile).bind()
                log.d("Captured on image wrote output to $onImageUri")
                simulateCameraFlash()

                // Turn the light off and take another photo
                stateHelper.powerOff().bind()
                // The off exposure is applied only if the user saved one; otherwise the current
                // index stays.
                offExposure?.let { applyToCamera(it) }
                // Waits 1 s after power-off before the second shot.
                delay(CAPTURE_DELAY)
                val offImageFile = getFile(OFF_IMAGE_PATH).bind()
                val offImageUri = takePicture(offImageFile).bind()
                log.d("Captured off image wrote output to $offImageUri")
                simulateCameraFlash()
                // Waits for the 200 ms flash animation (two 100 ms fades) before sendResult closes
                // the screen.
                delay(CAMERA_FLASH_DURATION)

                CapturedTrueImages(
                    onImageUri.toString(),
                    offImageUri.toString()
                )
            }.onSuccess { captured ->
                sendResult(captured)
                showProgress(show = false)
            }.onFailure { error ->
                log.w(error, "Failed to capture images")
                showCaptureError()
                showProgress(show = false)

                // On failure the light is powered back on and the on exposure reapplied, so the
                // user can retry from the same state.
                onExposure?.let { applyToCamera(it) }
                stateHelper.powerOn()
            }
        }
    }

    private fun showCaptureError() {
        OneActionDialog(requireContext()).apply {
            setTitle(R.string.error)
            setBody(R.string.true_image_timeout)
            // The positive action has an empty handler, so the user stays on the capture screen.
            // The negative action cancels and closes.
            setPositive(R.string.try_again) { }
            setNegative(R.string.cancel) {
                requireActivity().setResult(Activity.RESULT_CANCELED)
                close()
            }
            show()
        }
    }

    private fun showProgress(show: Boolean) {
        // While busy, the controls are dimmed to 30% alpha and disabled, which blocks a second
        // capture or the settings flow.
        val alpha = if (show) 0.3f else 1f
        val animTime = requireContext().shortAnimationTime

        binding.progressIndicator.setLoading(show)
        binding.progressTitle.isVisible = show

        binding.captureButton.isEnabled = !show
        binding.captureButton.animate()
            .alpha(alpha)
            .setDuration(animTime)
            .start()
        binding.captureButtonLabel.animate()
            .alpha(alpha)
            .setDuration(animTime)
            .start()

        binding.settingsButton.isEnabled = !show
        binding.settingsButton.animate()
            .alpha(alpha)
            .setDuration(animTime)
            .start()
    }

    private fun sendResult(images: CapturedTrueImages) {
        requireActivity().apply {
            val result = Intent().apply {
                // The CapturedTrueImages is put in the extra "capture_result", holding both URIs
                // as strings.
                putExtra("capture_result", images)
            }
            setResult(Activity.RESULT_OK, result)
        }
        close()
    }

    /**
     * Take an image and write the output to the specified File.
     *
     * Based on [ImageCapture.takePicture]
     */
    private suspend fun takePicture(outputFile: File): Result<Uri, ImageCaptureException> {
        // Wraps the callback API so failures come back as Err instead of exceptions. The callbacks
        // run on the main executor. When savedUri is null, the output file's own URI is used. If
        // the coroutine is cancelled first, the later resume is ignored by the cancelled
        // continuation.
        return suspendCancellableCoroutine { continuation ->
            val outputOptions = ImageCapture.OutputFileOptions.Builder(outputFile).build()
            imageCapture.takePicture(
                outputOptions,
                ContextCompat.getMainExecutor(requireContext()),
                object : ImageCapture.OnImageSavedCallback {
                    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                        continuation.resume(Ok(outputFileResults.savedUri ?: Uri.fromFile(outputFile)))
                    }

                    override fun onError(exception: ImageCaptureException) {
                        continuation.resume(Err(exception))
                    }
                }
            )
        }
    }

    /**
     * Simulate camera flash by fading the viewfinder out and back in.
     */
    private fun simulateCameraFlash() {
        // Fades out in 100 ms and back in over 100 ms, 200 ms in all, which matches
        // CAMERA_FLASH_DURATION.
        binding.viewFinder.animate()
            .alpha(0f)
            .setDuration(100L)
            .withEndAction {
                binding.viewFinder.animate()
                    .alpha(1f)
                    .setDuration(100L)
                    .setInterpolator(FastOutSlowInInterpolator())
                    .start()
            }
            .start()
    }

    /**
     * Restore the initial state and finish the activity.
     */
    private fun close() {
        // NonCancellable so the restore still runs while the activity finishes
        lifecycleScope.launch(Dispatchers.Main.immediate + NonCancellable) {
            stateHelper.restoreInitialState()
        }
        requireActivity().finish()
    }

    /**
     * The file is built under cacheDir on the IO dispatcher. The paths are fixed, so each capture
     * reuses the same two files. FileHelper's Result is returned unchanged.
     */
    private suspend fun getFile(path: String): Result<File, OneAppError> = withContext(dispatchers.io) {
        val file = File(requireContext().cacheDir, path)
        fileHelper.createFile(file)
    }

    private val ProcessCameraProvider.hasBackCamera
        get() = hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)
    private val ProcessCameraProvider.hasFrontCamera
        get() = hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)

    companion object {
        private const val ARG_FILTER = "capture_filter"

        // Relative to the app cache directory.
        private const val ON_IMAGE_PATH = "trueimage-capture/on"
        private const val OFF_IMAGE_PATH = "trueimage-capture/off"
        private const val CAMERA_FLASH_DURATION = 200L
        // Pause in milliseconds between powering the light off and taking the off image.
        private const val CAPTURE_DELAY = 1_000L

        private val log get() = Timber.tag("TrueImageCapture")

        // The only place the filter argument is set, so other ways of building the fragment fail
        // when filter is first read.
        fun create(filter: DeviceControlFilter) = TrueImageCaptureFragment().apply {
            arguments = bundleOf(ARG_FILTER to filter)
        }
    }
}
