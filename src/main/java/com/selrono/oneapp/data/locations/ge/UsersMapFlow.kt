/*
 * Maps every list of location shares from the wrapped flow to location users through
 * UsersMapCollector. Nothing runs until collect is called, and each collect collects the wrapped
 * flow again.
 */
package com.selrono.oneapp.data.locations.ge

import com.zalnorel.cbygekit.services.locationShare.LocationShare
import com.selrono.oneapp.domain.users.LocationUser

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UsersMapFlow(
  private val flow: Flow<List<LocationShare>>,
  private val locationDataSource: GELocationDataSource
) : Flow<List<LocationUser>> {

  override suspend fun collect(collector: FlowCollector<List<LocationUser>>) {
    flow.collect(UsersMapCollector(collector, locationDataSource))
  }
}
