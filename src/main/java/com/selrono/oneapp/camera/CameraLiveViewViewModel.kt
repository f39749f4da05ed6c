/*
 * Drives a camera live-view screen for one device id. Remote device values pass through a
 * DeviceComponentRestorer, which merges them with values set locally by commands, and every merged
 * device is reduced into view state by handleDeviceUpdate. Preview start and stop follow the pair
 * of "camera connected" and "monitor displayed", and orientation is chosen from the phone sensor,
 * a temporary forced value and the stream state. Clips are observed as a list while
 * loadNextClipsPage fetches older pages, with paginationEnabled as the shared guard. State changes
 * go through the copy-style reducers at the end of the file.
 */
package com.selrono.oneapp.camera

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.common.extensions.interval
import com.selrono.oneapp.domain.DeviceNotFound
import com.selrono.oneapp.Complete
import com.selrono.oneapp.domain.clips.Clip
import com.selrono.oneapp.domain.clips.FetchCameraClipsPageUseCase
import com.selrono.oneapp.domain.clips.ObserveCameraClipsUseCase
import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase
import com.selrono.oneapp.domain.devices.camera.CameraState
import com.selrono.oneapp.domain.devices.camera.DetectionType
import com.selrono.oneapp.domain.devices.camera.ObservePreferredVideoQualityUseCase
import com.selrono.oneapp.domain.devices.camera.UpdatePreferredVideoQualityUseCase
import com.selrono.oneapp.domain.devices.camera.VideoQuality
import com.selrono.oneapp.domain.devices.camera.cameraState
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.permission.PermissionStatus
import com.selrono.oneapp.domain.permission.UpdateSystemPermissionStatusUseCase
import com.selrono.oneapp.elements.DeviceOrientation
import com.selrono.oneapp.elements.SensorOrientationTracker
import com.selrono.oneapp.value
import com.selrono.oneapp.util.CommandThrottler
import com.selrono.oneapp.util.DeviceComponentRestorer
import com.selrono.tuyasdk.device.TuyaPreviewCameraData
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Every observer is started from init, so building the model immediately begins collecting device,
 * preview, orientation, preferred quality and clip data.
 */
