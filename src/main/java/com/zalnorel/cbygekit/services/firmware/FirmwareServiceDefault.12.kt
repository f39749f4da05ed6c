package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.command.QueryHubDeviceListCommand
import com.zalnorel.cbygekit.services.devices.command.QueryHubFirmwareUpdatesCommand
import com.zalnorel.cbygekit.services.devices.controller.HubDeviceController
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateType
import com.zalnorel.cbygekit.services.firmware.model.toFirmwareVersion
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.util.isCausedByCancellation
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.`catch`
import kotlinx.coroutines.launch

class FirmwareServiceDefault(
  private val firmwareRepository: FirmwareRepository,
  private val coroutineScope: CoroutineScope,
) : FirmwareService {

  companion object {
    private val log = Logging.getLogger("FirmwareServiceDefault")
  }

  private suspend fun queryHubFirmwareUpdates(
    locationId: LocationId,
    hubController: HubDeviceController,
    deviceIds: List<DeviceId>,
  ) {
    val connectResult = hubController.connect(60007L)
    // Errors caused by cancellation are expected on shutdown and are not logged.
    if (connectResult is Err && !connectResult.error.isCausedByCancellation()) {
      log.w(connectResult.error, "Hub firmware updates query failure - can't connect")
    }
    // A failed connect is only logged and the query still goes on, but a cancelled coroutine stops
    // here instead of sending commands.
    coroutineContext.ensureActive()

    // When the hub itself is the only device queried, its device list is not needed
    if (deviceIds.singleOrNull() != hubController.deviceId) {
      val hubDeviceListResult = hubController.sendCommand(QueryHubDeviceListCommand())
      if (hubDeviceListResult is Err && !hubDeviceListResult.error.isCausedByCancellation()) {
        log.i(hubDeviceListResult.error, "Can't get hub device list")
      }

      // A failed device list does not prevent the firmware updates query below.
      if (hubDeviceListResult is Ok) {
        val deviceListNotification = hubDeviceListResult.value
        // All entries from one device list are stored with the same timestamp.
        val now = System.currentTimeMillis()
        deviceListNotification.devices.forEach { deviceListEntry ->
          val deviceModel = deviceService.getDevice(deviceListEntry.deviceId) ?: return@forEach
          run {
            val version = deviceListEntry.firmwareVersion.toFirmwareVersion(deviceModel.type)
            firmwareRepository.storeFirmwareVersion(
              deviceModel,
              version,
              now,
              FirmwareUpdateType.HUB,
            )

            deviceService.getDeviceStateManager(deviceModel.id)
              .onFirmwareVersionReceived(version)
          }
        }
      }
    }
    coroutineContext.ensureActive()
    // A larger value is passed when the hub itself is among the queried devices.
    val firmwareUpdatesFlowResult = hubController.sendMulticastCommand(
      QueryHubFirmwareUpdatesCommand(
        true,
        if (deviceIds.contains(hubController.deviceId)) 70090L else 35002L
      ),
      MeshAddress.SELF,
    )

    if (firmwareUpdatesFlowResult is Err && !firmwareUpdatesFlowResult.error.isCausedByCancellation()) {
      log.w(firmwareUpdatesFlowResult.error, "Can't get hub firmware updates")
    }


    if (firmwareUpdatesFlowResult is Ok) {
      // launch polling job
      val notificationsFlow = firmwareUpdatesFlowResult.value
      // Polling runs in the service scope only while notifications are collected. Because catch
      // swallows upstream errors, a failing flow still ends collection and reaches the cancel
      // below.
      val pollingJob = coroutineScope.launch { hubController.pollingJob() }
      notificationsFlow
        .catch { }
        .collect(
          collector = firmwareUpdatesCollector(
            deviceIds,
            this,
            hubController,
            locationId
          )
        )
      pollingJob.cancel()
    }
  }
}
