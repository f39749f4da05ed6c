package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.firmware.model.DeviceFirmwareUpdate
import com.zalnorel.cbygekit.services.locations.LocationId
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * AvailableFirmwareUpdatesFlatMapLatest.kt is the flatMapLatest transform that emits the current set of firmware updates for the given main devices of a location.
 * When the location has a hub only hub updates are kept, otherwise only non-hub updates.
 *
 * @property firmwareService provides the device service and the firmware update flow.
 * @property locationId scopes the hub lookup to one location.
 */
private class AvailableFirmwareUpdatesFlatMapLatest(
  private val firmwareService: FirmwareServiceDefault,
  private val locationId: LocationId,
) : suspend (FlowCollector<List<DeviceFirmwareUpdate>>, List<DeviceId>) -> Unit {
  
  override suspend fun invoke(
    collector: FlowCollector<List<DeviceFirmwareUpdate>>,
    value: List<DeviceId>,
  ) {
    // emitAll suspends until the chosen flow completes or this call is cancelled.
    collector.emitAll(
      flow = when {
        // An empty id list emits one empty list and completes, without looking up the hub or
        // opening the update flow.
        value.isEmpty() -> flowOf(value = listOf())
        else -> firmwareService.deviceService
          .getHubDeviceController(locationId = locationId)
          .run update@ {
            // The hub lookup runs once per id list, so the filter stays fixed while that list's
            // updates keep flowing.
            val predicate: (DeviceFirmwareUpdate) -> Boolean = when (this@update) {
              // A location without a hub controller keeps only non-hub updates.
              null -> NonHubUpdatePredicate
              else -> HubUpdatePredicate
            }
            firmwareService.createAvailableFirmwareUpdatesFlow(deviceIds = value)
              .map { updates -> updates.filter(predicate) }
          }
      },
    )
  }
}
