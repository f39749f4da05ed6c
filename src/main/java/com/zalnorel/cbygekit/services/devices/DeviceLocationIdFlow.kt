/*
 * Maps a device flow to location ids; each collect call collects the source anew through a fresh
 * DeviceLocationIdCollector around the downstream collector.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.locations.LocationId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeviceLocationIdFlow(
    private val source: Flow<DeviceModel?>
) : Flow<LocationId?> {

    override suspend fun collect(collector: FlowCollector<LocationId?>) {

        source.collect(DeviceLocationIdCollector(collector))
    }
}