class CameraLiveViewViewModel(
    private val deviceId: DeviceId,
    private val observeDeviceUseCase: ObserveDeviceUseCase,
    private val sendDeviceCommandUseCase: SendDeviceCommandUseCase,
    private val updateSystemPermissionStatusUseCase: UpdateSystemPermissionStatusUseCase,
    private val observePreferredVideoQualityUseCase: ObservePreferredVideoQualityUseCase,
    private val updatePreferredVideoQualityUseCase: UpdatePreferredVideoQualityUseCase,
    private val observeCameraClipsUseCase: ObserveCameraClipsUseCase,
    private val fetchCameraClipsPageUseCase: FetchCameraClipsPageUseCase,
    sensorOrientationTracker: SensorOrientationTracker,
) : BaseViewModel<CameraLiveViewViewState, CameraLiveViewViewMessage>(CameraLiveViewViewState()) {

    companion object {
        /**
         * Milliseconds a screenshot or movie confirmation stays in state before setCaptureAction
         * clears it.
         */
        private const val CAPTURE_ACTION_TIMEOUT = 3_000L
        /**
         * Milliseconds loadNextClipsPage waits after a failed page fetch before it allows another
         * fetch.
         */
        private const val CLIP_FETCH_FAILED_DELAY = 20_000L
    }

    /**
     * Holds the injected dependencies so a model can be built for a device id known only at
     * runtime; create passes them through in constructor order.
     */
    class Factory @Inject constructor(
        private val observeDeviceUseCase: ObserveDeviceUseCase,
        private val sendDeviceCommandUseCase: SendDeviceCommandUseCase,
        private val updateSystemPermissionStatusUseCase: UpdateSystemPermissionStatusUseCase,
        private val observePreferredVideoQualityUseCase: ObservePreferredVideoQualityUseCase,
        private val updatePreferredVideoQualityUseCase: UpdatePreferredVideoQualityUseCase,
        private val observeCameraClipsUseCase: ObserveCameraClipsUseCase,
        private val fetchCameraClipsPageUseCase: FetchCameraClipsPageUseCase,
        private val sensorOrientationTracker: SensorOrientationTracker,
    ) {
        fun create(deviceId: DeviceId): CameraLiveViewViewModel = CameraLiveViewViewModel(
            deviceId,
            observeDeviceUseCase,
            sendDeviceCommandUseCase,
            updateSystemPermissionStatusUseCase,
            observePreferredVideoQualityUseCase,
            updatePreferredVideoQualityUseCase,
            observeCameraClipsUseCase,
            fetchCameraClipsPageUseCase,
            sensorOrientationTracker,
        )
    }

    /**
     * Source of every device the UI sees: observeDevice feeds it remote values,
     * sendCommandLocalComponent feeds it local ones, and its merged output goes to
     * handleDeviceUpdate.
     */
    private val restorer = DeviceComponentRestorer(10_000L, viewModelScope)

    /**
     * Null when the restorer has no current device; deviceUpdate compares it with the incoming
     * state to gate privacy changes.
     */
    internal val restoredCameraState: CameraState? get() = restorer.getCurrentDevice()?.cameraState

    /**
     * Sends every command issued through sendCommandLocalComponent.
     */
    private val throttler = CommandThrottler(350, viewModelScope)

    // ——————————————————————————————————————————————————————————————
    // OBSERVABLES
    // ——————————————————————————————————————————————————————————————

    private val displayedMonitor = MutableStateFlow<Any?>(value = null)

    /**
     * Equals deviceId only while the restored camera state is Connected, otherwise null;
     * observeCameraPreview uses it to let the monitor through.
     */
    private val availableCameraId = MutableStateFlow<DeviceId?>(null)

    /**
     * Sensor orientation with repeated equal values dropped; it is collected twice, once for
     * selection and once to reset forcedOrientation.
     */
    private val phoneOrientation = sensorOrientationTracker.deviceOrientation
        .distinctUntilChanged()

    /**
     * Set by forceTemporaryOrientation and reset to null on the next distinct phone orientation.
     */
    private val forcedOrientation = MutableStateFlow<DeviceOrientation?>(null)

    /**
     * Guards loadNextClipsPage against overlapping or pointless fetches; it is re-enabled by a
     * page result, a size change in the observed clips, a failure delay or retryLoadClips.
     */
    private var paginationEnabled = true

    /**
     * Kept so that observeClips can cancel the previous collection before it starts a new one.
     */
    private var clipsJob: Job? = null

    /**
     * Compared inside the timer's onCompletion to tell a restart from a plain stop.
     */
    private var recordingTimerJob: Job? = null

    /**
     * Pending clear of the capture confirmation, cancelled when a new confirmation arrives.
     */
    private var captureActionCleanUpJob: Job? = null

    // ——————————————————————————————————————————————————————————————
    // INITIALIZATION
    // ——————————————————————————————————————————————————————————————

    init {
        // Device updates reach the state only through this collection, never straight from
        // observeDeviceUseCase.
        restorer.observe()
            .onEach { device -> handleDeviceUpdate(device) }
            .launchIn(viewModelScope)

        observeDevice()
        observeCameraPreview()
        observeOrientation()
        observePreferredQuality()
        observeClips()
    }

    private fun observeDevice() {
        // The catch ends the flow, so after an error no further remote values reach the restorer.
        observeDeviceUseCase.observe(ObserveDeviceUseCase.Params(deviceId))
            .catch { e ->
                Timber.e(e, "Failed to observe device")
                updateState { deviceErrorUpdate(e) }
                // DeviceNotFound also sends a one-off message on top of the error state.
                if (e is DeviceNotFound) sendMessage(CameraLiveViewViewMessage.CameraNotFound)
            }
            .onEach(restorer::setRemoteValue)
            .launchIn(viewModelScope)
    }

    // ——————————————————————————————————————————————————————————————
    // OBSERVE DEVICE DATA
    // ——————————————————————————————————————————————————————————————

    private fun handleDeviceUpdate(device: Device) {
        val cameraState = device.cameraState

        // The model is passed so that deviceUpdate can read restoredCameraState.
        updateState { deviceUpdate(device, cameraState, this@CameraLiveViewViewModel) }

        // Reads the restorer's current device, not the argument; any state other than Connected
        // clears the id, and observeCameraPreview then stops a running preview.
        availableCameraId.value = if (restorer.getCurrentDevice()?.cameraState == CameraState.Connected) {
            deviceId
        } else {
            null
        }

        // Each component reducer runs only when that component is present, so a missing component
        // keeps its previous value in state.
        device.get(Component.CameraMute.Key)?.let { component ->
            updateState { cameraMuteUpdate(component) }
        }

        device.get(Component.TalkToCamera.Key)?.let { component ->
            updateState { talkToCameraUpdate(component) }
        }

        device.get(Component.CameraVideoQuality.Key)?.let { component ->
            updateState { cameraVideoQualityUpdate(component) }
        }

        // isRecording turns false when the local recording component is missing.
        updateState { devicePropsUpdate(device) }

        // startRecordingTimer returns Unit, so the elvis branch runs only when the timestamp
        // component is missing; a present timestamp restarts the timer on every device update.
        device.get(Component.CameraLocalRecordingTimestamp.Key)?.let { component ->
            startRecordingTimer(component.startedAt)
        } ?: stopRecordingTimer()
    }

    /**
     * Cancels any previous timer, then on each interval tick writes the whole seconds elapsed
     * since startedAt.
     */
    private fun startRecordingTimer(startedAt: Date) {
        stopRecordingTimer()
        recordingTimerJob = interval(1_000L)
            .onEach { setState { recordingTimerUpdate(startedAt) } }
            .onCompletion {
                // After a restart, recordingTimerJob already points at the new active job, so the
                // time is kept. After a plain stop it still holds the cancelled job, so the time
                // is cleared to null.
                if (recordingTimerJob?.isActive != true) {
                    setState { clearRecordingTimerUpdate }
                }
            }
            .launchIn(viewModelScope)
    }

    private fun stopRecordingTimer() {
        // Cancels only an active job; the job's onCompletion then clears the displayed time.
        if (recordingTimerJob?.isActive == true) {
            recordingTimerJob?.cancel()
        }
    }

    /**
     * Update the preferred video quality for this specific camera
     */
    fun setVideoQuality(quality: VideoQuality) {
        // Stores the preferred quality for this device; the result is only logged and no state is
        // changed here.
        viewModelScope.launch {
            val params = UpdatePreferredVideoQualityUseCase.Params(deviceId, quality)

            when (val result = updatePreferredVideoQualityUseCase(params)) {
                is Ok -> Timber.d("Successfully update preferred video quality $quality for $deviceId")
                is Err -> Timber.e(
                    result.error,
                    "Failed to update preferred video quality $quality for $deviceId",
                )
            }
        }
    }

    /**
     * The value is set locally at once through the restorer and then sent through the throttler.
     */
    fun setMute(newMute: Boolean) = sendCommandLocalComponent(Command.SetCameraMuteLive(newMute))
    fun setTalkingToCamera(newTalkingState: Boolean) = sendCommandLocalComponent(Command.SetTalkToCamera(newTalkingState))
    /**
     * The movie confirmation appears only after a successful stop (enabled false), never on start.
     */
    fun startRecording(enabled: Boolean) = sendCommandLocalComponent(Command.SetCameraLocalRecording(enabled), onSuccess = { if (!enabled) setCaptureAction(CaptureAction.Movie) })
    fun takeScreenshot() = sendCommandLocalComponent(Command.TakeCameraSnapshot, onSuccess = { setCaptureAction(CaptureAction.Screenshot) })
    fun setPrivacyMode(enable: Boolean) = sendCommandLocalComponent(Command.SetCameraPrivateMode(enable))
    /**
     * Bypasses both restorer and throttler, so nothing changes locally before the device answers.
     */
    fun resetStream() = sendCommand(Command.ResetCameraStream)

    fun updateSystemPermissionStatus(permission: String, granted: Boolean) {
        viewModelScope.launch {
            // The result is ignored; only Granted or Denied is passed, depending on granted.
            updateSystemPermissionStatusUseCase(
                UpdateSystemPermissionStatusUseCase.Params(
                    permission = permission,
                    status = if (granted) PermissionStatus.Granted else PermissionStatus.Denied,
                ),
            )
        }
    }

    fun updateClipFilter(filter: Set<DetectionType>) {
        // Only stores the filter in state; no clips are fetched again here.
        updateState { clipFilterUpdate(filter) }
    }

    fun updateVideoQuality(quality: VideoQuality) {
        // Sends a quality command for the live stream, unlike setVideoQuality, which stores the
        // preferred quality.
        sendCommandLocalComponent(Command.SetCameraLiveVideoQuality(quality))
    }

    /**
     * Unthrottled path that leaves the restorer untouched; it is used for preview, stream reset
     * and audio restore.
     */
    private fun sendCommand(command: Command) {
        viewModelScope.launch {
            val params = SendDeviceCommandUseCase.Params(deviceId, command)

            when (val result = sendDeviceCommandUseCase(params)) {
                is Ok -> {
                    Timber.d("Successfully sent command = $command for device with id: $deviceId")

                    // After a preview starts, audio is restored from the current state, and
                    // talking takes precedence. For example, with isTalkingToCamera false and
                    // isMute false, only SetCameraMuteLive(false) is sent; if both are true, only
                    // SetTalkToCamera(true) is sent.
                    if (command is Command.StartCameraPreview) {
                        val currentState = state.value
                        if (currentState.isTalkingToCamera) {
                            sendCommand(Command.SetTalkToCamera(enabled = true))
                        } else if (!currentState.isMute) {
                            sendCommand(Command.SetCameraMuteLive(enabled = false))
                        }
                    }
                }
                is Err -> Timber.e(result.error, "Failed to send command = $command for device with id: $deviceId")
            }
        }
    }

    /**
     * The restorer receives the command before throttling, so the UI reflects it before any send.
     * onSuccess runs only on Ok, and an Err is neither logged nor surfaced.
     */
    private fun sendCommandLocalComponent(command: Command, onSuccess: () -> Unit = {}) {
        restorer.setLocalComponents(command)

        throttler.throttle(command) {
            viewModelScope.launch {
                val params = SendDeviceCommandUseCase.Params(deviceId, command)
                if (sendDeviceCommandUseCase(params) is Ok) onSuccess()
            }
        }
    }

    // ——————————————————————————————————————————————————————————————
    // CAMERA PREVIEW
    // ——————————————————————————————————————————————————————————————

    private fun observeCameraPreview() {
        // The monitor passes only while the camera is connected, and scan keeps the previous value
        // to send matching stop and start commands. Example: A to B sends stop A then start B; a
        // disconnect turns the value to null and sends stop A. The preferred quality is read only
        // at start, so changing it alone does not restart the preview.
        combine(availableCameraId, displayedMonitor) { cameraId, monitor -> if (cameraId != null) monitor else null }
            .scan(null) { previous: Any?, current: Any? ->
                if (previous != null && previous != current) {
                    sendCommand(Command.StopCameraPreview(TuyaPreviewCameraData(previous)))
                }
                if (current != null && current != previous) {
                    sendCommand(Command.StartCameraPreview(TuyaPreviewCameraData(current), state.value.preferredQuality))
                }
                current
            }
            .launchIn(viewModelScope)
    }

    // ——————————————————————————————————————————————————————————————
    // SENSOR ORIENTATION
    // ——————————————————————————————————————————————————————————————

    private fun observeOrientation() {
        // A stream state other than Connected is passed as true to selectOrientation. Null results
        // are dropped and repeated orientations are skipped.
        combine(phoneOrientation, forcedOrientation, state.map { it.streamState.state }) { real, forced, cameraState ->
            selectOrientation(real, forced, cameraState != CameraState.Connected)
        }
            .filterNotNull()
            .distinctUntilChanged()
            .onEach { orientation ->
                updateState { orientationUpdate(orientation) }
            }
            .launchIn(viewModelScope)

        // A forced orientation lasts only until the phone reports a different orientation.
        phoneOrientation
            .onEach {
                forcedOrientation.value = null
            }
            .launchIn(viewModelScope)
    }

    // ——————————————————————————————————————————————————————————————
    // OBSERVE PREFERRED VIDEO QUALITY
    // ——————————————————————————————————————————————————————————————

    private fun observePreferredQuality() {
        // After an error, the catch ends the flow, so later preference changes are no longer
        // reflected.
        observePreferredVideoQualityUseCase.observe(ObservePreferredVideoQualityUseCase.Params(deviceId))
            .catch { e -> Timber.e(e, "Failed to observe preferred video quality for $deviceId") }
            .onEach { quality -> setState { preferredQualityUpdate(quality) } }
            .launchIn(viewModelScope)
    }

    // ——————————————————————————————————————————————————————————————
    // OBSERVE CLIPS
    // ——————————————————————————————————————————————————————————————

    private fun observeClips() {
        // Cancelling first prevents two collectors when retryLoadClips restarts observation.
        clipsJob?.cancel()
        clipsJob = observeCameraClipsUseCase.observe(ObserveCameraClipsUseCase.Params(deviceId))
            .catch { e ->
                Timber.e(e, "Failed to observe clips")
                // Replaces the clip list with an error; the flow then ends until retryLoadClips.
                updateState { clipsErrorUpdate(e) }
            }
            .scan(emptyList<Clip>()) { accumulator, value ->
                updateState { clipsUpdate(value) }

                // A size change means new clips arrived, so pagination opens again. Starting from
                // an empty accumulator, a first non-empty list also enables it, and a list growing
                // from 20 to 40 does too.
                if (accumulator.size != value.size) {
                    paginationEnabled = true
                }
                value
            }
            .launchIn(viewModelScope)
    }

    // ——————————————————————————————————————————————————————————————
    // PUBLIC API
    // ——————————————————————————————————————————————————————————————

    fun updateDisplayedMonitor(monitor: Any?) {
        // Setting null stops any running preview through observeCameraPreview.
        displayedMonitor.value = monitor
    }

    fun forceTemporaryOrientation(orientation: DeviceOrientation) {
        // Also feeds the combined stream in observeOrientation.
        forcedOrientation.value = orientation
    }

    /**
     * Drops the locally set component values held by the restorer.
     */
    fun clearLocalValues() = restorer.clearLocalValues()

    fun loadNextClipsPage() {
        // A fetch is skipped while another is running, after an empty page, or during the failure
        // delay.
        if (!paginationEnabled) return

        viewModelScope.launch {
            paginationEnabled = false
            // Uses the start second of the last listed clip, so if that clip starts at second N,
            // the next page is requested from N. With no clips, the current epoch second is used.
            val offset = state.value.clips.value?.lastOrNull()?.startTimeSec?.toLong()
                ?: (System.currentTimeMillis() / 1000)

            val params = FetchCameraClipsPageUseCase.Params(deviceId, offset)

            // An empty page keeps pagination off until the observed list changes size or
            // retryLoadClips runs.
            when (val result = fetchCameraClipsPageUseCase(params)) {
                is Ok -> paginationEnabled = result.value.isNotEmpty()
                is Err -> {
                    // Only formats the offset for the log message.
                    val description = DateTimeFormatter.ISO_INSTANT.format(Instant.ofEpochSecond(offset))
                    Timber.e(result.error, "Failed to load camera $deviceId clips page with offset = $description")

                    // Prevent continuous attempts to load a new page. Add small delay.
                    delay(CLIP_FETCH_FAILED_DELAY)
                    // Reopened after the delay, so the next scroll to the end can retry.
                    paginationEnabled = true
                }
            }
        }
    }

    /**
     * Resets the guard before restarting observation so the immediate page load is not skipped.
     */
    fun retryLoadClips() {
        paginationEnabled = true
        observeClips()
        loadNextClipsPage()
    }

    fun stopAudio() {
        // The state is read before launching, so the commands match the audio state at call time.
        // They are sent directly, skipping the restorer and throttler, and their results are
        // ignored.
        val currentState = state.value
        viewModelScope.launch {
            if (currentState.isTalkingToCamera) {
                sendDeviceCommandUseCase(SendDeviceCommandUseCase.Params(deviceId, Command.SetTalkToCamera(false)))
            }
            if (!currentState.isMute) {
                sendDeviceCommandUseCase(SendDeviceCommandUseCase.Params(deviceId, Command.SetCameraMuteLive(true)))
            }
        }
    }

    // ——————————————————————————————————————————————————————————————
    // INTERNAL CAPTURE CONFIRMATION STATE MANAGEMENT
    // ——————————————————————————————————————————————————————————————

    private fun setCaptureAction(captureAction: CaptureAction) {
        // A new confirmation gets a full timeout. Example: a screenshot at 0 s and another at 2 s
        // leaves the confirmation until 5 s, not 3 s.
        if (captureActionCleanUpJob?.isActive == true) {
            captureActionCleanUpJob?.cancel()
        }
        updateState { captureActionUpdate(captureAction) }
        captureActionCleanUpJob = viewModelScope.launch {
            delay(CAPTURE_ACTION_TIMEOUT)
            setState { clearCaptureActionUpdate }
        }
    }
}

