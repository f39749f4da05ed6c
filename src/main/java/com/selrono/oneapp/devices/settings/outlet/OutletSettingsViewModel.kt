/*
 * Loads one device for the outlet settings screen and keeps the screen state in step with it:
 * construction starts collecting the device stream in the view-model scope, and each emitted
 * device is stored and then mapped into outlet settings entries.
 */
package com.selrono.oneapp.devices.settings.outlet

import androidx.lifecycle.viewModelScope
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase
import com.selrono.oneapp.domain.devices.model.DeviceId
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class OutletSettingsViewModel(
    initialState: OutletSettingsViewState,
    private val deviceId: DeviceId,
    private val observeDeviceUseCase: ObserveDeviceUseCase,
    internal val mapper: OutletSettingsMapper,
) : BaseViewModel<OutletSettingsViewState, Unit>(initialState) {

    init {
        observeDevice()
    }

    private fun observeDevice() {

        observeDeviceUseCase
            .observe(ObserveDeviceUseCase.Params(deviceId))
            .catch { e ->
                Timber.e(e, "Failed to load device with id: $deviceId")
                // Catch sits upstream of onEach, so it only handles failures of the device stream
                // itself; the stream then ends, and the last mapped outletSettings stay as they
                // were.
                setState { copy(device = Complete.withError(e)) }
            }
            .onEach { device ->
                setState { copy(device = Complete.withSuccess(device)) }
                setState { copy(outletSettings = mapper.map(device)) }
            }.launchIn(viewModelScope)
    }

    class Factory @Inject constructor(
        private val observeDeviceUseCase: ObserveDeviceUseCase,
        private val mapper: OutletSettingsMapper,
    ) {
        /**
         * The dependencies come from injection, while the device id is only known at runtime, so
         * callers pass it here for each screen.
         */
        fun create(deviceId: DeviceId) = OutletSettingsViewModel(
            initialState = OutletSettingsViewState(),
            deviceId = deviceId,
            observeDeviceUseCase = observeDeviceUseCase,
            mapper = mapper,
        )
    }

}
