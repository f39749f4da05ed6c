/*
 * Flow adapter that maps each upstream Location to its id: every collect re-collects the upstream
 * through a collector that forwards only the ids.
 */
package com.selrono.oneapp.home.devicecontrol

import com.selrono.oneapp.domain.locations.Location

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DeviceControlViewModelTrueImagesMap(private val upstream: Flow<Location>) : Flow<String> {
  override suspend fun collect(collector: FlowCollector<String>) =
      upstream.collect(DeviceControlViewModelTrueImagesMapCollector(collector))
}
