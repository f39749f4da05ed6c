/*
 * Predicate that keeps non-element devices whose device type lists the SetLoadType capability;
 * both conditions must hold.
 */
package com.zalnorel.cbygekit.services.commission

import com.zalnorel.cbygekit.product.Capability

object SetLoadTypeFilter : (CommissionDevice) -> Boolean {
    override fun invoke(device: CommissionDevice): Boolean {
        return device.device.deviceType.capabilities.contains(Capability.SetLoadType) && !device.isElement
    }
}
