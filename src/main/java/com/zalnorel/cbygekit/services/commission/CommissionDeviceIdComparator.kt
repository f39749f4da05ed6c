/*
 * Orders commission devices by their id, using compareValues on the two ids.
 */
package com.zalnorel.cbygekit.services.commission

private class CommissionDeviceIdComparator : Comparator<CommissionDevice> {

    override fun compare(a: CommissionDevice, b: CommissionDevice) = compareValues(a.id, b.id)
}
