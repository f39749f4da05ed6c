/*
 * Predicate that keeps only devices that are neither elements nor of a single-chip device type.
 */
package com.zalnorel.cbygekit.services.commission

object DisconnectNonElementNonSingleChipFilter : (CommissionDevice) -> Boolean {
    override fun invoke(device: CommissionDevice): Boolean {
        return !device.isElement && !device.device.deviceType.isSingleChip
    }
}
