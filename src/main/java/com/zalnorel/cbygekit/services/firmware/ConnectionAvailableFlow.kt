/*
 * Wraps a flow of connection-type sets so that collectors get availability booleans. Each collect
 * subscribes to the source anew and routes every set through ConnectionAvailableCollector with the
 * stored device type and hub flag.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectionAvailableFlow(
    private val flow: Flow<Set<ConnectionType>>,
    private val deviceType: DeviceType,
    private val locationIsHub: Boolean,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(
            ConnectionAvailableCollector(
                collector = collector,
                deviceType = deviceType,
                locationIsHub = locationIsHub
            )
        )
    }
}
