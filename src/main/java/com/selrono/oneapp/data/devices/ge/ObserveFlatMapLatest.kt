/*
 * Observes the devices of a location, rebuilds the per-device connection streams whenever that
 * list changes, and joins them with device components before emitting into the collector.
 */
package com.selrono.oneapp.data.devices.ge

import com.selrono.oneapp.domain.devices.model.Device
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

internal suspend fun GEDeviceDataSource.observeFlatMap(
  collector: FlowCollector<Any?>,
  locationId: String,
  value: String,
  predicate: (Device) -> Boolean,
  componentKeys: Set<DeviceComponentKey>,
) {
  val locationFlow = observeAllDevicesInternal(locationId)

  // transformLatest cancels the previous connection collection when a new list arrives. combine
  // then emits again whenever either side changes, once both sides have emitted.
  val flow = locationFlow.onEach(ObserveDeviceEach(predicate, this, value, componentKeys))
    .transformLatest<List<Device>, List<DeviceConnectionInfo>> { devices -> buildDeviceFlows(this, devices) }
    .combine(deviceComponentsDataSource.getDeviceComponents(), DeviceComponentsTransform(predicate, this))
    .catch(CatchErrors(this))
    .onCompletion(CompletionHandler(this, value))

  // Suspends until the combined flow completes or fails.
  collector.emitAll(flow)
}
