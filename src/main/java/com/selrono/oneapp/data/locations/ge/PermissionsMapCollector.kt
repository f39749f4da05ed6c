/*
 * Turns each emitted location model into a Permissions value for downstream, decided only by the
 * location's access level.
 */
package com.selrono.oneapp.data.locations.ge

import com.zalnorel.cbygekit.services.locations.LocationModel
import com.selrono.oneapp.domain.locations.Permissions
import com.selrono.oneapp.domain.locations.UserRole

import kotlinx.coroutines.flow.FlowCollector

class PermissionsMapCollector(
  private val collector: FlowCollector<Permissions>
) : FlowCollector<LocationModel> {

  override suspend fun emit(value: LocationModel) {
    // Only the ADMIN level maps to Admin; every other access level becomes Guest.
    val role = when (value.accessLevel) {
      com.zalnorel.cbygekit.foundation.permission.UserRole.ADMIN -> UserRole.Admin
      else -> UserRole.Guest
    }

    collector.emit(Permissions(role))
  }
}
