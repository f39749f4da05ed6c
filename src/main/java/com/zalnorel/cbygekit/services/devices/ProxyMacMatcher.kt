package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.foundation.model.MacAddress

internal class ProxyMacMatcher(
    private val proxyDeviceMac: MacAddress
) : (DeviceServiceDefault.AddressAssignment) -> Boolean {

    /**
     * Accepts an assignment only when its mac equals the proxy device MAC fixed at construction.
     */
    override fun invoke(assignment: DeviceServiceDefault.AddressAssignment) = assignment.mac == proxyDeviceMac

}
