/*
 * Adds a location filter to the generic repository by passing a predicate to the inherited get.
 * The dispatcher it runs on defaults to the repository's own.
 */
package com.zalnorel.cbygekit.services.devices.model

import com.zalnorel.cbygekit.foundation.Repository
import com.zalnorel.cbygekit.services.locations.LocationId
import kotlinx.coroutines.CoroutineDispatcher

class UnknownDeviceRepository(dao: UnknownDeviceDao) : Repository<Long, UnknownDevice>(dao) {

    suspend fun getForLocation(
        id: LocationId,
        dispatcher: CoroutineDispatcher = this.dispatcher
    ) = this.get(dispatcher) {
        it.locationId == id
    }

}
