/*
 * Predicate that keeps devices whose device type reports supportsWifi, whether or not they are
 * elements.
 */
package com.zalnorel.cbygekit.services.commission

import com.zalnorel.cbygekit.product.supportsWifi

object SetWifiOtaSupportsWifiFilter : (CommissionDevice) -> Boolean {
    override fun invoke(device: CommissionDevice): Boolean {
        return device.device.deviceType.supportsWifi
    }
}
