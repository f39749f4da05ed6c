/*
 * Maps a location flow to mesh names; each collect call collects the source anew through a
 * DeviceMeshNameCollector.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.locations.LocationModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeviceMeshNameFlow(
    private val source: Flow<LocationModel?>
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {

        source.collect(DeviceMeshNameCollector(collector))
    }
}
