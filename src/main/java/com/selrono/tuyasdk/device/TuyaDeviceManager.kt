package com.selrono.tuyasdk.device

import com.selrono.oneapp.domain.devices.model.DeviceModel
import com.selrono.oneapp.domain.devices.model.TuyaDeviceId
import com.selrono.tuyasdk.common.TuyaBeanBag
import com.selrono.tuyasdk.firmware.TuyaFirmwareManager
import com.selrono.tuyasdk.playback.TuyaPlaybackManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/** Manages a Tuya camera: its controllers, device state and DP state. */
interface TuyaDeviceManager {
    /**
     * These members have no default, so every implementation must supply them. Only
     * isInPrivateMode and the delay of requestDpDelayed have defaults, and isInPrivateMode reads a
     * snapshot of dpsState at call time.
     */
    val scope: CoroutineScope
    val api: TuyaDeviceApi
    val controller: TuyaDeviceController
    val cloudController: TuyaDeviceCloudController
    val timerController: TuyaTimerController
    val notificationController: TuyaNotificationController
    val playbackManager: TuyaPlaybackManager
    val connectionManager: TuyaDeviceConnectionManager

    /** Firmware upgrade manager for this camera. */
    val firmwareManager: TuyaFirmwareManager

    /** This device's [TuyaDeviceId]. */
    val id: TuyaDeviceId

    /** Product/capability model used for device-specific behavior. */
    val model: DeviceModel

    /** Bean Bag for companion data outside the standard device state. */
    val beanBag: StateFlow<TuyaBeanBag>

    /** Current device state (recording, audio talk, etc.). */
    val deviceState: StateFlow<TuyaDeviceState>

    /** Current DP state as typed [TuyaDps] values. */
    val dpsState: StateFlow<TuyaDpsState>

    /** Whether this device is currently the active device. */
    val active: StateFlow<Boolean>

    /** Applies [reducer] to the current beanBag and emits the result. */
    suspend fun modifyBeanBag(reducer: (TuyaBeanBag) -> TuyaBeanBag)

    /** Applies [reducer] to the current device state and emits the result. */
    suspend fun modifyDeviceState(reducer: (TuyaDeviceState) -> TuyaDeviceState)

    /** Applies [reducer] to the current DPS state and emits the result. */
    suspend fun modifyDpsState(reducer: (TuyaDpsState) -> TuyaDpsState)

    /**
     * Sets this device as active or inactive.
     *
     * @param active `true` to activate, `false` to deactivate.
     */
    suspend fun setActive(active: Boolean)

    /** Triggers a delayed DP request. */
    fun requestDpDelayed(delayMs: Long = DEFAULT_DP_REQUEST_DELAY)

    /** Cancels any pending DP request. */
    fun cancelDpRequest()

    /**
     * Whether the camera is currently in private mode. A closed privacy
     * shutter also indicates private mode, without requiring the
     * `privateMode` DP to be available.
     */
    fun isInPrivateMode(): Boolean = dpsState.value.inPrivateMode()

    /**
     * The delay is in milliseconds, the same unit as `delayMs`, so 20_000L is a 20 second wait. It
     * is a compile-time constant, so changing it also changes the default argument that callers
     * compile against.
     */
    companion object {
        /** Default delay before a delayed DP request. */
        const val DEFAULT_DP_REQUEST_DELAY = 20_000L
    }
}
