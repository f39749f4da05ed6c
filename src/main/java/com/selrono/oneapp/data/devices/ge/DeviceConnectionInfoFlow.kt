/*
 * Wraps one device's connection flow so that each upstream connection value is emitted as a
 * DeviceConnectionInfo paired with that same device.
 */
package com.selrono.oneapp.data.devices.ge

import com.selrono.oneapp.domain.devices.model.Device
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [DeviceConnectionInfo] from a device's [GEConnectionInfo] flow.
 */
internal class DeviceConnectionInfoFlow(
  private val flow: Flow<GEConnectionInfo>,
  private val device: Device,
) : Flow<DeviceConnectionInfo> {
  override suspend fun collect(collector: FlowCollector<DeviceConnectionInfo>) {
    // Each collect re-collects the source flow, and values are emitted in upstream order.
    flow.collect { info -> collector.emit(DeviceConnectionInfo(device, info)) }
  }
}
