/*
 * Shows a camera's live stream and its recorded clip history, and turns the view model's state
 * into what each widget shows. The view model is the single source of truth. Many collectors each
 * watch a few state fields and update one widget or flipper, and click handlers only ask the view
 * model for changes. Permission requests for audio and storage go through a rationale dialog, then
 * a result launcher that retries the original action once access is granted. Leaving the screen
 * goes through navigateUp or navigate, which restore portrait orientation and the system bars
 * first.
 */
package com.selrono.oneapp.camera

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrono.oneapp.Fail
import com.selrono.oneapp.R
import com.selrono.oneapp.value
import com.selrono.oneapp.Success
import com.selrono.oneapp.databinding.FragmentCameraLiveViewBinding
import com.selrono.oneapp.devices.DeviceIdParcel
import com.selrono.oneapp.devices.settings.camera.detection.schedule.detectiontype.CameraDetectionTypeArgs
import com.selrono.oneapp.devices.settings.camera.detection.schedule.detectiontype.CameraDetectionTypeFragmentArgs
import com.selrono.oneapp.devices.settings.camera.detection.schedule.toFormattedString
import com.selrono.oneapp.devices.settings.camera.shortNameRes
import com.selrono.oneapp.domain.devices.camera.CameraState
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.TuyaDeviceId
import com.selrono.oneapp.elements.AnimationRepeatType
import com.selrono.oneapp.elements.DeviceOrientation
import com.selrono.oneapp.elements.OneActionGraphicDialog
import com.selrono.oneapp.elements.OneAlertDialog
import com.selrono.oneapp.extensions.addHorizontalSpacingItemDecoration
import com.selrono.oneapp.extensions.applyDefaultBottomInsets
import com.selrono.oneapp.extensions.applyDefaultRightInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.collectLifecycle
import com.selrono.oneapp.extensions.doOnApplyWindowInsets
import com.selrono.oneapp.extensions.formatShortInterval
import com.selrono.oneapp.extensions.hasPermission
import com.selrono.oneapp.extensions.hideSystemUi
import com.selrono.oneapp.extensions.isSystemUiHidden
import com.selrono.oneapp.extensions.openExternalLink
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.showSystemUi
import com.selrono.oneapp.extensions.underline
import com.selrono.oneapp.extensions.updateDisplayedChild
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalTime
import javax.inject.Inject
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

@AndroidEntryPoint
class CameraLiveViewFragment : Hilt_CameraLiveViewFragment() {
    @Inject lateinit var factory: CameraLiveViewViewModel.Factory
    /**
     * Read lazily, so the argument rewrite in onCreate must run before the first access to args or
     * to the view model built from it.
     */
    private val args by navArgs<CameraLiveViewFragmentArgs>()
    private val binding by viewBinding(FragmentCameraLiveViewBinding::bind)
    /**
     * The view model is created by the injected factory for the device id taken from the
     * navigation arguments.
     */
    private val viewModel: CameraLiveViewViewModel by viewModel { factory.create(args.deviceId.id) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A camera id passed in the arguments is turned into the device id argument
        requireArguments().getString("cameraId")?.let { cameraId ->
            requireArguments().putParcelable("deviceId", DeviceIdParcel(TuyaDeviceId(cameraId)))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentCameraLiveViewBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Portrait and landscape layouts pad different views for the system bars. Binding
        // properties read with ?. are views that some layout variant lacks.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.toolbar?.applyDefaultTopInsets()
            binding.privacyModeLayout?.applyDefaultBottomInsets()
        } else {
            binding.onlineControls?.applyDefaultBottomInsets()
            // The bottom padding uses insets that ignore visibility, so it stays the same when
            // toggleControls hides the system bars and the controls do not jump.
            binding.onlineControls?.doOnApplyWindowInsets { target, insets, initialPadding ->
                val bottomInset = insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars()).bottom
                target.updatePadding(bottom = bottomInset + initialPadding.bottom)
            }
            binding.actionButtons.applyDefaultRightInsets()
        }

        // Tapping a clip opens playback for this device, starting at the clip's start time in
        // seconds.
        val adapter = ClipHistoryAdapter { clip ->
            findNavController().safeNavigate(
                CameraLiveViewFragmentDirections.cameraLiveToCameraPlayback(args.deviceId, clip.startTimeSec)
            )
        }

