/*
 * Predicate that selects the commission devices for which canBeAssignedToGroup returns true.
 */
package com.zalnorel.cbygekit.services.commission

object AssignToGroupsFilter : (CommissionDevice) -> Boolean {
    override fun invoke(device: CommissionDevice): Boolean {
        return device.canBeAssignedToGroup()
    }
}
