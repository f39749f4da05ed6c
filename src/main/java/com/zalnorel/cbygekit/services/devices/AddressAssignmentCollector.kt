/*
 * Turns each upstream signal, whatever its value, into a fresh address-assignment lookup for one
 * fixed device MAC.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.foundation.model.MacAddress

import kotlinx.coroutines.flow.FlowCollector

internal class AddressAssignmentCollector(
    private val collector: FlowCollector<DeviceServiceDefault.AddressAssignment?>,
    private val service: DeviceServiceDefault,
    private val deviceMac: MacAddress
) : FlowCollector<Any?> {

    /**
     * The incoming value is discarded, and the lookup result is forwarded downstream even when it
     * is null.
     */
    override suspend fun emit(value: Any?) = collector.emit(service.getAddressAssignment(deviceMac))

}
