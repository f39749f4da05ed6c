/*
 * Converts each emitted list of location shares into location users with the data source's
 * locationUserMapper and forwards the result.
 */
package com.selrono.oneapp.data.locations.ge

import com.zalnorel.cbygekit.services.locationShare.LocationShare
import com.selrono.oneapp.domain.users.LocationUser

import kotlinx.coroutines.flow.FlowCollector

class UsersMapCollector(
  private val collector: FlowCollector<List<LocationUser>>,
  private val locationDataSource: GELocationDataSource
) : FlowCollector<List<LocationShare>> {

  override suspend fun emit(value: List<LocationShare>) {
    // The mapping runs once per emission, inside the collecting coroutine.
    collector.emit(locationDataSource.locationUserMapper.map(value))
  }
}
