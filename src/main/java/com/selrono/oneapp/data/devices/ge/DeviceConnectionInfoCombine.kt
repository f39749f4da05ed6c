package com.selrono.oneapp.data.devices.ge

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Flow group operation for GE's [DeviceConnectionInfo] from a set of child flows.
 */
internal class DeviceConnectionInfoCombine(
  private val flows: Array<Flow<DeviceConnectionInfo>>,
) : Flow<List<DeviceConnectionInfo>> {
  override suspend fun collect(collector: FlowCollector<List<DeviceConnectionInfo>>) {
    // Emits nothing until every child flow has emitted once; each list keeps the order of the
    // flows array.
    combine(*flows) { array -> array.toList() }.collect(collector)
  }
}
