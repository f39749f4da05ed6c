package com.zalnorel.cbygekit.services.scenes

import com.zalnorel.cbygekit.services.devices.model.DeviceId

import kotlin.collections.Grouping

/**
 * A [Grouping] that simply groups each [DeviceId] in the source collection by itself.
 */
internal class DeviceIdGrouping(private val source : Iterable<DeviceId>) : Grouping<DeviceId, DeviceId> {

    /**
     * Each id is its own key, so eachCount() gives occurrences per id, e.g. [a, a, b] gives {a=2,
     * b=1}.
     */
    override fun keyOf(element: DeviceId) = element

    override fun sourceIterator() = source.iterator()
}
