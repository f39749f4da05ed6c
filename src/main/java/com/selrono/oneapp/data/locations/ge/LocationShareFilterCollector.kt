/*
 * Forwards each emitted list of location shares, keeping only shares whose location id, as a
 * string, equals locationId.
 */
package com.selrono.oneapp.data.locations.ge

import com.zalnorel.cbygekit.services.locationShare.LocationShare

import kotlinx.coroutines.flow.FlowCollector

class LocationShareFilterCollector(
  private val collector: FlowCollector<List<LocationShare>>,
  private val locationId: String
) : FlowCollector<List<LocationShare>> {

  override suspend fun emit(value: List<LocationShare>) {
    // A list with no match is still forwarded as empty, so every upstream emission reaches
    // downstream.
    collector.emit(value.filter { it.location.id.toString() == locationId })
  }
}
