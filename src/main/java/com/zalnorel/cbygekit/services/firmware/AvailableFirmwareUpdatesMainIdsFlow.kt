package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * AvailableFirmwareUpdatesMainIdsFlow.kt implements a Flow<List<DeviceId>> that maps device models to the sorted ids of the main devices.
 *
 * @property source produces device models to filter.
 */
private class AvailableFirmwareUpdatesMainIdsFlow(
  private val source: Flow<List<DeviceModel>>,
) : Flow<List<DeviceId>> {
  
  override suspend fun collect(
    collector: FlowCollector<List<DeviceId>>,
  ) {
    // Every collection re-collects source through a new collector, so collectors share no state.
    source.collect(
      collector = AvailableFirmwareUpdatesMainIdsCollector(collector = collector),
    )
  }
}
