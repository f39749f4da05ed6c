/*
 * Plays recorded camera clips on a screen with a seek slider, play/pause, previous/next, mute,
 * delete and fullscreen controls. The view model owns all playback state. onViewCreated subscribes
 * collectors to slices of CameraPlaybackViewState, and taps and slider touches call back into the
 * view model, so the fragment only renders. Orientation changes go the same way: the fullscreen
 * button and the landscape back press ask the view model for an orientation, and the emitted value
 * is applied to the activity by updateOrientation. The playback view is handed to the view model
 * in onStart and taken back in onStop.
 */
package com.selrono.oneapp.camera.playback

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.R
import com.selrono.oneapp.common.extensions.TimeFormatterUtil
import com.selrono.oneapp.databinding.FragmentCameraPlaybackBinding
import com.selrono.oneapp.domain.clips.ClipSource
import com.selrono.oneapp.domain.devices.camera.DetectionType
import com.selrono.oneapp.elements.DeviceOrientation
import com.selrono.oneapp.elements.HarmfulConfirmDialog
import com.selrono.oneapp.elements.OneActionDialog
import com.selrono.oneapp.elements.addListener
import com.selrono.oneapp.elements.isInteracting
import com.selrono.oneapp.extensions.InitialPadding
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.doOnApplyWindowInsets
import com.selrono.oneapp.extensions.exhaustive
import com.selrono.oneapp.extensions.hideSystemUi
import com.selrono.oneapp.extensions.showSystemUi
import com.selrono.oneapp.extensions.updateDisplayedChild
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import dagger.hilt.android.AndroidEntryPoint
import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlin.math.roundToInt

@AndroidEntryPoint
class CameraPlaybackFragment : Hilt_CameraPlaybackFragment() {
    @Inject
    lateinit var factory: CameraPlaybackViewModel.Factory

