/*
 * Drives playback of a camera's recorded clips by turning device updates, the clip list, user
 * intent and the displayed surface into device commands. Device updates pass through the restorer
 * into handleDeviceUpdate, which writes name, position, status and mute into the view state and
 * sets availableCameraId. User actions mostly write desiredState. observePlaybackDesiredState
 * combines availability, the current clip, desiredState and the monitor, then compares each
 * emission with the previous one to pick a play, resume, pause or seek command. Pagination, the
 * controls timer and orientation run as separate collectors on the same state, all in
 * viewModelScope.
 */
package com.selrono.oneapp.camera.playback

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.domain.clips.Clip
import com.selrono.oneapp.domain.clips.FetchCameraClipsPageUseCase
import com.selrono.oneapp.domain.clips.ObserveCameraClipsUseCase
import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase
import com.selrono.oneapp.domain.devices.camera.CameraState
import com.selrono.oneapp.domain.devices.camera.cameraState
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.PlaybackState
import com.selrono.oneapp.elements.DeviceOrientation
import com.selrono.oneapp.elements.SensorOrientationTracker
import com.selrono.oneapp.util.CommandThrottler
import com.selrono.oneapp.util.DeviceComponentRestorer
import com.selrono.tuyasdk.device.TuyaClipCameraData
import java.time.Instant
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import timber.log.Timber

