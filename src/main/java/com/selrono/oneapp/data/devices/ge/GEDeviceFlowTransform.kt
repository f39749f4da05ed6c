/*
 * Turns a device list into one stream of connection-info lists and emits that stream into the
 * given collector.
 */
package com.selrono.oneapp.data.devices.ge

import com.selrono.oneapp.domain.devices.model.Device
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal suspend fun GEDeviceDataSource.buildDeviceFlows(
  flowCollector: FlowCollector<List<DeviceConnectionInfo>>,
  devices: List<Device>,
) {
  // The list order follows the devices, so each combined list keeps the same device order.
  val flows = devices.map { device ->
    deviceConnectionDataSource.observe(device.id.requireGE())
      .let { connectionFlow -> DeviceConnectionInfoFlow(connectionFlow, device) }
  }

  // An empty device list emits one empty list instead of combining zero flows.
  val flow: Flow<List<DeviceConnectionInfo>> =
    if (flows.isEmpty()) flowOf(emptyList()) else DeviceConnectionInfoCombine(flows.toTypedArray())

  flowCollector.emitAll(flow)
}
