/*
 * Runs the camera cloud-storage settings screen: it asks the device to check its cloud storage,
 * then turns the result into view state. At construction it sends the check command. A failure is
 * logged and stored as an error. A success starts observing the device, and each cloud-storage
 * enabled flag it sees becomes the successful state. The nested factory holds the injected use
 * cases, so callers supply only the device id.
 */
package com.selrono.oneapp.devices.settings.camera.cloudstorage

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.DeviceId
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class CameraCloudStorageViewModel(initialState: CameraCloudStorageViewState,
                                  private val deviceId: DeviceId,
                                  private val observeDeviceUseCase: ObserveDeviceUseCase,
                                  private val sendDeviceCommandUseCase: SendDeviceCommandUseCase)
    : BaseViewModel<CameraCloudStorageViewState, Unit>(initialState) {

    init {
        // This runs once per instance, at construction; nothing here resends the command.
        checkCloudStorage()
    }

    private fun checkCloudStorage() = viewModelScope.launch {
        when (val command = sendDeviceCommandUseCase(SendDeviceCommandUseCase.Params(deviceId, Command.CheckCloudStorage))) {
            is Err -> {
                val error: OneAppError = command.error
                Timber.e(error, "Failed to check camera cloud storage status")
                updateState { copy(cloudState = Complete.withError(error)) }
            }
            is Ok -> {
                // Observation starts only after the check succeeds, so a failed check never
                // subscribes to device updates.
                observeDevice()
                Timber.d("Successfully checked camera cloud storage status")
            }
        }
    }

    private fun observeDevice() {
        // Emissions without a cloud-storage component are skipped and the previous state stays. An
        // upstream failure is logged and stored as an error, and the catch then ends the flow, so
        // no further updates arrive.
        observeDeviceUseCase.observe(ObserveDeviceUseCase.Params(deviceId))
            .catch { ex -> Timber.e(ex, "Failed to load device with id: $deviceId")
                updateState { copy(cloudState = Complete.withError(ex)) }}
            .onEach { device -> device[Component.CameraCloudStorage.Key]?.let { cloudStorage ->
                updateState { copy(cloudState = Complete.withSuccess(cloudStorage.enabled)) } } }
            .launchIn(viewModelScope)
    }

    /**
     * Each create call builds a fresh view model that starts from the default state.
     */
    class Factory @Inject constructor(
        private val observeDeviceUseCase: ObserveDeviceUseCase, private val sendDeviceCommandUseCase: SendDeviceCommandUseCase) {

        fun create(deviceId: DeviceId): CameraCloudStorageViewModel {
            return CameraCloudStorageViewModel(CameraCloudStorageViewState(), deviceId, observeDeviceUseCase, sendDeviceCommandUseCase)
        }
    }
}