class CameraPlaybackViewModel(
  private val deviceId: DeviceId,
  private val initialStartTime: Int,
  private val observeDeviceUseCase: ObserveDeviceUseCase,
  private val sendDeviceCommandUseCase: SendDeviceCommandUseCase,
  private val observeCameraClipsUseCase: ObserveCameraClipsUseCase,
  private val fetchCameraClipsPageUseCase: FetchCameraClipsPageUseCase,
  sensorOrientationTracker: SensorOrientationTracker
) : BaseViewModel<CameraPlaybackViewState, CameraPlaybackMessage>(CameraPlaybackViewState()) {

  /**
   * Kept so observeClips can cancel an earlier collection before starting a new one.
   */
  private var clipsJob: Job? = null
  /**
   * Kept so observePlaybackDesiredState, and retry through it, cancels the previous combine before
   * starting another.
   */
  private var playbackJob: Job? = null
  /**
   * The pending fade of the controls; only one should be live, so showControlsWithTimer cancels it
   * before relaunching.
   */
  private var controlsTimer: Job? = null
  /**
   * Set by setProgress after a seek; while true, Playing updates are dropped so a position from
   * before the seek can't overwrite the slider, and an Idle update clears it.
   */
  private var ignorePlaybackUpdates: Boolean = false
  /**
   * The surface supplied by the UI; while null, the scan emits without commands and stopPlayback
   * does nothing.
   */
  private val displayedMonitor = MutableStateFlow<Any?>(null)
  /**
   * Holds deviceId only while the camera is Connected or in PrivateMode; when null, the combiner
   * drops the clip, so no playback command is sent.
   */
  private val availableCameraId = MutableStateFlow<DeviceId?>(null)
  /**
   * User intent for playback; a non-null startSec marks a seek that the scan turns into a command
   * at that time.
   */
  private val desiredState = MutableStateFlow(DesiredState.PLAYING)
  /**
   * Device updates from observeDevice are fed in here, and whatever it emits is handled by
   * handleDeviceUpdate; local commands are registered here too by sendCommandLocalComponent.
   */
  private val restorer = DeviceComponentRestorer(10_000, viewModelScope).apply {
    observe().onEach { handleDeviceUpdate(it) }.launchIn(viewModelScope)
  }
  /**
   * Commands sent through sendCommandLocalComponent go through this throttler before reaching the
   * device.
   */
  private val throttler = CommandThrottler(350, viewModelScope)
  /**
   * Gate so only one page fetch runs at a time; an empty page leaves it false, and paging stops
   * for the life of the view model.
   */
  private var paginationEnabled = true
  /**
   * distinctUntilChanged lets the reset of forcedOrientation fire only on a real change of phone
   * orientation.
   */
  private val phoneOrientation = sensorOrientationTracker.deviceOrientation
    .distinctUntilChanged()
  private val forcedOrientation = MutableStateFlow<DeviceOrientation?>(null)

  /**
   * Keeps the clip only when the camera is available, e.g. id = null and clip = X gives clip =
   * null, which the scan treats as nothing to play.
   */
  private val playbackCombiner: suspend (DeviceId?, Clip?, DesiredState, Any?) -> ClipMonitorPlayback =
    { id, clip, desired, monitor ->
      ClipMonitorPlayback(
        clip = clip.takeIf { id != null },
        state = desired,
        monitor = monitor
      )
    }

  /**
   * Starts every collector, then asks the device to mute recording audio so playback opens muted.
   */
  init {
    observeDevice()
    observePlaybackDesiredState()
    observePagination()
    observeClips()
    updateControlsTimer()
    observeOrientation()
    sendCommandLocalComponent(Command.SetCameraMuteRecording(true))
  }

  /**
   * A new monitor for the same clip makes the scan replay it at the current timestamp.
   */
  fun updateDisplayedMonitor(monitor: Any?) {
    displayedMonitor.value = monitor
  }

  /**
   * Loading and Error leave desiredState unchanged.
   */
  fun togglePlay() {
    when (state.value.status) {
      PlaybackStatus.Pause, PlaybackStatus.Ready -> desiredState.value = DesiredState.PLAYING
      PlaybackStatus.Playing -> desiredState.value = DesiredState.PAUSED
      else -> null
    }
  }

  /**
   * progress is seconds into the clip, e.g. a clip starting at 1000 with progress 30 seeks to
   * 1030; the current status is kept, and the scan only sends a command when that status is
   * Playing or Pause.
   */
  fun setProgress(progress: Int) {
    if (state.value.currentSec == progress) return

    state.value.currentClip?.let { clip ->
      ignorePlaybackUpdates = true
      desiredState.value = DesiredState(startSec = clip.startTimeSec + progress, status = state.value.status)
    }
  }

  /**
   * The reducer changes the current clip, and that change reaches the scan as a different clip,
   * which plays from its start.
   */
  fun playPrevious() {
    desiredState.value = DesiredState.PLAYING
    updateState { this.playPrevious() }
  }

  fun playNext() {
    desiredState.value = DesiredState.PLAYING
    updateState { this.playNext() }
  }

  /**
   * Runs with NonCancellable, so the mute request is not cancelled with viewModelScope.
   */
  fun stopAudio() {
    if (!state.value.isMute) {
      sendCommand(Command.SetCameraMuteRecording(true), nonCancellable = true)
    }
  }

  /**
   * Registered with the restorer as a local value, then sent through the throttler.
   */
  fun setMute(newMute: Boolean) {
    sendCommandLocalComponent(Command.SetCameraMuteRecording(newMute))
  }

  /**
   * Restarts the scan from ClipMonitorPlayback.EMPTY, so the next emission is compared against
   * EMPTY rather than the last handled state.
   */
  fun retry() = observePlaybackDesiredState()

  /**
   * Cleared by the next change of phone orientation in observeOrientation.
   */
  fun forceTemporaryOrientation(orientation: DeviceOrientation) {
    forcedOrientation.value = orientation
  }

  /**
   * The index is captured before the request, so the clip now at that slot becomes current;
   * deleteFinished runs on failure and on success alike.
   */
  fun delete() {
    val clip = state.value.currentClip ?: return

    val currentIndex = state.value.currentIndex
    desiredState.value = DesiredState.PAUSED

    viewModelScope.launch {
      setState { deleteStarted() }

      sendDeviceCommandUseCase(SendDeviceCommandUseCase.Params(deviceId, Command.DeleteCameraClip(clip)))
        .onFailure {
          Timber.e(it, "Fail to delete clip $clip")
          sendMessage(CameraPlaybackMessage.DeleteError)
        }
        .onSuccess {
          Timber.i("Successfully deleted clip $clip")
          // Filters the list as it is when the request succeeds, so clips that arrived meanwhile
          // are kept.
          val newList = state.value.clips.filter { clip != it }
          if (newList.isNotEmpty()) {
            desiredState.value = DesiredState.PLAYING
            setState { deleteClip(newList, currentIndex) }
          } else {
            sendMessage(CameraPlaybackMessage.CloseOnDeleteSuccess)
          }
        }

      setState { deleteFinished() }
    }
  }

  /**
   * catch logs and ends the flow; device updates then stop with no retry.
   */
  private fun observeDevice() {
    observeDeviceUseCase.observe(ObserveDeviceUseCase.Params(deviceId))
      .catch { Timber.e(it) }
      .onEach { restorer.setRemoteValue(it) }
      .launchIn(viewModelScope)
  }

  /**
   * The first non-empty list sets initialStartTime as the current clip start and starts playing;
   * later lists only replace the clips.
   */
  private fun observeClips() {
    clipsJob?.cancel()
    clipsJob = observeCameraClipsUseCase.observe(ObserveCameraClipsUseCase.Params(deviceId))
      .catch { Timber.e(it) }
      .onEach { clips ->
        if (state.value.clips.isEmpty() && clips.isNotEmpty()) {
          setState { initialData(initialStartTime, clips) }
          desiredState.value = DesiredState.PLAYING
        } else {
          updateState { updateClips(clips) }
        }
      }.launchIn(viewModelScope)
  }

  /**
   * Example: currentTimestamp 1045 on a clip starting at 1000 gives playTime 45, and if the clip's
   * playTime is 45 the status becomes Ready and desiredState READY, so a later play restarts the
   * clip from its start.
   */
  private fun handleDeviceUpdate(camera: Device) {
    camera[Component.Name]?.let { name -> updateState { updateName(name) } }
    camera[Component.CameraPlayback]?.let { playback ->
      val playbackStatus = when (val cameraPlayback = playback.state) {
        is PlaybackState.Playing -> {
          // return@let also skips the status update below, so the status stays as it was until
          // Idle arrives.
          if (ignorePlaybackUpdates) return@let
          val playTime = cameraPlayback.currentTimestamp - cameraPlayback.clip.startTimeSec
          val isReady = playTime == cameraPlayback.clip.playTime
          updateState { updateStatus(playTime) }
          if (isReady) desiredState.value = DesiredState.READY
          if (isReady) PlaybackStatus.Ready else PlaybackStatus.Playing
        }
        is PlaybackState.Paused -> {
          val timestamp = cameraPlayback.currentTimestamp - cameraPlayback.clip.startTimeSec
          updateState { updateStatus(timestamp) }
          PlaybackStatus.Pause
        }
        is PlaybackState.Idle -> {
          ignorePlaybackUpdates = false
          PlaybackStatus.Loading
        }
        is PlaybackState.Error -> PlaybackStatus.Error
      }

      updateState { updateStatus(playbackStatus) }
    }

    camera[Component.CameraMute]?.let { mute -> updateState { updateMute(mute) } }

    // The let yields Unit rather than null, so the run branch only fires when the state is neither
    // Connected nor PrivateMode.
    camera.cameraState
      .takeIf { it == CameraState.Connected || it == CameraState.PrivateMode }
      ?.let { availableCameraId.value = deviceId }
      ?: run { availableCameraId.value = null }
  }

  /**
   * scan keeps the last handled emission as old, and each branch below chooses a command from how
   * old and new differ.
   */
  private fun observePlaybackDesiredState() {
    playbackJob?.cancel()
    playbackJob = combine(
      availableCameraId,
      state.map { it.currentClip }.distinctUntilChanged(),
      desiredState,
      displayedMonitor,
      playbackCombiner
    ).scan(ClipMonitorPlayback.EMPTY) { old, new ->
      val clip = new.clip ?: return@scan new
      val monitor = new.monitor ?: return@scan new

      val isSameClip = clip == old.clip
      val isSameMonitor = monitor == old.monitor
      // True only when startSec changes to a non-null value, which is what setProgress produces.
      val isClipTimeUpdated = old.state.startSec != new.state.startSec && new.state.startSec != null
      val cameraData = TuyaClipCameraData(monitor)

      when (new.state.status) {
        PlaybackStatus.Playing -> {
          when {
            // Resumes from the position last reported by the device.
            old.state.status == PlaybackStatus.Pause && isSameClip -> {
              sendCommand(Command.ResumeCameraPlayback(clip, state.value.currentTimestamp))
            }
            // Ready means the clip ran to its end, so play restarts at clip.startTimeSec.
            old.state.status == PlaybackStatus.Ready && isSameClip -> {
              sendCommand(Command.PlayCameraClip(cameraData, clip, clip.startTimeSec))
            }
            // New camera clip selected
            !isSameClip -> { sendCommand(Command.PlayCameraClip(cameraData, clip, clip.startTimeSec)) }
            // Same clip on a new monitor: initialize the player with the new monitor & current position
            !isSameMonitor -> {
              sendCommand(Command.PlayCameraClip(cameraData, clip, state.value.currentTimestamp))
            }
            // A seek while playing restarts the player at the requested second.
            isClipTimeUpdated -> {
              sendCommand(Command.PlayCameraClip(cameraData, clip, new.state.startSec!!))
            }
            else -> null
          }
        }
        PlaybackStatus.Pause -> {
          when {
            // Pauses at the position last reported by the device.
            old.state.status == PlaybackStatus.Playing && isSameClip -> {
              sendCommand(Command.PauseCameraPlayback(clip, state.value.currentTimestamp))
            }
            // A seek while paused moves the player and keeps it paused.
            isClipTimeUpdated -> sendCommand(Command.PauseCameraPlaybackWithTimestamp(cameraData, clip, new.state.startSec!!))
            // Same clip on a new monitor: initialize the player with the new monitor & current timestamp
            !isSameMonitor -> {
              sendCommand(Command.PauseCameraPlaybackWithTimestamp(cameraData, clip, state.value.currentTimestamp))
            }
            else -> null
          }
        }
        else -> null
      }

      // Stored as old for the next comparison.
      new
    }.launchIn(viewModelScope)
  }

  /**
   * Needs both a monitor and a current clip; NonCancellable keeps the stop from being cancelled
   * with viewModelScope.
   */
  fun stopPlayback() {
    displayedMonitor.value ?: return
    val clip = state.value.currentClip ?: return
    sendCommand(Command.StopCameraClip(clip), nonCancellable = true)
  }

  /**
   * Playing shows the controls and fades them after CONTROLS_TIMER_MILLIS; any other status hides
   * them at once.
   */
  private fun updateControlsTimer() {
    state.map { it.status }
      .distinctUntilChanged()
      .onEach {
        when (it) {
          PlaybackStatus.Playing -> showControlsWithTimer()
          else -> {
            stopControlsTimer()
            updateState { controlsOff() }
          }
        }
      }
      .launchIn(viewModelScope)
  }

  /**
   * When hidden, only Playing and Pause show controls, and only Playing starts the fade timer.
   */
  fun toggleControls() {
    if (state.value.showControls) {
      stopControlsTimer()
      updateState { controlsHidden() }
    } else {
      when (state.value.status) {
        PlaybackStatus.Playing -> showControlsWithTimer()
        PlaybackStatus.Pause -> updateState { controlsPaused() }
        else -> {
        }
      }
    }
  }

  /**
   * Cancels any pending fade first so an earlier timer can't hide the newly shown controls.
   */
  private fun showControlsWithTimer() {
    stopControlsTimer()
    updateState { controlsShown() }
    controlsTimer = viewModelScope.launch {
      delay(CONTROLS_TIMER_MILLIS)
      updateState { controlsFade() }
    }
  }

  fun stopControlsTimer() {
    controlsTimer?.run { if (isActive) cancel() }
  }

  /**
   * A forced orientation wins over the phone's until the phone orientation changes.
   */
  private fun observeOrientation() {
    combine(phoneOrientation, forcedOrientation) { phone, forced -> forced ?: phone }
      .filterNotNull()
      .distinctUntilChanged()
      .onEach { orientation -> updateState { updateOrientation(orientation) } }
      .launchIn(viewModelScope)

    // A forced orientation lasts until the phone orientation changes
    phoneOrientation.onEach { forcedOrientation.value = null }.launchIn(viewModelScope)
  }

  /**
   * A failure sets the status to Error, which hides the controls through updateControlsTimer.
   */
  private fun sendCommand(command: Command, nonCancellable: Boolean = false) {
    viewModelScope.let { if (nonCancellable) it + NonCancellable else it }.launch {
      sendDeviceCommandUseCase(SendDeviceCommandUseCase.Params(deviceId, command))
        .onFailure {
          Timber.e(it, "Fail to send $command")
          updateState { commandFailed() }
        }
        .onSuccess {
          Timber.i("Successfully send $command")
        }
    }
  }

  /**
   * Unlike sendCommand, the result is not checked and failures don't touch the view state.
   */
  private fun sendCommandLocalComponent(command: Command) {
    restorer.setLocalComponents(command)
    throttler.throttle(command) {
      viewModelScope.launch { sendDeviceCommandUseCase(SendDeviceCommandUseCase.Params(deviceId, command)) }
    }
  }

  /**
   * Example: 25 clips with current index 16 leaves 9 ahead, fewer than PAGING_OFFSET, so the next
   * page is requested.
   */
  private fun observePagination() {
    state.map { it.clips.size to it.currentIndex }
      .distinctUntilChanged()
      .onEach { (clipsCount, currentIndex) ->
        if (clipsCount > 0 && clipsCount - currentIndex < PAGING_OFFSET) loadNextClipsPage()
      }
      .launchIn(viewModelScope)
  }

  /**
   * The offset is the start of the last clip in the list, or the current epoch second when the
   * list is empty; a failure waits CLIP_FETCH_FAILED_DELAY before paging is allowed again.
   */
  private fun loadNextClipsPage() {
    if (!paginationEnabled) return

    viewModelScope.launch {
      paginationEnabled = false

      val offset = state.value.clips.lastOrNull()?.startTimeSec?.toLong() ?: System.currentTimeMillis() / 1000L
      fetchCameraClipsPageUseCase(FetchCameraClipsPageUseCase.Params(deviceId, offset))
        .onFailure {
          Timber.e(it, "Failed to load camera $deviceId clips page with offset = ${DateTimeFormatter.ISO_INSTANT.format(Instant.ofEpochSecond(offset))}")
          delay(CLIP_FETCH_FAILED_DELAY)
          paginationEnabled = true
        }
        .onSuccess {
          paginationEnabled = it.isNotEmpty()
        }
    }
  }

  /**
   * Supplies the injected use cases; the caller gives only the camera id and the start time to
   * open.
   */
  class Factory @Inject constructor(
    private val observeDeviceUseCase: ObserveDeviceUseCase,
    private val sendDeviceCommandUseCase: SendDeviceCommandUseCase,
    private val observeCameraClipsUseCase: ObserveCameraClipsUseCase,
    private val fetchCameraClipsPageUseCase: FetchCameraClipsPageUseCase,
    private val sensorOrientationTracker: SensorOrientationTracker,
  ) {

    fun create(deviceId: DeviceId, initialStartTime: Int) = CameraPlaybackViewModel(
      deviceId,
      initialStartTime,
      observeDeviceUseCase,
      sendDeviceCommandUseCase,
      observeCameraClipsUseCase,
      fetchCameraClipsPageUseCase,
      sensorOrientationTracker
    )
  }

  /**
   * CONTROLS_TIMER_MILLIS and CLIP_FETCH_FAILED_DELAY are milliseconds, and PAGING_OFFSET is a
   * count of clips.
   */
  companion object {
    private const val CONTROLS_TIMER_MILLIS = 2000L
    private const val PAGING_OFFSET = 10
    private const val CLIP_FETCH_FAILED_DELAY = 20_000L
  }
}

