package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint

// Sorts DataPoint.Key values ascending by their string form.
private class DataPointKeyComparator<T> : Comparator<DataPoint.Key<*>> {
    override fun compare(datapoint1: DataPoint.Key<*>, datapoint2: DataPoint.Key<*>): Int {
        // Ordering is by the text of toString(); keys with equal strings compare as equal.
        return compareValues(datapoint1.toString(), datapoint2.toString())
    }
}
