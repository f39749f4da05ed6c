/*
 * Predicate that keeps commission devices whose canBeAssignedToGroup returns true.
 */
package com.zalnorel.cbygekit.services.commission

private object AssignableToGroupPredicate : (CommissionDevice) -> Boolean {

    override fun invoke(device: CommissionDevice): Boolean = device.canBeAssignedToGroup()
}
