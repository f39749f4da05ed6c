/*
 * Predicate that passes non-element devices and rejects any device flagged isElement.
 */
package com.zalnorel.cbygekit.services.commission

object SetWifiOtaNonElementFilter : (CommissionDevice) -> Boolean {
    override fun invoke(device: CommissionDevice): Boolean {
        return !device.isElement
    }
}
