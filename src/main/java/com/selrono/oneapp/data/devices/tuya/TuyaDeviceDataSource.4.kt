package com.selrono.oneapp.data.devices.tuya

import androidx.collection.ArraySet
import com.zalnorel.cbygekit.services.devices.DeviceService
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import com.selrono.oneapp.domain.DeviceNotFound
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.ComponentKey
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.TuyaDeviceId
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.withIndex

@Singleton
internal class TuyaDeviceDataSource @Inject constructor(
    private val componentsDataSource: TuyaDeviceComponentsDataSource,
    private val deviceService: DeviceService,
) {

    /**
     * Emits null both when the device is absent and when the flow fails.
     */
    fun observe(locationId: String, deviceId: TuyaDeviceId, componentKeys: Set<ComponentKey<*>>, timeoutMillis: Long): Flow<Device?> {
        return observe(locationId, componentKeys) { device -> device.id == deviceId }
            .withIndex()
            .transformLatest { (index, devices) ->
                // Hold back an initial empty list so a device that is still loading is not reported missing
                if (index == 0 && devices.isEmpty()) {
                    // transformLatest cancels this delay if a newer list arrives, so only an empty
                    // list that lasts timeoutMillis is passed on.
                    delay(timeoutMillis)
                }
                emit(devices)
            }
            .map<List<Device>, Result<Device?, Throwable>> { devices -> Ok(devices.firstOrNull()) }
            .catch { emit(Err(it)) }
            .map { result -> result.get() }
    }

    fun observe(locationId: String, deviceId: TuyaDeviceId, componentKeys: Set<ComponentKey<*>>): Flow<Device?> {
        // Without timeout or catch, an empty first list gives null at once and errors reach the
        // collector.
        return observe(locationId, componentKeys) { device -> device.id == deviceId }
            .map { it.firstOrNull() }
    }

    fun observe(locationId: String, componentKeys: Set<ComponentKey<*>>, predicate: (Device) -> Boolean): Flow<List<Device>> {
        // Wrapping in flow defers the fetch to collection time, so each collector fetches and
        // tracks again.
        return flow { emit(Unit) }
            .flatMapLatest {
                // A failed fetch becomes an empty list, so nothing is tracked and every emission
                // is empty.
                val devices = fetch(locationId, predicate).get().orEmpty()
                // Tracking is requested before components are observed.
                devices.forEach { device -> trackComponents(locationId, device, componentKeys) }
                componentsDataSource.observe(locationId)
                    .map { components -> combineDevicesWithComponents(devices, components) }
            }
    }

    private suspend fun trackComponents(trackingId: String, device: Device, componentKeys: Set<ComponentKey<*>>) {
        componentsDataSource.trackComponents(
            trackingId, device.id.requireTuya(),
            componentKeys.filterTo(ArraySet()) { device.capabilities.contains(it) }
        )
    }

    private fun combineDevicesWithComponents(devices: List<Device>, deviceComponents: Map<DeviceId, Set<Component>>): List<Device> {
        return devices.map { device ->
            combineDeviceWithComponents(device, deviceComponents)
        }
    }

    private fun combineDeviceWithComponents(device: Device, deviceComponents: Map<DeviceId, Set<Component>>): Device {
        // A device with no component entry gets an empty set.
        return deviceComponents.getOrDefault(device.id, emptySet()).filter { component -> device.supportsAll(component.key) }
            .let { components -> device.update(components.toMutableList()) }
    }

    suspend fun fetch(locationId: String, deviceId: TuyaDeviceId): Result<Device, OneAppError> {
        return when (val result = fetch(locationId) { device -> device.id == deviceId }) {
            is Ok -> result.value.firstOrNull()?.let { Ok(it) } ?: Err(DeviceNotFound())
            is Err -> result
        }
    }


    suspend fun getLocationIdForDevice(deviceId: TuyaDeviceId): String? {
        return deviceService.getStandaloneDevice(deviceId.toStandaloneDeviceId())?.path?.locationId?.value?.toString()
    }
}
