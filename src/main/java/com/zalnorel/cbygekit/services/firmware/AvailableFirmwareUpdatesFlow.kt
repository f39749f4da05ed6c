package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.firmware.entity.DeviceFirmwareUpdateEntity
import com.zalnorel.cbygekit.services.firmware.model.DeviceFirmwareUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * AvailableFirmwareUpdatesFlow.kt is a Flow<List<DeviceFirmwareUpdate>> that emits firmware update candidates derived from entities and firmware service rules.
 *
 * @property source produces the stored update entities.
 * @property firmwareService applies version-compatibility checks.
 */
internal class AvailableFirmwareUpdatesFlow(
  private val source: Flow<List<DeviceFirmwareUpdateEntity>>,
  private val firmwareService: FirmwareServiceDefault,
) : Flow<List<DeviceFirmwareUpdate>> {
  
  override suspend fun collect(
    collector: FlowCollector<List<DeviceFirmwareUpdate>>,
  ) {
    // This flow is cold: each collect starts a fresh collection of source, and every entity list
    // becomes exactly one update list.
    source.collect(
      collector = AvailableFirmwareUpdatesCollector(
        collector = collector,
        firmwareService = firmwareService,
      ),
    )
  }
}
