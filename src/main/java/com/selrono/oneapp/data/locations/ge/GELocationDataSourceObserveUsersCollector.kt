/*
 * Wraps a downstream collector so that each list arriving from upstream is sorted with
 * GELocationDataSource.UserNameComparator before being passed on.
 */
package com.selrono.oneapp.data.locations.ge

import com.selrono.oneapp.domain.users.LocationUser

import kotlinx.coroutines.flow.FlowCollector

internal class GELocationDataSourceObserveUsersCollector(
    private val downstream: FlowCollector<List<LocationUser>>
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // At runtime only the List type is checked here; element types are erased.
        val message = value as List<LocationUser>

        val result = message.sortedWith(GELocationDataSource.UserNameComparator<LocationUser>())

        downstream.emit(result)
    }
}