    /**
     * Navigation arguments carrying the device id and the start time the view model is created
     * with.
     */
    internal val args by navArgs<CameraPlaybackFragmentArgs>()
    private val binding by viewBinding(FragmentCameraPlaybackBinding::bind)
    /**
     * Built through the injected factory, so the view model receives the device id and initial
     * start time from the arguments.
     */
    private val viewModel by viewModel {
        factory.create(args.deviceId.id, args.initialStartTime)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentCameraPlaybackBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        if (isLandscape) {
            // In landscape the controls overlay is padded by the system window insets on top,
            // right and bottom, while the left padding keeps its current value.
            binding.controls.doOnApplyWindowInsets { v: View, windowInsets: WindowInsetsCompat, padding: InitialPadding ->
                v.updatePadding(
                    left = v.paddingLeft,
                    top = padding.top + windowInsets.systemWindowInsetTop,
                    right = padding.right + windowInsets.systemWindowInsetRight,
                    bottom = padding.bottom + windowInsets.systemWindowInsetBottom,
                )
            }
        } else {
            // Portrait layouts have a toolbar, and only it gets top insets; the safe call covers
            // layouts where it is absent.
            binding.toolbar?.applyDefaultTopInsets()
        }
        setupListeners()
        // Updates the elapsed and remaining labels for each slider value change.
        binding.slider.addListener(false) { time: Float ->
            updateTimestampLabels(time.toLong())
        }
        // A press pauses the auto-hide timer, and the release seeks to the rounded slider value.
        // Returning false leaves the touch to the slider itself, so dragging still works.
        binding.slider.setOnTouchListener { _: View?, event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> viewModel.stopControlsTimer()
                MotionEvent.ACTION_UP -> viewModel.setProgress(binding.slider.value.roundToInt())
            }
            false
        }
        viewModel.collectState(CameraPlaybackViewState::deviceName) { newName: String? ->
            binding.title?.text = newName
        }
        viewModel.collectState(
            CameraPlaybackViewState::status,
            CameraPlaybackViewState::deleteInProgress,
        ) { status: PlaybackStatus?, deleting: Boolean ->
            // While deleting, the loading state is shown.
            when ((if (deleting) null else status) ?: PlaybackStatus.Loading) {
                PlaybackStatus.Loading -> {
                    binding.flipper.updateDisplayedChild(LOADING_INDEX)
                }
                // Ready and Pause both show the play icon on the toolbar button and on the centre
                // circle.
                PlaybackStatus.Ready,
                PlaybackStatus.Pause -> {
                    binding.flipper.updateDisplayedChild(PLAYBACK_INDEX)
                    binding.play?.setImageResource(R.drawable.ic_play)
                    binding.circlePic.setImageResource(R.drawable.ic_play)
                }
                PlaybackStatus.Playing -> {
                    binding.flipper.updateDisplayedChild(PLAYBACK_INDEX)
                    binding.play?.setImageResource(R.drawable.ic_pause)
                    binding.circlePic.setImageResource(R.drawable.ic_pause)
                }
                PlaybackStatus.Error -> {
                    binding.flipper.updateDisplayedChild(ERROR_INDEX)
                }
            }
        }
        viewModel.collectState(
            CameraPlaybackViewState::isPrevEnabled,
            CameraPlaybackViewState::isNextEnabled,
            CameraPlaybackViewState::isDeleteVisible,
            CameraPlaybackViewState::status,
            CameraPlaybackViewState::isInfoAvailable,
        ) { isPrev, isNext, isDelete, status, isInfoAvailable ->
            // Play is disabled while loading or on error. Delete then follows isDelete alone, so
            // a clip that does not load can still be deleted.
            when (status) {
                PlaybackStatus.Loading,
                PlaybackStatus.Error -> {
                    binding.play?.isEnabled = false
                    binding.delete?.isEnabled = false
                }
                else -> {
                    binding.play?.isEnabled = true
                    binding.delete?.isEnabled = true
                }
            }
            binding.previous?.isEnabled = isPrev
            binding.next?.isEnabled = isNext
            binding.delete?.isEnabled = isDelete
            // clipInfo visibility is also written by the currentClip collector below, so whichever
            // emits last decides it.
            binding.clipInfo?.isVisible = isInfoAvailable
        }
        viewModel.collectState(CameraPlaybackViewState::currentClip) { clip ->
            binding.clipInfo?.isVisible = clip != null
            clip?.let {
                binding.event?.isVisible = clip.detectionType != null
                binding.event?.text = clip.detectionType?.let { getString(it.stringRes) }
                binding.dateTime?.text = formatDateTime(clip.startTimeSec)
                when {
                    // SD is checked first, so a clip stored on both SD and cloud is labelled as
                    // SD. A clip with neither source keeps the previous label and icon.
                    ClipSource.Sd in clip.sources -> {
                        binding.source?.text = getString(R.string.saved_on_sd)
                        binding.sourcePic?.setImageResource(R.drawable.ic_clip_sd_card)
                    }
                    ClipSource.Cloud in clip.sources -> {
                        binding.source?.text = getString(R.string.saved_on_cloud)
                        binding.sourcePic?.setImageResource(R.drawable.ic_save_to_cloud)
                    }
                }
                // The slider's range is the clip length in seconds, so slider values map one to
                // one onto playback seconds.
                binding.slider.valueTo = clip.playTime.toFloat()
            }
        }
        viewModel.collectState(
            CameraPlaybackViewState::currentSec,
            CameraPlaybackViewState::currentClip,
        ) { currentSeconds, clip ->
            clip?.let {
                // The position is not pushed while the user is dragging, so playback updates never
                // pull the thumb away from the finger. The value is clamped to the clip length;
                // with playTime 30 and currentSec 35 the slider shows 30.
                if (!binding.slider.isInteracting) {
                    binding.slider.value = currentSeconds.coerceIn(0, it.playTime).toFloat()
                }
            }
        }
        viewModel.collectState(CameraPlaybackViewState::isMute) { mute ->
            binding.sound.setImageResource(
                if (mute) {
                    R.drawable.ic_volume_off
                } else {
                    R.drawable.ic_volume_on
                }
            )
        }
        viewModel.collectState(CameraPlaybackViewState::showControls) { showControls: Boolean ->
            binding.controls.isVisible = showControls
            // In landscape the system bars are hidden together with the controls for an immersive
            // view. In portrait they always stay visible.
            if (isLandscape) {
                if (showControls) {
                    binding.root.showSystemUi()
                } else {
                    binding.root.hideSystemUi()
                }
            } else {
                binding.root.showSystemUi()
            }
        }
        viewModel.collectState(CameraPlaybackViewState::orientation, collector = ::updateOrientation)

