/*
 * Collects the wrapped flow through a LocationShareFilterCollector on each collect, so every
 * upstream list reaches the caller filtered to locationId.
 */
package com.selrono.oneapp.data.locations.ge

import com.zalnorel.cbygekit.services.locationShare.LocationShare

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LocationShareFilterFlow(
  private val flow: Flow<List<LocationShare>>,
  private val locationId: String
) : Flow<List<LocationShare>> {

  override suspend fun collect(collector: FlowCollector<List<LocationShare>>) {
    flow.collect(LocationShareFilterCollector(collector, locationId))
  }
}
