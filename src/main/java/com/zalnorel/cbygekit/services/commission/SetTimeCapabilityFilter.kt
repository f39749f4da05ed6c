/*
 * Predicate that keeps devices whose device type lists the SetTime capability, and unlike
 * SetTimeOnDevicesFilter it does not exclude elements.
 */
package com.zalnorel.cbygekit.services.commission

import com.zalnorel.cbygekit.product.Capability

object SetTimeCapabilityFilter : (CommissionDevice) -> Boolean {
    override fun invoke(device: CommissionDevice): Boolean {
        return device.device.deviceType.capabilities.contains(Capability.SetTime)
    }
}