        // In landscape the back button first returns to portrait.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (isLandscape) {
                viewModel.forceTemporaryOrientation(DeviceOrientation.Portrait)
            } else {
                findNavController().navigateUp()
            }
        }
        // One-off messages from the view model. A delete failure offers a retry through the same
        // delete call, and a successful delete closes the screen.
        viewModel.collectMessages { message ->
            when (message) {
                is CameraPlaybackMessage.DeleteError -> {
                    OneActionDialog(requireContext()).apply {
                        setTitle(R.string.clip_delete_failed_title)
                        setBody(R.string.clip_delete_failed_body)
                        setPositive(R.string.try_again) {
                            viewModel.delete()
                        }
                        setNegative(R.string.cancel)
                        show()
                    }
                    Unit
                }
                is CameraPlaybackMessage.CloseOnDeleteSuccess -> {
                    findNavController().navigateUp()
                }
            }.exhaustive
        }
        // Enabled only in portrait, where it stops audio and playback before leaving.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, enabled = !isLandscape) {
            navigateUp()
        }
    }

    /**
     * Gives the view model the playback view while the fragment is started so it can render into
     * it.
     */
    override fun onStart() {
        super.onStart()
        viewModel.updateDisplayedMonitor(binding.tuyaPlayback.createdView())
    }

    override fun onStop() {
        super.onStop()
        // Clears the view reference while stopped so the view model does not keep using a view
        // that may be destroyed.
        viewModel.updateDisplayedMonitor(null)
    }

    private fun setupListeners() {
        binding.backButton?.setOnClickListener { navigateUp() }
        binding.next?.setOnClickListener { viewModel.playNext() }
        binding.previous?.setOnClickListener { viewModel.playPrevious() }
        binding.play?.setOnClickListener { viewModel.togglePlay() }
        binding.playCircle.setOnClickListener { viewModel.togglePlay() }
        binding.delete?.setOnClickListener { }
        binding.retry.setOnClickListener {
            viewModel.retry()
        }
        binding.sound.setOnClickListener {
            // Mute is toggled from the current state snapshot, and the controls auto-hide timer is
            // stopped.
            viewModel.setMute(!getCurrentState(viewModel).isMute)
            viewModel.stopControlsTimer()
        }
        // A tap on the video shows or hides the controls overlay.
        binding.tuyaPlayback.onSingleTapCallback = {
            viewModel.toggleControls()
            true
        }
        binding.fullscreen.setOnClickListener { reverseOrientation() }
        // This listener replaces the one set above. When the state allows deleting, a confirmation
        // dialog runs the delete. Otherwise a single-button dialog explains why the clip cannot be
        // deleted.
        binding.delete?.setOnClickListener {
            if (getCurrentState(viewModel).canDelete) {
                HarmfulConfirmDialog(requireContext()).apply {
                    setTitle(R.string.are_you_sure)
                    setBody(R.string.clip_delete_confirmation_body)
                    setPositive(R.string.delete) { viewModel.delete() }
                    setNegative(R.string.cancel)
                    show()
                }
            } else {
                OneActionDialog(requireContext()).apply {
                    setTitle(R.string.clip_delete_failed_hour_old_title)
                    setBody(R.string.clip_delete_failed_hour_old_body)
                    setPositive(R.string.okay)
                    setNegative(null)
                    show()
                }
            }
        }
    }

    /**
     * Audio and playback are stopped before popping the back stack, so nothing keeps playing after
     * the screen closes.
     */
    private fun navigateUp() {
        viewModel.stopAudio()
        viewModel.stopPlayback()
        findNavController().navigateUp()
    }

    /**
     * The start label shows elapsed time and the end label shows the remaining time with a minus
     * sign; progress 12 on a 45-second clip gives "0:12" and "-0:33". With no clip, both show zero
     * time.
     */
    private fun updateTimestampLabels(progress: Long) {
        viewModel.state.value.currentClip?.let {
            binding.start.text = formatTime(progress)
            binding.end.text = "-${formatTime(it.playTime - progress)}"
        } ?: run {
            binding.start.text = zeroTime
            binding.end.text = zeroTime
        }
    }

    /**
     * Toggles between portrait and landscape for the fullscreen button: Portrait goes to
     * Landscape, and either landscape goes back to Portrait. ReversePortrait maps to nothing, so
     * the press is ignored.
     */
    private fun reverseOrientation() {
        val newOrientation = when (getCurrentState(viewModel).orientation) {
            DeviceOrientation.Portrait -> DeviceOrientation.Landscape
            DeviceOrientation.Landscape,
            DeviceOrientation.ReverseLandscape -> DeviceOrientation.Portrait
            DeviceOrientation.ReversePortrait -> null
        }
        newOrientation?.let {
            viewModel.forceTemporaryOrientation(it)
        }
    }

    /**
     * Maps the state orientation to an activity orientation request. It assigns only when the
     * value differs from the current request, so repeated emissions of the same orientation do not
     * re-request it. ReversePortrait is not applied.
     */
    private fun updateOrientation(orientation: DeviceOrientation) {
        val desiredOrientation = when (orientation) {
            DeviceOrientation.Portrait -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            DeviceOrientation.Landscape -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            DeviceOrientation.ReverseLandscape -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            DeviceOrientation.ReversePortrait -> null
        }
        desiredOrientation?.let { newOrientation ->
            if (newOrientation != requireActivity().requestedOrientation) {
                requireActivity().requestedOrientation = newOrientation
            }
        }
    }

    private fun formatTime(seconds: Int): String {
        return secondsFormatter.format(LocalTime.ofSecondOfDay(seconds.toLong()))
    }

    private fun formatDateTime(seconds: Int): String {
        // Start times are epoch seconds, converted to local date and time with the offset in
        // effect at that moment.
        return formatter.format(LocalDateTime.ofInstant(Instant.ofEpochSecond(seconds.toLong()), ZoneId.systemDefault()))
    }

    private fun createPattern(): DateTimeFormatter {
        val pattern = if (DateFormat.is24HourFormat(requireContext())) {
            dateTimePattern
        } else {
            dateTimePatternAmPm
        }
        return DateTimeFormatter.ofPattern(pattern)
    }

    /**
     * Formats a second count as minutes and seconds by treating it as a time of day, so 75 becomes
     * "1:15".
     */
    private fun formatTime(seconds: Long): String {
        return secondsFormatter.format(LocalTime.ofSecondOfDay(seconds))
    }

    /**
     * String resource for the detection label shown with a clip.
     */
    private val DetectionType.stringRes: Int
        get() = when (this) {
            DetectionType.Motion -> R.string.motion_detected
            DetectionType.Noise -> R.string.noise_detected
            DetectionType.People -> R.string.people_detected
        }

    /**
     * Reads the 12/24-hour system setting once, on first use, and keeps that formatter for the
     * fragment's lifetime.
     */
    private val formatter by lazy {
        TimeFormatterUtil.getDateTimeFormatter(
            DateFormat.is24HourFormat(context),
        )
    }
    /**
     * Computed once as "0:00" and used for both labels when no clip is loaded.
     */
    private val zeroTime by lazy {
        formatTime(0L)
    }

    companion object {
        private val dateTimePattern = "MM/dd/yyyy HH:mm:ss"
        private val dateTimePatternAmPm = "MM/dd/yyyy hh:mm:ss a"
        /**
         * The minutes are not zero-padded, so 65 seconds renders as "1:05".
         */
        private val secondsFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("m:ss")

        /**
         * Child positions of the flipper, in the order loading, player and error.
         */
        private const val LOADING_INDEX = 0
        private const val PLAYBACK_INDEX = 1
        private const val ERROR_INDEX = 2
    }
}
