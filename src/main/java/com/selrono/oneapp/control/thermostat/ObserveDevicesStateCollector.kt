/*
 * Watches view state for a device lookup that failed with DeviceNotFound and, once the device list
 * has loaded successfully, moves the selection to the first device by name. It reads both values
 * through the supplied property getters, so it works for any state type S, and writes the change
 * back through viewModel.updateState. collect suspends until the state flow ends, so it needs its
 * own coroutine.
 */
package com.selrono.oneapp.control.thermostat

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Fail
import com.selrono.oneapp.Success
import com.selrono.oneapp.domain.DeviceNotFound
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.name
import com.selrono.oneapp.extensions.Tuple2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

import kotlin.reflect.KProperty1

internal class ObserveDevicesStateCollector<S: BaseViewState>(
    private val baseModel: BaseViewModel,
    private val deviceProp: KProperty1<S, Async<Device, Throwable>>,
    private val devicesProp: KProperty1<S, Async<List<Device>, Throwable>>,
    private val viewModel: ThermostatControlViewModel
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun collect() {
        (baseModel.state as Flow<S>).map {
            // Pairing both values lets distinctUntilChanged skip emissions where neither changed.
            Tuple2(deviceProp.get(it), devicesProp.get(it))
        }.distinctUntilChanged().collect { (device, devices) ->
            if (device is Fail && device.error is DeviceNotFound) {
                if (devices is Success) {
                    // Go to the first thermostat on the list
                    val firstId = devices.value
                        .sortedWith { d1, d2 ->
                            String.CASE_INSENSITIVE_ORDER.compare(d1.name ?: "", d2.name ?: "")
                        }
                        .firstOrNull()
                        ?.id
                    // Names sort case-insensitively with null treated as empty, so names null,
                    // "b", "A" order as null, "A", "b"; an empty list yields null, which the
                    // reducer ignores.
                    viewModel.updateState(UpdateSelectedDeviceReducer(firstId))
                }
            }
        }
    }
}
