package com.zalnorel.cbygekit.services.commission

/**
 * Filter used to determine the devices that should be assigned to the mesh, that is all non elements.
 */
object AssignDevicesToMeshFilter : (CommissionDevice) -> Boolean {
    /**
     * Elements return false and every other device passes, regardless of device type.
     */
    override fun invoke(device: CommissionDevice): Boolean {
        return !device.isElement
    }
}
