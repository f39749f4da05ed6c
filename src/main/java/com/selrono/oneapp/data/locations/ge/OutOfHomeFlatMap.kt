/*
 * Feeds the collector a Boolean stream for a list of devices. It emits false at once when a device
 * of type CReach or SolGenIStandalone is present. Otherwise it observes each device's connection
 * and passes the combined stream to GELocationDataSource2.
 */
package com.selrono.oneapp.data.locations.ge

import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.selrono.oneapp.data.extensions.toAppType

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class OutOfHomeFlatMap(
  private val locationDataSource: GELocationDataSource
) {

  suspend operator fun invoke(collector: FlowCollector<Boolean>, devices: List<DeviceModel>) {
    // One such device is enough to skip observing connections for all the others.
    val flow = if (devices.any { it.type == DeviceType.CReach || it.type == DeviceType.SolGenIStandalone }) {
      flowOf(false)
    } else {
      val flows = devices.map {
        locationDataSource.deviceConnectionDataSource.observe(it.id.toAppType())
      }
      // With no devices there is nothing to combine, so an empty list is emitted directly.
      val combined = if (flows.isEmpty()) {
        flowOf(emptyList<Nothing>())
      } else {
        GELocationDataSource1(flows.toTypedArray())
      }
      GELocationDataSource2(combined, locationDataSource)
    }

    // emitAll collects the chosen flow, so this call suspends until that flow completes.
    collector.emitAll(flow)
  }
}
