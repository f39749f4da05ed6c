/*
 * Drives the SD card format screen. The view model starts watching the device when it is created,
 * sends the format command on request, and turns the external storage progress and status into
 * view state. observeDevice and formatSdCard share observeDeviceJob, and each new observation
 * cancels the one before it, so only one collection runs at a time. A successful command starts
 * observation again, because an earlier collection may already have stopped at its takeWhile.
 */
package com.selrono.oneapp.devices.settings.camera.sdcard.format

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase
import com.selrono.oneapp.domain.devices.camera.SdCardStatus
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.DeviceId
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class CameraSdCardFormatViewModel(
  initialState: CameraSdCardFormatViewState,
  private val deviceId: DeviceId,
  private val observeDeviceUseCase: ObserveDeviceUseCase,
  private val sendDeviceCommandUseCase: SendDeviceCommandUseCase
) : BaseViewModel<CameraSdCardFormatViewState, Unit>(initialState) {

  /**
   * Holds the running observation so it can be cancelled before a new one starts.
   */
  private var observeDeviceJob: Job? = null

  init {
    // Observation starts at once, so the default Formatting at 0 state is replaced when the device
    // first emits.
    observeDevice()
  }

  fun formatSdCard() {
    viewModelScope.launch {
      // Resets to Formatting at 0 before sending, so progress left from an earlier run is not
      // shown.
      updateState { copy(status = CardFormatStatus.Formatting, progress = 0) }
      sendDeviceCommandUseCase(SendDeviceCommandUseCase.Params(deviceId, Command.FormatExternalStorage))
        .onFailure {
          Timber.e(it, "Failed to format sd card")
          // A failed command sets Fail but leaves any running observation in place.
          updateState { copy(status = CardFormatStatus.Fail) }
        }
        .onSuccess {
          //Update state with observing device
          observeDevice()
          Timber.d("Successfully formatted sd card")
        }
    }
  }

  private fun observeDevice() {
    observeDeviceJob?.cancel()

    observeDeviceJob = observeDeviceUseCase.observe(ObserveDeviceUseCase.Params(deviceId))
      .catch { e ->
        Timber.e(e, "Failed to load device with id: $deviceId")
        // A flow error ends this collection with Fail and nothing retries it.
        updateState { copy(status = CardFormatStatus.Fail) }
      }
      .onEach { device ->
        val externalStorage = device[Component.ExternalStorage.Key]
        if (externalStorage != null) {
          // Values above 100 are clamped, so a raw 120 becomes 100. Negative values are kept here
          // so they can mark a failure below.
          val progress = externalStorage.formatProgress.coerceAtMost(100)
          // For example, 100 with Normal gives Success, 100 while still Formatting stays
          // Formatting, and 100 with any other status or a value of -1 gives Fail.
          val status = when {
            progress == 100 && externalStorage.status == SdCardStatus.Normal -> CardFormatStatus.Success
            progress < 0 || (progress == 100 && externalStorage.status != SdCardStatus.Formatting) -> CardFormatStatus.Fail
            else -> CardFormatStatus.Formatting
          }
          // Negative progress is shown as 0, so a value of -1 gives Fail at 0.
          updateState { copy(status = status, progress = progress.coerceAtLeast(0)) }
        }
      }
      .takeWhile { device ->
        val externalStorage = device[Component.ExternalStorage.Key]
        if (externalStorage != null) {
          // Stops once raw progress leaves 0..99, unless it is 100 or more while the card is still
          // Formatting. onEach runs first, so that final value still updates state. A missing
          // component keeps collecting.
          externalStorage.formatProgress in 0..99 ||
            (externalStorage.formatProgress >= 100 && externalStorage.status == SdCardStatus.Formatting)
        } else {
          true
        }
      }
      .launchIn(viewModelScope)
  }

  class Factory @Inject constructor(
    private val observeDeviceUseCase: ObserveDeviceUseCase,
    private val sendDeviceCommandUseCase: SendDeviceCommandUseCase
  ) {
    /**
     * Only the device id changes between instances; every instance starts from the default state.
     */
    fun create(deviceId: DeviceId) = CameraSdCardFormatViewModel(
      initialState = CameraSdCardFormatViewState(),
      deviceId = deviceId,
      observeDeviceUseCase = observeDeviceUseCase,
      sendDeviceCommandUseCase = sendDeviceCommandUseCase
    )
  }
}