// Reducers of the playback state, applied through updateState/setState.

/**
 * Previous moves to the older clip (a higher index) and stops at the last one.
 */
private fun CameraPlaybackViewState.playPrevious() = copy(
  currentClipStart = clips.getOrNull((currentIndex + 1).coerceAtMost(clips.lastIndex))?.startTimeSec ?: currentClipStart,
  currentSec = 0
)

/**
 * Next moves to the newer clip (a lower index) and stops at index 0.
 */
private fun CameraPlaybackViewState.playNext() = copy(
  currentClipStart = clips.getOrNull((currentIndex - 1).coerceAtLeast(0))?.startTimeSec ?: currentClipStart,
  currentSec = 0
)

/**
 * Reset by deleteFinished once the delete request returns.
 */
private fun CameraPlaybackViewState.deleteStarted() = copy(deleteInProgress = true)

/**
 * The clip now at the deleted clip's index becomes current, or the last one when the index is past
 * the end.
 */
private fun CameraPlaybackViewState.deleteClip(clips: List<Clip>, clipIndex: Int) = copy(
  status = PlaybackStatus.Loading,
  clips = clips,
  currentClipStart = (clips.getOrNull(clipIndex) ?: clips.last()).startTimeSec,
  currentSec = 0
)

private fun CameraPlaybackViewState.deleteFinished() = copy(deleteInProgress = false)

