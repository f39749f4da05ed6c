/*
 * Runs the settings screen for one camera's SD card. It turns the device flow into view state and
 * sends enable, format and refresh commands. The enable toggle is a ValueRestorer: a tap sets the
 * local value at once, and each device update supplies the remote value. Enable commands go
 * through a throttler, format requests are limited to one at a time, and a refresh is requested
 * each time the card turns usable.
 */
package com.selrono.oneapp.devices.settings.camera.sdcard

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.common.util.ValueRestorer
import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase
import com.selrono.oneapp.domain.devices.camera.SdCardStatus
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.util.CommandThrottler
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class CameraSdCardViewModel(
    initialState: CameraSdCardViewState,
    private val deviceId: DeviceId,
    private val observeDeviceUseCase: ObserveDeviceUseCase,
    private val sendDeviceCommandUseCase: SendDeviceCommandUseCase
) : BaseViewModel<CameraSdCardViewState, CameraSdCardMessage>(initialState) {

    /**
     * Feeds the restorer's observed Boolean into the state's enabled field, so the toggle shows
     * the tapped value before the device confirms it.
     */
    private val toggleRestorer = ValueRestorer<Boolean>(10_000, 250, viewModelScope).apply {
        bind(observe()) { copy(enabled = it) }
    }
    /**
     * Enable commands are passed to this throttler keyed by the command itself.
     */
    private val throttler: CommandThrottler = CommandThrottler(350, viewModelScope)

    /**
     * Holds the running format request so that a second one is not started while it is active.
     */
    private var formatJob: Job? = null

    init {
        observeDevice()
    }

    /**
     * Updates the toggle locally first, then sends the command through the throttler. A failure
     * logs and emits UnknownError; the restorer relies on later device updates for the displayed
     * value.
     */
    fun setEnabled(enabled: Boolean) {
        toggleRestorer.setLocalValue(enabled)

        val command = Command.SetExternalStorageEnabled(enabled)
        throttler.throttle(command) {
            viewModelScope.launch {
                sendDeviceCommandUseCase(SendDeviceCommandUseCase.Params(deviceId, command))
                    .onFailure {
                        Timber.e(it, "Failed to update camera sd card settings")
                        sendMessage(CameraSdCardMessage.UnknownError)
                    }.onSuccess {
                        Timber.d("Successfully updated camera sd card settings")
                    }
            }
        }
    }

    fun formatSdCard() {
        // A repeated tap while the previous request is still running is ignored. Once the job
        // completes, another format can be requested.
        if (formatJob?.isActive == true) return

        formatJob = viewModelScope.launch {
            sendDeviceCommandUseCase(SendDeviceCommandUseCase.Params(deviceId, Command.FormatExternalStorage))
                .onFailure {
                    Timber.e(it, "Failed to format sd card")
                    sendMessage(CameraSdCardMessage.UnknownError)
                }.onSuccess {
                    Timber.d("Format successfully started")
                    // Success only means the device accepted the command; progress is read from
                    // later device updates.
                    sendMessage(CameraSdCardMessage.SdCardFormatStart)
                }
        }
    }

    private fun observeDevice() {
        // Errors from the device flow are logged, and catch then ends the flow, so no more updates
        // reach the state.
        observeDeviceUseCase.observe(ObserveDeviceUseCase.Params(deviceId))
            .catch { Timber.e(it, "Failed to load device with id: $deviceId") }
            .onEach { device ->
                device[Component.ExternalStorage.Key]?.let { sdCard ->
                    updateState {
                        // A card with 32000 total and 8000 free gives 100 - 100*8000/32000 = 75. A
                        // zero or negative capacity reports 100 and avoids dividing by zero.
                        val percentageUsed = if (sdCard.totalCapacity > 0) {
                            (100 - (100 * sdCard.freeSpace / sdCard.totalCapacity)).toInt()
                        } else 100

                        // Maps card statuses onto three screen states. A card that is still
                        // formatting is shown as needing a format.
                        val status = when (sdCard.status) {
                            SdCardStatus.Normal, SdCardStatus.InsufficientSpace ->
                                CardInfoStatus.Normal
                            SdCardStatus.WrongFormat, SdCardStatus.Formatting ->
                                CardInfoStatus.FormatRequired
                            SdCardStatus.NotInstalled ->
                                CardInfoStatus.NoCard
                        }

                        // If the status of the SD Card has just changed and it is now active, get the
                        // rest of the SD Card details (capacity, used space, etc...).
                        if (status != cardStatus && status == CardInfoStatus.Normal) {
                            // Here cardStatus is the previous state's value, so the refresh fires
                            // only on a change into Normal, not on every update.
                            refreshCardInfo()
                        }

                        copy(
                            cardStatus = status,
                            enabled = sdCard.enabled,
                            progress = percentageUsed,
                            totalSpaceGb = sdCard.totalCapacity / 1000f / 1000f,
                            freeSpaceGb = sdCard.freeSpace / 1000f / 1000f,
                            isFormatting = sdCard.status == SdCardStatus.Formatting ||
                                sdCard.formatProgress in 1..99
                        )
                    }
                    // Reports the device's value so the restorer can reconcile it with any pending
                    // local toggle.
                    toggleRestorer.setRemoteValue(sdCard.enabled)
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Failures are only logged; no message reaches the user.
     */
    private fun refreshCardInfo() {
        viewModelScope.launch {
            sendDeviceCommandUseCase(SendDeviceCommandUseCase.Params(deviceId, Command.RefreshExternalStorageInfo))
                .onFailure {
                    Timber.e(it, "Failed to update sd card info")
                }.onSuccess {
                    Timber.d("Successfully requested update for sd card info")
                }
        }
    }

    class Factory @Inject constructor(
        private val observeDeviceUseCase: ObserveDeviceUseCase,
        private val sendDeviceCommandUseCase: SendDeviceCommandUseCase
    ) {
        /**
         * Each view model starts from a default state for the given device.
         */
        fun create(deviceId: DeviceId): CameraSdCardViewModel = CameraSdCardViewModel(
            initialState = CameraSdCardViewState(),
            deviceId = deviceId,
            observeDeviceUseCase = observeDeviceUseCase,
            sendDeviceCommandUseCase = sendDeviceCommandUseCase
        )
    }
}
