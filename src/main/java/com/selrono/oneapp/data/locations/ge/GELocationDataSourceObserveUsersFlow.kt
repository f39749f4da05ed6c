/*
 * Adapts an untyped upstream flow into a flow of user lists. Each collect call subscribes upstream
 * anew through a sorting collector, so every emission is sorted on its way through.
 */
package com.selrono.oneapp.data.locations.ge

import com.selrono.oneapp.domain.users.LocationUser

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GELocationDataSourceObserveUsersFlow(
    private val upstream: Flow<Any?>
) : Flow<List<LocationUser>> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<List<LocationUser>>) {
        upstream.collect(GELocationDataSourceObserveUsersCollector(collector))
    }
}
