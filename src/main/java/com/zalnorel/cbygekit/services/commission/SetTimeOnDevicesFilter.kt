/*
 * Predicate that keeps every commission device whose isElement flag is false.
 */
package com.zalnorel.cbygekit.services.commission

object SetTimeOnDevicesFilter : (CommissionDevice) -> Boolean {
    override fun invoke(device: CommissionDevice): Boolean {
        return !device.isElement
    }
}
