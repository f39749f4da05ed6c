package com.zalnorel.cbygekit.services.commission

object DisconnectNonElementNonSingleChipFilter : (CommissionDevice) -> Boolean {
    /**
     * Both must hold, so elements and single-chip device types are never selected.
     */
    override fun invoke(it: CommissionDevice): Boolean {
        return !it.isElement && !it.device.deviceType.isSingleChip
    }
}