// Reducers of the live view state, applied through updateState/setState.

private fun CameraLiveViewViewState.deviceErrorUpdate(error: Throwable) = copy(camera = Complete.withError(error))

/**
 * Privacy mode can be changed only while the shutter is open, the camera is live or private, and
 * the restored device reports the same state.
 */
private fun CameraLiveViewViewState.deviceUpdate(device: Device, cameraState: CameraState, model: CameraLiveViewViewModel) = copy(
    camera = Complete.withSuccess(device),
    privacyChangeEnabled = device[Component.CameraShutter.Key]?.closed == false &&
        cameraState in listOf(CameraState.Connected, CameraState.PrivateMode) &&
        model.restoredCameraState == cameraState
)

/**
 * Copies the component's muted flag into isMute.
 */
private fun CameraLiveViewViewState.cameraMuteUpdate(mute: Component.CameraMute) = copy(isMute = mute.muted)

private fun CameraLiveViewViewState.talkToCameraUpdate(talk: Component.TalkToCamera) = copy(isTalkingToCamera = talk.talking)

private fun CameraLiveViewViewState.cameraVideoQualityUpdate(quality: Component.CameraVideoQuality) = copy(quality = quality.quality)

/**
 * A missing recording component counts as not recording.
 */
private fun CameraLiveViewViewState.devicePropsUpdate(device: Device) =
    copy(isRecording = device[Component.CameraLocalRecording.Key]?.enabled == true)

