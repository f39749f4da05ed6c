package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.isMainDevice
import kotlinx.coroutines.flow.FlowCollector

/**
 * AvailableFirmwareUpdatesMainIdsCollector.kt selects the ids of main devices, sorted, when computing firmware updates.
 *
 * @property collector accepts id lists.
 */
internal class AvailableFirmwareUpdatesMainIdsCollector(
  private val collector: FlowCollector<List<DeviceId>>,
) : FlowCollector<List<DeviceModel>> {
  
  override suspend fun emit(value: List<DeviceModel>) {
    // Models whose id is not a main device are dropped; no main devices gives an empty list, which
    // is still emitted.
    val ids: List<DeviceId> = value.mapNotNull { it.id.takeIf { id -> id.isMainDevice } }
    val comparator: DeviceIdMacComparator = DeviceIdMacComparator()
    // Ids go out in comparator order, not source order.
    collector.emit(value = ids.sortedWith(comparator))
  }
}
