package com.zalnorel.cbygekit.services.commission

/**
 * Filter used to determine the devices that should be connected to and paired with, that is all non elements.
 */
object ConnectAndPairFilter : (CommissionDevice) -> Boolean {
    /**
     * Same predicate as AssignDevicesToMeshFilter, but defined independently of it.
     */
    override fun invoke(device: CommissionDevice): Boolean {
        return !device.isElement
    }
}