/**
 * Whole seconds since recording started.
 */
private fun CameraLiveViewViewState.recordingTimerUpdate(startedAt: Date) =
    copy(recordingTimeSec = (System.currentTimeMillis() - startedAt.time) / 1000)

/**
 * Null hides the recording time.
 */
private val CameraLiveViewViewState.clearRecordingTimerUpdate get() = copy(recordingTimeSec = null)

private fun CameraLiveViewViewState.clipFilterUpdate(filter: Set<DetectionType>) = copy(clipFilter = filter)

private fun CameraLiveViewViewState.orientationUpdate(orientation: DeviceOrientation) = copy(orientation = orientation)

private fun CameraLiveViewViewState.preferredQualityUpdate(quality: VideoQuality) = copy(preferredQuality = quality)

/**
 * Replaces any previously loaded clips with the error.
 */
private fun CameraLiveViewViewState.clipsErrorUpdate(error: Throwable) = copy(clips = Complete.withError(error))

/**
 * Wraps the full observed list; pages are not merged here.
 */
private fun CameraLiveViewViewState.clipsUpdate(clips: List<Clip>) = copy(clips = Complete.withSuccess(clips))

private fun CameraLiveViewViewState.captureActionUpdate(action: CaptureAction) = copy(captureAction = action)

/**
 * Applied when CAPTURE_ACTION_TIMEOUT has elapsed without a newer confirmation.
 */
private val CameraLiveViewViewState.clearCaptureActionUpdate get() = copy(captureAction = null)
