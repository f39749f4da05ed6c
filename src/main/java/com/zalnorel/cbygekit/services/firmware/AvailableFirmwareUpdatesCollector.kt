package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.firmware.entity.DeviceFirmwareUpdateEntity
import com.zalnorel.cbygekit.services.firmware.model.DeviceFirmwareUpdate
import kotlinx.coroutines.flow.FlowCollector

/**
 * AvailableFirmwareUpdatesCollector.kt is a collector that maps firmware update entities into DeviceFirmwareUpdate models and emits the result.
 *
 * @property collector forwards mapped updates.
 * @property firmwareService decides whether an entity's update version applies.
 */
internal class AvailableFirmwareUpdatesCollector(
  private val collector: FlowCollector<List<DeviceFirmwareUpdate>>,
  private val firmwareService: FirmwareServiceDefault,
) : FlowCollector<List<DeviceFirmwareUpdateEntity>> {
  
  override suspend fun emit(value: List<DeviceFirmwareUpdateEntity>) {
    // One list is emitted for every entity list, even when every entity is dropped, and each
    // update gets the main device id built from deviceMac.
    collector.emit(
      value = value
        .mapNotNull {
          // An entity is dropped when it has no update version or the service rejects that
          // version; the version checked is the one stored.
          it.getUpdateVersion()
            ?.takeIf { v ->
              with(firmwareService) { it.compareUpdateVersion(v) }
            }
            ?.let { v ->
              DeviceFirmwareUpdate(
                deviceId = DeviceId.main(mac = it.deviceMac),
                updateVersion = v,
                updateType = it.updateType,
              )
            }
        },
    )
  }
}
