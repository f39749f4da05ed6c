/*
 * Collector behind DeviceControlViewModelTrueImagesMap that takes each Location and emits just its
 * id downstream.
 */
package com.selrono.oneapp.home.devicecontrol

import com.selrono.oneapp.domain.locations.Location

import kotlinx.coroutines.flow.FlowCollector

internal class DeviceControlViewModelTrueImagesMapCollector(private val downstream: FlowCollector<String>) : FlowCollector<Location> {
  override suspend fun emit(value: Location) {
    downstream.emit(value.id)
  }
}