        binding.clipHistoryRecycler?.run {
            this.adapter = adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // If the list is not laid out by a LinearLayoutManager, there is no position
                    // to compare and paging is skipped.
                    val lastVisiblePosition = (layoutManager as? LinearLayoutManager ?: return).findLastVisibleItemPosition()
                    // Request the next page when the end of the list comes close
                    if (lastVisiblePosition >= adapter.itemCount - PAGING_OFFSET) {
                        viewModel.loadNextClipsPage()
                    }
                }
            })
        }

        binding.clipsRetry?.underline()
        binding.clipsHelp?.underline()
        binding.clipHistoryRecycler?.addHorizontalSpacingItemDecoration(R.dimen.spacing_normal)

        collectState(viewModel, CameraLiveViewViewState::name) { name -> binding.title?.text = name }

        // Picks the player flipper child by checking cases in a fixed order. Privacy mode wins
        // over a failed camera load, which wins over a connected stream, and anything else shows
        // connecting.
        viewModel.state
            .map { state ->
                when {
                    state.inPrivacyMode -> PRIVATE_MODE_INDEX
                    state.camera is Fail -> OFFLINE_INDEX
                    state.streamState.state == CameraState.Connected -> ONLINE_INDEX
                    else -> CONNECTING_INDEX
                }
            }
            .distinctUntilChanged()
            .debounce(300L)
            .collectLifecycle(viewLifecycleOwner, Lifecycle.State.STARTED) { playerIndex ->
                binding.flipper.updateDisplayedChild(playerIndex)
            }

        // The privacy switch is enabled from privacyChangeEnabled, and its label follows the
        // current privacy mode.
        collectState(viewModel, CameraLiveViewViewState::privacyChangeEnabled, CameraLiveViewViewState::inPrivacyMode) { online, privacyMode ->
            binding.privacyModeButton?.run {
                isEnabled = online
                isChecked = privacyMode
                setText(if (privacyMode) R.string.on else R.string.off)
            }
        }

        collectState(
            viewModel,
            CameraLiveViewViewState::streamState,
            CameraLiveViewViewState::isMute,
            CameraLiveViewViewState::isTalkingToCamera
        ) { cameraStream, isMute, isTalkingToCamera ->
            binding.speakerButton.run {
                // While talking to the camera, the speaker button stays enabled but cannot be
                // toggled. It is enabled only while this view's stream is playing.
                val canControlSpeaker = cameraStream.isPlaying() && !isTalkingToCamera
                isCheckable = canControlSpeaker
                isClickable = isCheckable
                isEnabled = cameraStream.isPlaying()
                isChecked = !isMute
                refreshDrawableState()
            }
        }

        collectState(
            viewModel,
            CameraLiveViewViewState::streamState,
            CameraLiveViewViewState::isTalkingToCamera,
            CameraLiveViewViewState::isMute
        ) { cameraStream, isTalkingToCamera, isMute ->
            binding.talkToCameraButton.run {
                // Mirror of the speaker rule: talking cannot be toggled while muted, so the
                // speaker and the microphone are never switched from a state that blocks the
                // other.
                val canControlTalkToCamera = cameraStream.isPlaying() && !isMute
                isCheckable = canControlTalkToCamera
                isClickable = isCheckable
                isEnabled = cameraStream.isPlaying()
                isChecked = isTalkingToCamera
                refreshDrawableState()
            }
        }

        collectState(
            viewModel,
            CameraLiveViewViewState::streamState,
            CameraLiveViewViewState::isRecording
        ) { cameraStream, isRecording ->
            binding.videoRecordingButton.run {
                isEnabled = cameraStream.isPlaying()
                isChecked = isRecording
            }
        }

        collectState(viewModel, CameraLiveViewViewState::streamState) { cameraStream ->
            binding.screenshotButton.isEnabled = cameraStream.isPlaying()
        }

        collectState(viewModel, CameraLiveViewViewState::quality) { quality ->
            binding.quality.text = getString(quality.shortNameRes)
        }

        // A capture message takes precedence over the recording timer. With neither present, the
        // empty info child is shown.
        collectState(
            viewModel,
            CameraLiveViewViewState::recordingTimeSec,
            CameraLiveViewViewState::captureAction
        ) { time, action ->
            binding.infoFlipper.updateDisplayedChild(when {
                action != null -> CAPTURE_INFO_INDEX
                time != null -> TIMER_INDEX
                else -> EMPTY_INFO_INDEX
            })

            when {
                action != null -> binding.actionInfo.text = when (action) {
                    CaptureAction.Screenshot -> getString(R.string.screenshot_captured)
                    CaptureAction.Movie -> getString(R.string.movie_captured)
                }
                // Example: 75 seconds becomes 00:01:15 before formatting. ofSecondOfDay throws for
                // values outside 0 to 86399.
                time != null -> binding.recordingTime.text = LocalTime.ofSecondOfDay(time).formatShortInterval()
            }
        }

        collectState(viewModel, CameraLiveViewViewState::orientation) { requestedOrientation ->
            updateOrientation(requestedOrientation)
        }

        collectState(viewModel, CameraLiveViewViewState::isFullscreen) { isFullscreen ->
            binding.quality.isVisible = !isFullscreen
            binding.fullscreen.isVisible = !isFullscreen
        }

        // A failed or not yet loaded clip list shows as an empty adapter.
        collectState(viewModel, CameraLiveViewViewState::filteredClips) { clips ->
            adapter.updateData(clips.value.orEmpty())
        }

        // The clip area is updated only after the camera has loaded. Storage availability counts
        // as false when the external storage component or its status is missing.
        collectState(
            viewModel,
            CameraLiveViewViewState::camera,
            CameraLiveViewViewState::filteredClips,
            CameraLiveViewViewState::inPrivacyMode
        ) { camera, clipsStatus, isPrivacyModeOn ->
            if (camera is Success) {
                val boxStorage = camera.value.get(Component.ExternalStorage.Key)?.status?.available() ?: false
                binding.flipperClipsHistory?.updateDisplayedChild(
                    when {
                        // Example: with privacy mode on and storage available, the privacy notice
                        // shows even if clips loaded. A failed load without storage shows the
                        // no-cloud-access child instead of the retry child.
                        isPrivacyModeOn && boxStorage -> CANNOT_ACCESS_CLIPS_IN_PRIVACY_MODE_INDEX
                        clipsStatus is Fail -> if (boxStorage) FAILED_LOAD_CLIPS_INDEX else NO_CLOUD_ACCESS_INDEX
                        clipsStatus is Success && clipsStatus.value.isEmpty() -> NO_CLIPS_INDEX
                        clipsStatus is Success -> CLIPS_INDEX
                        else -> EMPTY_INDEX
                    }
                )
            }
        }

        collectState(viewModel, CameraLiveViewViewState::clipFilter) {
            // A new filter starts the clip history from the top again
            if (adapter.itemCount > 0) {
                binding.clipHistoryRecycler?.scrollToPosition(0)
            }
        }

        collectState(viewModel, CameraLiveViewViewState::clipFilter) { clipFilter ->
            val filterText = getString(R.string.filter)
            // An empty filter shows the plain label and hides the filter text. Otherwise the label
            // gets a trailing colon and the formatted filter is shown beside it.
            binding.filterButton?.text = if (clipFilter.isNotEmpty()) "$filterText:" else filterText
            binding.clipsFilter?.isVisible = clipFilter.isNotEmpty()
            binding.clipsFilter?.text = clipFilter.toFormattedString(requireContext())
        }

        // Reapplies the chosen quality whenever the stream starts playing or the quality changes,
        // so a quality picked before playback is sent once the stream runs.
        collectState(
            viewModel,
            CameraLiveViewViewState::streamState,
            CameraLiveViewViewState::quality
        ) { cameraStream, quality ->
            if (cameraStream.isPlaying()) {
                viewModel.updateVideoQuality(quality)
            }
        }

        collectMessages(viewModel) { message ->
            if (message == CameraLiveViewViewMessage.CameraNotFound) {
                navigateUp()
            }
        }

        setupListeners()
    }

    /**
     * Maps the requested orientation onto an activity orientation. Reverse portrait maps to
     * nothing, so the activity keeps its current orientation. The activity is written only when
     * the value differs from its current one.
     */
    private fun updateOrientation(requestedOrientation: DeviceOrientation) {
        val expectedOrientation = when (requestedOrientation) {
            DeviceOrientation.Portrait -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            DeviceOrientation.Landscape -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            DeviceOrientation.ReverseLandscape -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            DeviceOrientation.ReversePortrait -> null
        }
        if (expectedOrientation != null && expectedOrientation != requireActivity().requestedOrientation) {
            requireActivity().requestedOrientation = expectedOrientation
        }
    }

    override fun onStop() {
        super.onStop()
        // The view model holds the camera view only between onStart and onStop. Passing null here
        // drops it while the fragment is not visible.
        viewModel.updateDisplayedMonitor(null)
    }

    override fun onStart() {
        super.onStart()
        // Hands over the view created by the camera widget so the view model can render the stream
        // into it while visible.
        viewModel.updateDisplayedMonitor(binding.tuyaCamera.createdView())
    }

    private fun setupListeners() {
        // Receives the detection types chosen on the filter screen, which is opened by
        // filterButton, and applies them as the new clip filter.
        setFragmentResultListener("selected_types") { _, bundle ->
            viewModel.updateClipFilter(CameraDetectionTypeFragmentArgs.fromBundle(bundle).detectionType.selectedTypes)
        }

        binding.backButton?.setOnClickListener {
            navigateUp()
        }
        binding.settingsButton?.setOnClickListener {
            navigate(CameraLiveViewFragmentDirections.actionCameraLiveViewToDeviceSettings(args.deviceId))
        }
        binding.retryButton.setOnClickListener {
            viewModel.resetStream()
        }
        binding.quality.setOnClickListener {
            // The new quality comes from toggling the current one. The quality collector then
            // updates the label.
            viewModel.setVideoQuality(getCurrentState(viewModel).quality.toggle())
        }

        binding.speakerButton.setOnClickListener {
            // A click has already flipped the checked state. This puts it back to the current
            // state so the button changes only when the view model publishes the new mute value.
            binding.speakerButton.isChecked = !getCurrentState(viewModel).isMute
            viewModel.setMute(!getCurrentState(viewModel).isMute)
        }
        binding.talkToCameraButton.setOnClickListener {
            // As with the speaker, the automatic toggle is undone, and the state collector sets
            // the final checked value.
            binding.talkToCameraButton.isChecked = getCurrentState(viewModel).isTalkingToCamera
            tryTalkToCamera()
        }
        binding.videoRecordingButton.setOnClickListener {
            binding.videoRecordingButton.isChecked = getCurrentState(viewModel).isRecording
            tryVideoRecording()
        }
        binding.screenshotButton.setOnClickListener {
            tryScreenshot()
        }
        binding.fullscreen.setOnClickListener {
            reverseOrientation()
        }

        binding.privacyModeInfo?.setOnClickListener {
            OneActionGraphicDialog(requireContext()).apply {
                setTitle(R.string.privacy_mode)
                setBody(R.string.camera_privacy_mode_body)
                setAnimation(R.raw.animation_camera_private_mode, AnimationRepeatType.LoopReverse())
                setPositive(R.string.got_it)
            }.show()
        }
        binding.privacyModeButton?.setOnClickListener {
            val camera = getCurrentState(viewModel).camera
            if (camera is Success) {
                // The privacy switch flips the camera's current privacy component. Nothing happens
                // if the camera has not loaded or lacks that component.
                camera.value.get(Component.CameraPrivateMode.Key)?.let { privacyMode ->
                    viewModel.setPrivacyMode(!privacyMode.enabled)
                }
            }
        }

        binding.clipsHelp?.setOnClickListener {
            requireContext().openExternalLink(R.string.support_link_camera_indoor)
        }

        binding.clipsRetry?.setOnClickListener {
            viewModel.retryLoadClips()
        }

        binding.filterButton?.setOnClickListener {
            findNavController().safeNavigate(
                CameraLiveViewFragmentDirections.cameraLiveToClipsFilter(
                    CameraDetectionTypeArgs(R.string.filter, getCurrentState(viewModel).clipFilter)
                )
            )
        }

        // Single taps toggle the controls only outside portrait, where the stream fills the
        // screen.
        binding.tuyaCamera.onSingleTapCallback = {
            if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
                toggleControls()
            }
            true
        }

        // Tied to the view lifecycle. In portrait, back leaves the screen. In any other
        // orientation, back first returns to portrait.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (getCurrentState(viewModel).orientation == DeviceOrientation.Portrait) {
                navigateUp()
            } else {
                viewModel.forceTemporaryOrientation(DeviceOrientation.Portrait)
            }
        }
    }

    private fun toggleControls() {
        // Shows everything if either the system bars or the action buttons are hidden, so a mixed
        // state always ends up with everything shown.
        if (binding.root.isSystemUiHidden() || !binding.actionButtons.isVisible) {
            binding.root.showSystemUi()
            binding.actionButtons.isVisible = true
            binding.onlineControls?.isVisible = true
        } else {
            binding.root.hideSystemUi()
            binding.actionButtons.isGone = true
            binding.onlineControls?.isGone = true
        }
    }

    private fun reverseOrientation() {
        // Portrait goes to landscape, and both landscape orientations go back to portrait. Reverse
        // portrait gives no change.
        val reverseOrientation = when (getCurrentState(viewModel).orientation) {
            DeviceOrientation.Portrait -> DeviceOrientation.Landscape
            DeviceOrientation.Landscape, DeviceOrientation.ReverseLandscape -> DeviceOrientation.Portrait
            DeviceOrientation.ReversePortrait -> null
        }
        if (reverseOrientation != null) {
            viewModel.forceTemporaryOrientation(reverseOrientation)
        }
    }

    private fun tryTalkToCamera() {
        // Without the microphone permission, only the rationale dialog appears. After a grant, the
        // launcher calls this method again, and the toggle then goes ahead.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            showRecordAudioPermissionRationaleDialog()
        } else {
            viewModel.setTalkingToCamera(!getCurrentState(viewModel).isTalkingToCamera)
        }
    }

    private fun tryVideoRecording() {
        // From Android 10 on, recording needs no storage permission check. Before that, a missing
        // permission leads to the rationale dialog and a launcher that retries this method after a
        // grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            viewModel.startRecording(!getCurrentState(viewModel).isRecording)
        } else {
            if (!requireContext().hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showStoragePermissionRationaleDialog(requestStoragePermissionAndToggleRecording)
            } else {
                viewModel.startRecording(!getCurrentState(viewModel).isRecording)
            }
        }
    }

    private fun tryScreenshot() {
        // Same permission path as recording, using its own launcher so that a grant retries the
        // screenshot and not the recording.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            viewModel.takeScreenshot()
        } else {
            if (!requireContext().hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showStoragePermissionRationaleDialog(requestStoragePermissionAndScreenshot)
            } else {
                viewModel.takeScreenshot()
            }
        }
    }

    private fun showRecordAudioPermissionRationaleDialog() {
        OneAlertDialog(requireContext()).apply {
            setTitle(R.string.record_audio_permission_dialog_header)
            setBody(R.string.record_audio_permission_dialog_required_body)

            setPositive(R.string.okay) {
                // The system permission prompt is shown only after the user accepts the rationale.
                // Cancel leaves the action undone.
                requestRecordAudioPermission.launch(Manifest.permission.RECORD_AUDIO)
            }
            setNegative(R.string.cancel)
        }.show()
    }

    private fun showRecordAudioPermissionRationaleDeniedDialog() {
        OneAlertDialog(requireContext()).apply {
            setTitle(R.string.record_audio_permission_dialog_denied_header)
            setBody(R.string.record_audio_permission_dialog_multiple_denied_body)

            // After repeated denial, the system no longer shows its prompt, so this dialog sends
            // the user to this app's settings page.
            setPositive(R.string.settings) {
                startActivity(Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", requireContext().packageName, null)
                })
            }
            setNegative(R.string.cancel)
        }.show()
    }

    /**
     * The launcher is passed in so that one dialog serves both recording and screenshots, each
     * retrying its own action.
     */
    private fun showStoragePermissionRationaleDialog(requestStoragePermission: ActivityResultLauncher<String>) {
        OneAlertDialog(requireContext()).apply {
            setTitle(R.string.write_external_storage_permission_dialog_header)
            setBody(R.string.write_external_storage_permission_dialog_required_body)

            setPositive(R.string.okay) {
                requestStoragePermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            setNegative(R.string.cancel)
        }.show()
    }

    private fun showStoragePermissionRationaleDeniedDialog() {
        OneAlertDialog(requireContext()).apply {
            setTitle(R.string.write_external_storage_permission_dialog_denied_header)
            setBody(R.string.write_external_storage_permission_dialog_multiple_denied_body)

            setPositive(R.string.settings) {
                startActivity(Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", requireContext().packageName, null)
                })
            }
            setNegative(R.string.cancel)
        }.show()
    }

    /**
     * Registered as a property initializer, so registration happens when the fragment is
     * constructed, before it is created, as the Activity Result API requires.
     */
    private val requestRecordAudioPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        val shouldShowRequestPermissionRationale =
            shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)
        // shouldShowRequestPermissionRationale returns false if the permission screen have been show and
        // the user selects "Don't ask me anymore" or two time the system deny.
        if (!isGranted && !shouldShowRequestPermissionRationale) {
            showRecordAudioPermissionRationaleDeniedDialog()
        }
        // The result is reported to the view model whether access was granted or denied. Only a
        // grant retries talking.
        viewModel.updateSystemPermissionStatus(Manifest.permission.RECORD_AUDIO, isGranted)
        if (isGranted) {
            tryTalkToCamera()
        }
    }

    private val requestStoragePermissionAndToggleRecording = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        val shouldShowRequestPermissionRationale =
            shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The settings dialog shows only when access is denied and the system will not show its
        // prompt again.
        if (!isGranted && !shouldShowRequestPermissionRationale) {
            showStoragePermissionRationaleDeniedDialog()
        }
        viewModel.updateSystemPermissionStatus(Manifest.permission.WRITE_EXTERNAL_STORAGE, isGranted)
        if (isGranted) {
            tryVideoRecording()
        }
    }

    private val requestStoragePermissionAndScreenshot = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        val shouldShowRequestPermissionRationale =
            shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (!isGranted && !shouldShowRequestPermissionRationale) {
            showStoragePermissionRationaleDeniedDialog()
        }
        // Screenshot counterpart of the recording launcher. The outcome is reported, and a grant
        // retries the screenshot.
        viewModel.updateSystemPermissionStatus(Manifest.permission.WRITE_EXTERNAL_STORAGE, isGranted)
        if (isGranted) {
            tryScreenshot()
        }
    }

    /**
     * Orientation and system bars are restored and audio is stopped before popping, so the
     * previous screen is not left in landscape or fullscreen.
     */
    private fun navigateUp() {
        restoreDefaults()
        viewModel.stopAudio()
        findNavController().navigateUp()
    }

    /**
     * Going forward restores the defaults too, but leaves audio running.
     */
    private fun navigate(directions: NavDirections) {
        restoreDefaults()
        findNavController().safeNavigate(directions)
    }

    private fun restoreDefaults() {
        // Always forces portrait, whatever orientation the screen was in.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding.root.showSystemUi()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown, including configuration changes, so the view model drops
        // whatever it holds for the current view.
        viewModel.clearLocalValues()
    }

    // The stream counts as playing only when it is the one shown by this fragment's camera view
    private fun CameraStreamState.isPlaying(): Boolean =
        state == CameraState.Connected &&
            stream?.playing == true &&
            stream?.streamId == binding.tuyaCamera.streamId

    /**
     * Each group of indices must match the child order of its flipper in the layout. Player
     * flipper: 0 to 3. Info flipper: 0 to 2. Clip history flipper: 0 to 5.
     */
    companion object {
        private const val OFFLINE_INDEX = 2
        private const val ONLINE_INDEX = 1
        private const val CONNECTING_INDEX = 0
        private const val PRIVATE_MODE_INDEX = 3
        private const val TIMER_INDEX = 1
        private const val CAPTURE_INFO_INDEX = 2
        private const val FAILED_LOAD_CLIPS_INDEX = 4
        private const val NO_CLIPS_INDEX = 2
        private const val NO_CLOUD_ACCESS_INDEX = 3
        private const val CLIPS_INDEX = 1
        private const val CANNOT_ACCESS_CLIPS_IN_PRIVACY_MODE_INDEX = 5
        private const val EMPTY_INDEX = 0
        private const val EMPTY_INFO_INDEX = 0
        /**
         * Number of items before the end of the list at which the next clip page is requested.
         */
        private const val PAGING_OFFSET = 20
    }
}
