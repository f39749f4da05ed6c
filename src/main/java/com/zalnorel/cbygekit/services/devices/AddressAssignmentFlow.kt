/*
 * Wraps a source flow so that collecting it yields the address assignment for one device MAC, read
 * again on every source emission.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.foundation.model.MacAddress

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AddressAssignmentFlow(
    private val source: Flow<Any?>,
    private val service: DeviceServiceDefault,
    private val deviceMac: MacAddress
) : Flow<DeviceServiceDefault.AddressAssignment?> {

    override suspend fun collect(collector: FlowCollector<DeviceServiceDefault.AddressAssignment?>) {
        // Nothing is looked up until a downstream collector calls collect, and each call starts
        // its own collection of the source.
        source.collect(AddressAssignmentCollector(collector, service, deviceMac))
    }

}
