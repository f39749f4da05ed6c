/*
 * Keeps the motion detection settings in step with one device. On creation it observes that
 * device, maps each emitted device to settings items and stores them in the view state. A failure
 * is logged and sent as UnknownError. Factory lets callers supply only the device id.
 */
package com.selrono.oneapp.devices.settings.motion

import androidx.lifecycle.viewModelScope
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.devices.settings.motion.items.MotionDetectionSettingsMapper
import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase
import com.selrono.oneapp.domain.devices.model.DeviceId
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class MotionDetectionViewModel(
    initialState: MotionDetectionViewState,
    private val deviceId: DeviceId,
    private val observeDeviceUseCase: ObserveDeviceUseCase,
    private val mapper: MotionDetectionSettingsMapper
) : BaseViewModel<MotionDetectionViewState, MotionDetectionMessage>(initialState) {
    /**
     * Observation starts as soon as the view model exists and lasts until viewModelScope is
     * cancelled.
     */
    init {
        observeDevice()
    }

    private fun observeDevice() {
        // catch comes before onEach, so it handles only errors from the observe flow and not from
        // mapper.map or updateState. After an error the flow ends and no further updates arrive.
        observeDeviceUseCase
            .observe(ObserveDeviceUseCase.Params(deviceId))
            .catch { throwable ->
                Timber.e(throwable, "Failed to load device with id: $deviceId")
                sendMessage(MotionDetectionMessage.UnknownError)
            }
            .onEach { device ->
                updateState { state ->
                    state.copy(settings = mapper.map(device))
                }
            }
            .launchIn(viewModelScope)
    }

    class Factory @Inject constructor(
        private val observeDeviceUseCase: ObserveDeviceUseCase,
        private val mapper: MotionDetectionSettingsMapper
    ) {
        /**
         * Each view model starts with an empty settings list.
         */
        fun create(deviceId: DeviceId) = MotionDetectionViewModel(
            MotionDetectionViewState(),
            deviceId,
            observeDeviceUseCase,
            mapper
        )
    }
}