/**
 * currentSec is left as it was, and only the clip start changes.
 */
private fun CameraPlaybackViewState.initialData(startTime: Int, clips: List<Clip>) = copy(clips = clips, currentClipStart = startTime)

/**
 * The current clip start is kept, so the selected clip stays the same across list updates.
 */
private fun CameraPlaybackViewState.updateClips(clips: List<Clip>) = copy(clips = clips)

private fun CameraPlaybackViewState.updateName(name: Component.Name) = copy(deviceName = name.name)

/**
 * Seconds played within the current clip.
 */
private fun CameraPlaybackViewState.updateStatus(playTime: Int) = copy(currentSec = playTime)

/**
 * Overload of the seconds version that sets the status instead.
 */
private fun CameraPlaybackViewState.updateStatus(status: PlaybackStatus) = copy(status = status)

private fun CameraPlaybackViewState.updateMute(mute: Component.CameraMute) = copy(isMute = mute.muted)

/**
 * controlsOff, controlsHidden and controlsFade set the same value and differ only in the path that
 * calls them.
 */
private fun CameraPlaybackViewState.controlsOff() = copy(showControls = false)

private fun CameraPlaybackViewState.controlsHidden() = copy(showControls = false)

private fun CameraPlaybackViewState.controlsPaused() = copy(showControls = true)

private fun CameraPlaybackViewState.controlsShown() = copy(showControls = true)

private fun CameraPlaybackViewState.controlsFade() = copy(showControls = false)

private fun CameraPlaybackViewState.updateOrientation(orientation: DeviceOrientation) = copy(orientation = orientation)

/**
 * Error ends the controls timer and leaves recovery to retry.
 */
private fun CameraPlaybackViewState.commandFailed() = copy(status = PlaybackStatus.Error)
