/*
 * Collects the wrapped location flow through a PermissionsMapCollector, so each location emission
 * yields exactly one Permissions value downstream.
 */
package com.selrono.oneapp.data.locations.ge

import com.zalnorel.cbygekit.services.locations.LocationModel
import com.selrono.oneapp.domain.locations.Permissions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PermissionsMapFlow(
  private val flow: Flow<LocationModel>
) : Flow<Permissions> {

  override suspend fun collect(collector: FlowCollector<Permissions>) {
    flow.collect(PermissionsMapCollector(collector))
  }
}
