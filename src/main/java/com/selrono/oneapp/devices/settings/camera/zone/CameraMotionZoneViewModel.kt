/*
 * Backs a screen that edits a camera's motion detection zone and its on/off switch, and drives the
 * live camera preview. On creation it subscribes to the device, copying the stored zone and switch
 * into the state as current values and seeding the edited values only when none exist yet. The UI
 * changes newZone and newEnabled; save then sends only the changed settings as device commands,
 * zone first, and reports the outcome as a one-shot message. Separately, preview start and stop
 * commands follow the connection state and the monitor the UI reports.
 */
package com.selrono.oneapp.devices.settings.camera.zone

import android.graphics.RectF
import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.camera.CameraStreamState
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase
import com.selrono.oneapp.domain.devices.camera.CameraMotionZone
import com.selrono.oneapp.domain.devices.camera.CameraState
import com.selrono.oneapp.domain.devices.camera.VideoQuality
import com.selrono.oneapp.domain.devices.camera.cameraState
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.tuyasdk.device.TuyaPreviewCameraData
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlin.ranges.coerceIn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Default motion zone, in percent of the frame.
 */
internal val DEFAULT_MOTION_ZONE = CameraMotionZone(
  startX = 11, startY = 11, xLength = 78, yLength = 78
)

/**
 * Turns a zone in whole percents into a fractional frame rectangle from 0 to 1; for example the
 * default 11, 11, 78, 78 becomes left 0.11, top 0.11, right 0.89, bottom 0.89.
 */
internal fun CameraMotionZone.toRectF() : RectF {
  val left = startX / 100f
  val top = startY / 100f
  val right = xLength / 100f + left
  val bottom = yLength / 100f + top
  return RectF(left, top, right, bottom)
}

/**
 * Reverses toRectF: each edge is rounded to a whole percent and clamped to 0–100 before the
 * lengths are taken as right minus left and bottom minus top. For example, left 0.2 and right 1.04
 * give startX 20, a right edge clamped to 100 and xLength 80.
 */
internal fun RectF.toMotionZone() : CameraMotionZone {
  val left = (left * 100).roundToInt().coerceIn(0, 100)
  val right = (right * 100).roundToInt().coerceIn(0, 100)
  val top = (top * 100).roundToInt().coerceIn(0, 100)
  val bottom = (bottom * 100).roundToInt().coerceIn(0, 100)

  return CameraMotionZone(
    startX = left,
    startY = top,
    xLength = right - left,
    yLength = bottom - top
  )
}

class CameraMotionZoneViewModel(
    initialState: CameraMotionZoneViewState,
    private val deviceId: DeviceId,
    private val observeDeviceUseCase: ObserveDeviceUseCase,
    private val sendDeviceCommandUseCase: SendDeviceCommandUseCase,
) : BaseViewModel<CameraMotionZoneViewState, CameraMotionZoneMessage>(initialState) {

    /**
     * Last monitor object passed to updateDisplayedMonitor; observeCameraPreview combines it with
     * the connection state.
     */
    private val displayedMonitor = MutableStateFlow<Any?>(null)

    init {
        observeDevice()
        observeCameraPreview()
    }

    fun setZoneEnabled(enabled: Boolean) {
        updateState { copy(newEnabled = enabled) }
    }

    fun updateZone(zone: RectF) {
        updateState { copy(newZone = zone) }
    }

    fun resetStream() {
        sendCommand(Command.ResetCameraStream)
    }

    /**
     * Ignores calls while a save runs or before the device has seeded both edited values; an
     * unchanged state reports success at once without sending anything.
     */
    fun save() {
        val currentState = state.value
        if (currentState.saving || currentState.newZone == null ||
            currentState.newEnabled == null
        ) {
            return
        }

        if (!currentState.isModified) {
            sendMessage(CameraMotionZoneMessage.SaveSuccessful)
            return
        }

        viewModelScope.launch {
            setState { copy(saving = true) }
            // andThen runs the switch command only if the zone step returned Ok, so a zone failure
            // skips the switch and becomes the result.
            val result = save(
                currentState.isZoneModified,
                Command.SetCameraMotionZone(currentState.newZone.toMotionZone())
            ).andThen {
                save(
                    currentState.isEnabledModified,
                    Command.SetCameraMotionZoneEnabled(currentState.newEnabled)
                )
            }

            if (result is Ok) {
                sendMessage(CameraMotionZoneMessage.SaveSuccessful)
            }

            if (result is Err) {
                Timber.e(result.error, "Failed to save motion zone")
                sendMessage(CameraMotionZoneMessage.UnknownError)
            }

            // saving is cleared after either outcome so save can be called again.
            setState { copy(saving = false) }
        }
    }

    /**
     * Returns Ok without calling the device when the setting is unchanged, which lets the andThen
     * chain in save skip that step.
     */
    private suspend fun save(isModified: Boolean, command: Command): Result<Unit, OneAppError> {
        if (!isModified) {
            return Ok(Unit)
        }

        val params = SendDeviceCommandUseCase.Params(deviceId, command)
        return sendDeviceCommandUseCase(params)
    }

    fun updateDisplayedMonitor(monitor: Any?) {
        displayedMonitor.value = monitor
    }

    /**
     * Failures are only logged and are not reported to the UI.
     */
    private fun sendCommand(command: Command) {
        viewModelScope.launch {
            sendDeviceCommandUseCase(SendDeviceCommandUseCase.Params(deviceId, command))
                .onFailure { Timber.e(it, "Failed to send device command: $command") }
                .onSuccess {
                    Timber.d("Successfully sent command: $command")
                }
        }
    }

    private fun observeDevice() {
        observeDeviceUseCase.observe(ObserveDeviceUseCase.Params(deviceId))
            .catch {
                Timber.e(it, "Failed to load device with id: $deviceId")
                sendMessage(CameraMotionZoneMessage.UnknownError)
            }
            .onEach { device -> updateDevice(device) }
            .launchIn(viewModelScope)
    }

    private fun updateDevice(device: Device) {
        updateState {

            // A missing zone component falls back to DEFAULT_MOTION_ZONE, and a missing switch
            // falls back to false.
            val motionZone = device.get(Component.CameraMotionZone.Key)?.zone ?: DEFAULT_MOTION_ZONE
            val zone = motionZone.toRectF()
            val isEnabled = device.get(Component.CameraMotionZoneEnabled.Key)?.enabled ?: false
            // Edited values are seeded only once, so later device updates refresh the current
            // values but keep unsaved edits; a changed current value then counts as a
            // modification.
            val newZone = this.newZone ?: zone
            val newEnabled = this.newEnabled ?: isEnabled

            copy(
                currentEnabled = isEnabled,
                newEnabled = newEnabled,
                currentZone = zone,
                newZone = newZone,
                streamState = CameraStreamState(
                    state = device.cameraState,
                    stream = device.get(Component.CameraStream.Key)
                )
            )
        }
    }

    /**
     * The monitor is passed on only while the camera is Connected. scan keeps the last monitor, so
     * each change stops the old preview before starting a new one, and a repeat of the same
     * monitor sends nothing. For example, a disconnect maps to null and stops the preview, and
     * reconnecting with the same monitor starts it again.
     */
    private fun observeCameraPreview() {
        state.map { it.streamState.state == CameraState.Connected }
            .combine(displayedMonitor) { isConnected, monitor -> if (isConnected) monitor else null }
            .scan(null) { previousMonitor: Any?, newMonitor ->

                if (previousMonitor != null && previousMonitor != newMonitor) {
                    sendCommand(Command.StopCameraPreview(TuyaPreviewCameraData(previousMonitor)))
                }

                if (newMonitor != null && newMonitor != previousMonitor) {
                    sendCommand(Command.StartCameraPreview(TuyaPreviewCameraData(newMonitor), VideoQuality.Sd))
                }

                newMonitor
            }.launchIn(viewModelScope)
    }

    /**
     * Supplies the injected use cases, so only the device ID is chosen when a view model is
     * created, starting from an empty view state.
     */
    class Factory @Inject constructor(
        private val observeDeviceUseCase: ObserveDeviceUseCase,
        private val sendDeviceCommandUseCase: SendDeviceCommandUseCase,
    ) {
        fun create(deviceId: DeviceId): CameraMotionZoneViewModel {
            return CameraMotionZoneViewModel(
                initialState = CameraMotionZoneViewState(),
                deviceId = deviceId,
                observeDeviceUseCase = observeDeviceUseCase,
                sendDeviceCommandUseCase = sendDeviceCommandUseCase,
            )
        }
    }
}
